/*
 * Declares the Retrofit HTTP calls the app makes. Device, vehicle, driver, trip, notification and
 * dashboard lookups go to one host, each on its own port. A password-grant token request and a
 * user-info request go to an OpenID Connect server, and reverse geocoding goes to another host.
 * Each method returns a Call that the caller runs with enqueue, and the response decodes into the
 * model type, Gson tree or plain object named in its return type.
 */
package com.privarix.adminapp.retrofit;

import com.privarix.adminapp.model.DeviceListResponse;
import com.privarix.adminapp.model.DeviceLocation;
import com.privarix.adminapp.model.DriverModel;
import com.privarix.adminapp.model.LocationModel;
import com.privarix.adminapp.model.Notif;
import com.privarix.adminapp.model.TripDetails;
import com.privarix.adminapp.model.VehicleList;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RetroApis {

    /**
     * Host without a port; each path below appends its own, e.g. ":11014/trips/vehicle" puts trip
     * lookups on port 11014.
     */
    String devUrl = "http://api.fleet.example";

    /**
     * The only path without a scheme or host, so Retrofit resolves it against the base URL the
     * client was built with.
     */
    @POST("11019/location/getDeviceCurrentLocation")
    Call<DeviceLocation> getDeviceLocation(@Body List<String> deviceIds);


    @GET(devUrl+":11014/trips/vehicle")
    Call<JsonObject> getTripId(@Query("vehicleId") String vehicleId);

    @GET(devUrl+":11018/dashboard/getNestedRecords/{userId}")
    Call<JsonArray> getDashBoardTracking(@Path("userId") String userId);


    /**
     * Sends the four values as a form body; the result is left untyped so the caller can read
     * fields such as access_token from the decoded map.
     */
    @FormUrlEncoded
    @POST("https://auth.fleet.example/auth/realms/itac20/protocol/openid-connect/token")
    Call<Object> getToken(@Field("grant_type") String grant_type, @Field("client_id") String client_id, @Field("username") String username, @Field("password") String password);

    /**
     * The caller passes the complete header value, including the Bearer prefix.
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/json"})
    @POST("https://auth.fleet.example/auth/realms/itac20/protocol/openid-connect/userinfo")
    Call<JsonObject> getUserInfo(@Header("Authorization") String authorization,@Field("Token") String token);



    @GET(devUrl+":11020/api/user-detail/{userId}")
    Call<JsonObject> getUserDetail(@Path("userId") String userId);

    @GET(devUrl+":11018/api/vehicles/{userId}")
    Call<VehicleList> getVehicleList(@Path("userId") String userId);

    @GET(devUrl+":11011/device/getDevices/{userId}")
    Call<DeviceListResponse> getDevices(@Path("userId") String userId);

    /**
     * No fixed path: the full address is supplied on each call.
     */
    @GET
    Call<String> loadProfile(@Url String url);

    @GET(devUrl+":11022/api/list-drivers/{userId}")
    Call<List<DriverModel>> getDriverList(@Path("userId") String userId);

    @Headers("Content-Type: application/json")
    @POST(devUrl+":11019/location/device")
    Call<LocationModel> getLocation(@Body RequestBody params);

    @POST(devUrl+":11012/api/route")
    Call<JSONObject> getDistanceReport(@Body JSONObject jsonObject);


    @GET(devUrl+":11017/notifications/list/1/{userId}")
    Call<List<Notif>> getNotifications(@Path("userId") String userId);

    @GET(devUrl+":11014/trips/trip-details")
    Call<TripDetails> getTripDetails(@Query("tripId") String tripId);


    @GET(devUrl+":11020/api/get-org/1")
    Call<JsonObject> getLogo(@Query("org_id") String orgId);


    /**
     * Five query parameters, all passed as strings, are appended to this absolute address.
     */
    @GET("http://203.0.113.10/nominatim/reverse?")
    Call<JsonObject> getReverseGeocode(@Query("format") String format,@Query("lat") String lat,
                                       @Query("lon") String lon,@Query("zoom") String zoom,
                                       @Query("addressdetails") String addressdetails);

}
