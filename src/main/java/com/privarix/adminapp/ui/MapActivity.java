/*
 * Shows one vehicle on a Google map and keeps its marker current. Name, id, coordinates and
 * heading arrive as intent extras, and onMapReady centres the camera there and adds a car marker
 * turned to the heading. Every five seconds the handler loop fetches the user's devices and posts
 * their ids to the location endpoint. For the entry whose id matches car_id, it replaces the
 * marker and stores the new position in the MyPref preferences. Tapping a refreshed marker's info
 * window opens TrackingActivity with that entry's JSON, and the header icon either closes the
 * screen or toggles MainActivity's drawer.
 */
package com.privarix.adminapp.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.privarix.adminapp.MainActivity;
import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.TrackingActivity;
import com.privarix.adminapp.model.DeviceListResponse;
import com.privarix.adminapp.model.LocationModel;
import com.privarix.adminapp.retrofit.ApiClient;
import com.google.android.gms.maps.CameraUpdate;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {
    private GoogleMap mMap;
    /**
     * Position and heading are kept as the text they arrive in and parsed when a marker is placed;
     * each matching refresh overwrites them.
     */
    private String car_name,car_lat,car_lng,car_head,car_id;
    /**
     * Only one car marker exists at a time; each refresh removes this one before adding its
     * replacement.
     */
    private Marker marker;
    public RelativeLayout header_bg;
    private TextView header_center;
    public ImageView iv_header;
    /**
     * Set while rotateMarker's animation runs so that a second call during it is ignored.
     */
    boolean isMarkerRotating = false;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    /**
     * 1 means the screen shows a back icon and closes on tap; any other value, including 0 when
     * the extra is absent, shows the menu icon.
     */
    private int fromWhere;
    private String lat = "",lng = "";
    private RequestBody bodyRequest;
    /**
     * Drives the refresh loop; onDestroy clears only this handler's queue, while rotateMarker and
     * moveVehicle post to handlers of their own.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Private preferences that receive the latest car_lat, car_lng and car_head on each
        // matching refresh.
        pref = getApplicationContext().getSharedPreferences("MyPref",MODE_PRIVATE);
        editor = pref.edit();
        mapFragment.getMapAsync(this);

        iv_header = findViewById(R.id.iv_header);
        car_name = getIntent().getStringExtra("car_name");
        car_lat = getIntent().getStringExtra("car_lat");
        // Removes one leading and one trailing double quote, so "13.05" with quotes becomes 13.05
        // and parses as a double; the car_lat and car_lng extras must be present, as replaceAll
        // runs on them directly.
        car_lat = car_lat.replaceAll("^\"|\"$","");
        car_lng = getIntent().getStringExtra("car_lng");
        car_lng = car_lng.replaceAll("^\"|\"$","");
        // car_head and car_id are used as given, without unquoting.
        car_head = getIntent().getStringExtra("car_head");
        car_id = getIntent().getStringExtra("car_id");
        fromWhere = getIntent().getIntExtra("fromWhere",0);
        Log.d("Carname", "onCreate: "+car_head);
        Log.d("ContentValues", "onClick1: "+car_lat+"    "+car_lng);

        header_bg = findViewById(R.id.header_bg);
        header_center = findViewById(R.id.header_center);
        header_center.setTextColor(getResources().getColor(R.color.white));
        header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));

        if (fromWhere == 1){
            iv_header.setImageResource(R.drawable.back);
        }else {
            iv_header.setImageResource(R.drawable.menu);
        }

        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fromWhere==1){
                    finish();
                }else {
                    // Uses the static drawer and side menu held by MainActivity, so those must
                    // already be set.
                    if (MainActivity.drawerLayout.isDrawerOpen(MainActivity.sideMenu)) {
                        MainActivity.drawerLayout.closeDrawer(MainActivity.sideMenu);
                    } else {
                        MainActivity.drawerLayout.openDrawer(MainActivity.sideMenu);
                    }
                }

            }
        });

        // Codes 1 to 4 each set a header colour; otherwise the deep_purple set just above stays.
        if ((PrefsHelper.getPrefsHelper().getPref("colorCode")) != null) {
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

        // The first fetch runs five seconds after creation, not at once.
        doTheAutoRefresh();

    }

    /**
     * Each run starts a fetch and schedules the next one 5000 ms later without waiting for the
     * fetch's response, so slow replies can overlap.
     */
    private void doTheAutoRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                extractDeviceId();
                doTheAutoRefresh();
            }
        },5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop the 5 s refresh loop once the screen is gone
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Zoom is held between 15 and 25, and the animated zoom to 20 falls inside that range.
        mMap.setMaxZoomPreference(25f);
        mMap.setMinZoomPreference(15f);
        CameraUpdate zoom = CameraUpdateFactory.zoomTo(20);
        mMap.animateCamera(zoom);
        mMap.setIndoorEnabled(true);

        // 1. Create a camera update
        double latitude = Double.parseDouble(car_lat);
        // These parse the unquoted extras; text that is not a number throws NumberFormatException
        // here.
        double longitude = Double.parseDouble(car_lng);
        LatLng latLng = new LatLng(latitude,longitude);
        CameraUpdate camUpdate = CameraUpdateFactory.newLatLng(latLng);
        // 2. Move camera
        mMap.moveCamera(camUpdate);

        MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(car_lat),
                Double.parseDouble(car_lng)))
                .icon(bitmapDescriptorFromVector(MapActivity.this, R.drawable.car_map)).title(car_name)
                .flat(true);
        marker = mMap.addMarker(markerOptions);
        // A new marker's rotation starts at 0, so this animates from 0 to the heading over two
        // seconds; a heading of 90 is reached at the end.
        rotateMarker(marker, Float.parseFloat(car_head));

        mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Object carTag = marker.getTag();
                Log.d("markerTag", "onMarkerClick: "+carTag);
                // The first marker has no device data; the refreshed ones carry it as their tag.
                if (carTag == null) {
                    return;
                }
                Intent intent = new Intent(MapActivity.this, TrackingActivity.class);
                intent.putExtra("view_detail",carTag.toString());
                startActivity(intent);
            }
        });

    }

    /**
     * Map markers take bitmap icons, so the vector drawable is drawn at its intrinsic size onto an
     * ARGB_8888 bitmap and wrapped as a descriptor.
     */
    private BitmapDescriptor bitmapDescriptorFromVector(Context context, int vectorResId) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, vectorResId);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Every 16 ms the rotation is blended linearly from its start value towards toRotation by
     * elapsed/2000 ms; e.g. from 0 to 90, after 1000 ms t is 0.5 and the marker sits at 45.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if(!isMarkerRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 2000;

            final LinearInterpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    float rot = t * toRotation + (1 - t) * startRotation;

                    // Only a blend below -180 is changed: it is halved, so -200 becomes -100; any
                    // other value is used as computed.
                    float bearing = -rot > 180 ? rot / 2 : rot;

                    marker.setRotation(bearing);

                    // When t reaches 1 the flag clears and later calls can animate again.
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

    private void extractDeviceId() {
        // The stored userID is sent as text; the "" + prefix turns a missing entry into "null".
        ApiClient.getService().getDevices(""+PrefsHelper.getPrefsHelper().getPref("userID")).enqueue(new Callback<DeviceListResponse>() {
            @Override
            public void onResponse(Call<DeviceListResponse> call, Response<DeviceListResponse> response) {
                try {
                    // The whole Retrofit Response is serialised with Gson and its body field read
                    // back as JSON; with no body that lookup throws JSONException, which is only
                    // printed, so that tick updates nothing.
                    JSONObject obj = new JSONObject(new Gson().toJson(response));
                    JSONObject bodyObject = obj.getJSONObject("body");

                    JSONObject mainobject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();

                    JSONArray jsonArray1 = bodyObject.getJSONArray("list");
                    for (int i=0; i<jsonArray1.length(); i++){
                        JSONObject object = jsonArray1.getJSONObject(i);
                        // Builds {"deviceIds":[...]} from every listed device, e.g. devices 7 and
                        // 9 give {"deviceIds":["7","9"]}.
                        jsonArray.put(object.get("deviceId").toString());
                    }
                    mainobject.put("deviceIds",jsonArray);
                    bodyRequest = RequestBody.create(MediaType.parse("application/json"), mainobject.toString());
                    Log.d("mainobject", "onResponse: "+mainobject);
                    // The location request starts only after the device list has arrived, inside
                    // this callback.
                    callDeviceLocationApi(bodyRequest);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DeviceListResponse> call, Throwable t) {
                Log.d("de_fail", "onFailure: "+t.getMessage());
            }
        });
    }

    public void callDeviceLocationApi(RequestBody body){
        ApiClient.getService().getLocation(body).enqueue(new Callback<LocationModel>() {
            @Override
            public void onResponse(Call<LocationModel> call, Response<LocationModel> response) {
                Log.d("device list", "onResponse: Auto Refereshed");
                try {
                    // Same serialise-and-read approach as extractDeviceId; a missing body or list
                    // throws JSONException and skips this update.
                    JSONObject obj = new JSONObject(new Gson().toJson(response));
                    JSONObject bodyObject = obj.getJSONObject("body");

                    JSONArray jsonArray = bodyObject.getJSONArray("list");

                    for (int ij = 0;ij<jsonArray.length();ij++){
                        JSONObject object1 = jsonArray.getJSONObject(ij);
                        // Entries without an id are skipped, and the id is matched against car_id
                        // ignoring case. Only an entry with a latitude updates the map, and its
                        // longitude and heading are read alongside it.
                        if (!object1.isNull("id")) {
                            String devId = object1.get("id").toString();
                            if (devId.equalsIgnoreCase(car_id)) {
                                if (!object1.isNull("latitude")) {
                                    car_lat = object1.get("latitude").toString();
                                    car_lng = object1.get("longitude").toString();
                                    car_head = object1.get("heading").toString();
                                    editor.putString("car_lat",car_lat);
                                    editor.putString("car_lng",car_lng);
                                    editor.putString("car_head",car_head);
                                    editor.apply();

                                    // The old marker is removed first so only one car is shown;
                                    // the new one is set straight to the heading without the
                                    // rotation animation.
                                    if (marker!=null)
                                        marker.remove();

                                    marker = mMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(car_lat),
                                            Double.parseDouble(car_lng)))
                                            .icon(bitmapDescriptorFromVector(MapActivity.this, R.drawable.car_map)).title(car_name)
                                            .flat(true));
                                    marker.setRotation(Float.parseFloat(car_head));
                                    // The tag is the location entry itself; onInfoWindowClick
                                    // passes its JSON text to TrackingActivity.
                                    marker.setTag(object1);
                                    Log.d("latlong", "onMapReady: "+car_lat);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LocationModel> call, Throwable t) {
                Log.d("lo_fail", "onFailure: "+t.getMessage());
            }
        });
    }

    /**
     * Slides the given marker from its current position to a fixed coordinate over three seconds,
     * updating every 16 ms.
     */
    public void moveVehicle(final Marker myMarker) {

        final LatLng startPosition = myMarker.getPosition();
        final LatLng finalPosition = new LatLng(13.0532686, 80.2423421);

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        final long duration = 3000;
        final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            float t;

            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // t is capped at 1 so the last frame lands exactly on the target; the
                // accelerate-decelerate curve maps t 0.5 to v 0.5, giving the midpoint halfway
                // through.
                t = Math.min(1f, (float) elapsed / duration);
                float v = interpolator.getInterpolation(t);
                LatLng currentPosition = new LatLng(
                        startPosition.latitude * (1 - v) + (finalPosition.latitude) * v,
                        startPosition.longitude * (1 - v) + (finalPosition.longitude) * v
                );

                myMarker.setPosition(currentPosition);
                if (t < 1f) {
                    handler.postDelayed(this, 16);
                } else {
                    // Once the end is reached the marker is made visible and no further frame is
                    // posted.
                    myMarker.setVisible(true);
                }

            }
        });
    }
}
