/*
 * Shows the user's devices as car markers on a Google map and keeps them refreshed while the
 * screen is in the foreground. onViewCreated fetches the device list for the stored user ID,
 * builds a JSON body of device IDs from it and hands that to callDeviceLocationApi, which clears
 * the map and redraws the markers. The map and the device list arrive asynchronously, in either
 * order, so both onMapReady and the device list reply can start a draw; the fields mMap and
 * bodyRequest carry state between them. onResume starts a 45-second repost loop on handler and
 * onPause removes it.
 */
package com.privarix.adminapp.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.privarix.adminapp.MainActivity;
import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.TrackingActivity;
import com.privarix.adminapp.model.DeviceListResponse;
import com.privarix.adminapp.model.DeviceLocation;
import com.privarix.adminapp.model.LocationModel;
import com.privarix.adminapp.retrofit.ApiClient;
import com.privarix.adminapp.ui.BaseFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment implements OnMapReadyCallback {

    /**
     * Bound to the looper of the thread that constructs the fragment and used only for the refresh
     * loop; onPause empties its whole queue.
     */
    private final Handler handler = new Handler();
    public ImageView iv_header;
    public RelativeLayout header_bg;
    private HomeViewModel homeViewModel;
    private GoogleMap mMap;
    private ProgressBar spinner;
    private TextView header_center;
    /**
     * JSON body of the form {"deviceIds": [...]}, built from the device list reply; it stays null
     * until that reply is parsed, and every later location call, including each refresh, reuses
     * it.
     */
    private RequestBody bodyRequest;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        // The map fragment must exist in fragment_home; getMapAsync answers later through
        // onMapReady, so mMap stays null until then.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        iv_header = root.findViewById(R.id.iv_header);
        spinner = root.findViewById(R.id.progressBar);
        spinner.setVisibility(View.VISIBLE);

        header_bg = root.findViewById(R.id.header_bg);
        // Deep purple with white text is the default; the colorCode checks below override it only
        // for the values 1 to 4, so a missing or other value keeps this look.
        header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));

        header_center = root.findViewById(R.id.header_center);
        header_center.setTextColor(getResources().getColor(R.color.white));

        // Each check compares the stored value as text, ignoring case; for example, a stored 3
        // gives the indigo_pink header.
        if (PrefsHelper.getPrefsHelper().getPref("colorCode") != null) {
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("1")) {
                header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("2")) {
                header_bg.setBackgroundColor(getResources().getColor(R.color.pink_bluegrey));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("3")) {
                header_bg.setBackgroundColor(getResources().getColor(R.color.indigo_pink));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("4")) {
                header_bg.setBackgroundColor(getResources().getColor(R.color.purple_green));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }
        }
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the side menu drawer.
                if (MainActivity.drawerLayout.isDrawerOpen(MainActivity.sideMenu)) {
                    MainActivity.drawerLayout.closeDrawer(MainActivity.sideMenu);
                } else
                    MainActivity.drawerLayout.openDrawer(MainActivity.sideMenu);
            }
        });
        // init must run first, because it creates the repository and LiveData that getDeviceLoc
        // and getDeviceLocLiveData read; both would hit null otherwise.
        homeViewModel.init();
        List<String> deviceIds = new ArrayList<>();
        deviceIds.add("15");
        deviceIds.add("16");

        homeViewModel.getDeviceLoc(deviceIds);
        // Observed with the view's lifecycle, so the observer stops when the view is destroyed; a
        // change is only logged and draws nothing.
        homeViewModel.getDeviceLocLiveData().observe(getViewLifecycleOwner(), new Observer<DeviceLocation>() {
            @Override
            public void onChanged(DeviceLocation deviceLocation) {
                if (deviceLocation != null) {
                    Log.d("Tarvin", "onChanged: " + deviceLocation.toString());
                }
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored user ID is joined to an empty string, so a missing pref is sent as the text
        // null.
        Call<DeviceListResponse> call1 = ApiClient.getService().getDevices("" + PrefsHelper.getPrefsHelper().getPref("userID"));
        call1.enqueue(new Callback<DeviceListResponse>() {
            @Override
            public void onResponse(Call<DeviceListResponse> call, Response<DeviceListResponse> response) {

                JSONObject obj = null;
                try {
                    // The whole Retrofit Response is serialized with Gson and its body field is
                    // read back as a JSONObject, so the device list is reached as plain JSON
                    // rather than through DeviceListResponse getters.
                    obj = new JSONObject(new Gson().toJson(response));
                    JSONObject body = obj.getJSONObject("body");
                    JSONObject obj1 = new JSONObject();

                    JSONArray deviceArray = new JSONArray();
                    JSONArray list = body.getJSONArray("list");
                    // Each deviceId is stored as a string; for example, a list holding ids 7 and 9
                    // gives {"deviceIds":["7","9"]}.
                    for (int j = 0; j < list.length(); j++) {
                        JSONObject deviceObject = list.getJSONObject(j);
                        deviceArray.put(deviceObject.get("deviceId").toString());
                    }
                    obj1.put("deviceIds", deviceArray);
                    bodyRequest = RequestBody.create(MediaType.parse("application/json"), obj1.toString());
                    Log.d("mainobject", "onResponse: " + obj1);
                    // Starts the first draw; if the map is not ready yet, the call returns early
                    // and onMapReady repeats it with this body.
                    callDeviceLocationApi(bodyRequest);
                } catch (JSONException e) {
                    // An error reply has no body: nothing will load, so the spinner stops.
                    spinner.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DeviceListResponse> call, Throwable t) {
                Log.d("de_fail", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Posts the device IDs, then on reply clears the map and adds one marker per matching status.
     * A JSONException from a device with a missing field ends the loop at that device, leaving the
     * markers drawn so far.
     */
    public void callDeviceLocationApi(RequestBody requestBody) {
        Call<LocationModel> call = ApiClient.getService().getLocation(requestBody);
        call.enqueue(new Callback<LocationModel>() {
            @Override
            public void onResponse(Call<LocationModel> call, Response<LocationModel> response) {
                Log.d("device list", "onResponse: Auto Refereshed");
                // Before the map is ready there is nothing to draw on; onMapReady loads again.
                if (mMap == null) {
                    return;
                }
                JSONObject obj = null;
                try {
                    // Same Gson route as the device list; an error reply throws at the body
                    // lookup, before the map is cleared, so the old markers stay.
                    obj = new JSONObject(new Gson().toJson(response));
                    JSONObject body = obj.getJSONObject("body");
                    JSONArray list = body.getJSONArray("list");
                    LatLng currentLoc = null;
                    // Every reply redraws all devices, so the markers of the last one go first.
                    mMap.clear();

                    for (int j = 0; j < list.length(); j++) {
                        JSONObject deviceObject = list.getJSONObject(j);

                        // vehicleStatus picks green for Moving and blue for Stop. A device with no
                        // latitude gets no marker, and since the spinner hides only when a marker
                        // is added, it keeps spinning if none is drawn.
                        if (!deviceObject.isNull("vehicleStatus")) {

                            if (deviceObject.get("vehicleStatus").equals("Moving") && !deviceObject.isNull("latitude")) {
                                String lat = deviceObject.get("latitude").toString();
                                String lng = deviceObject.get("longitude").toString();
                                currentLoc = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                                // The device's own JSON object becomes the tag, which the info
                                // window click later hands to TrackingActivity.
                                mMap.addMarker(new MarkerOptions()
                                        .position(currentLoc)
                                        .title(deviceObject.getString("deviceName"))
                                        .icon(bitmapDescriptorFromVector(mActivity, R.drawable.ic_car_green_1)))
                                        .setTag(deviceObject);
                                spinner.setVisibility(View.GONE);
                            }
                            if (deviceObject.get("vehicleStatus").equals("Stop") && !deviceObject.isNull("latitude")) {
                                String lat = deviceObject.get("latitude").toString();
                                String lng = deviceObject.get("longitude").toString();
                                currentLoc = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                                mMap.addMarker(new MarkerOptions()
                                        .position(currentLoc)
                                        .title(deviceObject.getString("deviceName"))
                                        .icon(bitmapDescriptorFromVector(mActivity, R.drawable.ic_car_blue_1)))
                                        .setTag(deviceObject);
                                spinner.setVisibility(View.GONE);
                            }
                        }
                        // deviceStatus is checked separately from vehicleStatus, so an Offline
                        // device gets a red marker even if it already has a green or blue one.
                        if (deviceObject.get("deviceStatus").equals("Offline") && !deviceObject.isNull("latitude")) {
                            String lat = deviceObject.get("latitude").toString();
                            String lng = deviceObject.get("longitude").toString();
                            currentLoc = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
                            mMap.addMarker(new MarkerOptions()
                                    .position(currentLoc)
                                    .title(deviceObject.getString("deviceName"))
                                    .icon(bitmapDescriptorFromVector(mActivity, R.drawable.ic_car_red)))
                                    .setTag(deviceObject);
                            spinner.setVisibility(View.GONE);
                        }

                        // currentLoc outlives each pass, so after the loop the camera rests on the
                        // last device drawn; a device that gets no marker moves the camera back to
                        // the previous one.
                        if (currentLoc != null) {
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLoc));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LocationModel> call, Throwable t) {
                Log.d("lo_fail", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        doTheAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop the refresh loop so each resume starts only one
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each run calls the API and then posts itself again, so one chain fires every 45000 ms until
     * onPause; the first refresh comes 45 seconds after resume, not at once.
     */
    private void doTheAutoRefresh() {
        handler.postDelayed(new Runnable() {
            public void run() {
                callDeviceLocationApi(bodyRequest);
                doTheAutoRefresh();
            }

        }, 45000);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored first so that later location replies can draw; if the device list has already
        // arrived, this call draws right away.
        mMap = googleMap;
        if (bodyRequest != null) {
            callDeviceLocationApi(bodyRequest);
        }

        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {

                // The tag is the device JSONObject set when the marker was added, so toString
                // gives its JSON text for the view_detail extra.
                Object markerTag = marker.getTag();
                Log.d("markerTagHome", "onMarkerClick: " + markerTag);
                Intent intent = new Intent(getActivity(), TrackingActivity.class);
                intent.putExtra("view_detail", markerTag.toString());
                startActivity(intent);
            }
        });
    }

    /**
     * Map markers take bitmaps, so the vector drawable is painted at its intrinsic size onto an
     * ARGB_8888 bitmap of the same size and wrapped as a descriptor.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
