/*
 * Shows a vehicle's live trip: a map fragment, a coloured header and a panel of driver and trip
 * fields. The "view_detail" intent extra holds JSON. onStart reads its vehicleId and deviceName
 * and, when a vehicleId is present, chains two asynchronous calls, getTripId then getTripDetail,
 * whose callbacks fill the panel on the main thread. Without a vehicleId, a non-cancelable dialog
 * closes the screen. onResume reverse-geocodes the same JSON's latitude and longitude, and
 * onMapReady only sets the zoom.
 */
package com.privarix.adminapp;

import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.privarix.adminapp.model.TripDetails;
import com.privarix.adminapp.retrofit.ApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackingActivity extends BaseActivity implements OnMapReadyCallback{

    private TextView txtHeader;
    public RelativeLayout header_bg;
    private TextView header_center;
    private TextView txtDriverName,txtUserName,txtSignal,txtDirec,txtSpeed,txtEvent,txtDoj,txtToday,txtWeek,txtMonth,txtUTrip,txtCTrip;
    private TextView txtLicExp,txtLicNo,txtSource,txtDes,txtTotalTrips;
    Geocoder geocoder;
    private GoogleMap map;
    /**
     * Both start empty but are replaced in onCreate by the intent extras, which are null when the
     * caller did not set them.
     */
    private String viewDetail = "",data="";
    private String vehicleId = " ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // getMapAsync calls onMapReady later, once the map is ready; until then, map stays null.
        mapFragment.getMapAsync(this);

        data = getIntent().getStringExtra("data");
        viewDetail = getIntent().getStringExtra("view_detail");

        Log.d("marker", "onCreate: "+viewDetail);
        Log.d("marker1", "onCreate: "+data);

        ImageView iv_header = findViewById(R.id.iv_header);

        header_bg = findViewById(R.id.header_bg);
            // Deep purple with white text is set first as the default. A colorCode of 1 to 4 then
            // replaces it with the matching colour (a stored 3 gives indigo_pink), and the text
            // stays white in every case.
            header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));

            header_center = findViewById(R.id.header_center);
            header_center.setTextColor(getResources().getColor(R.color.white));

        if(PrefsHelper.getPrefsHelper().getPref("colorCode")!=null){
        if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("1"))

        {
            header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));
            header_center.setTextColor(getResources().getColor(R.color.white));
        }
        if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("2"))

        {
            header_bg.setBackgroundColor(getResources().getColor(R.color.pink_bluegrey));
            header_center.setTextColor(getResources().getColor(R.color.white));

        }
        if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("3"))

        {
            header_bg.setBackgroundColor(getResources().getColor(R.color.indigo_pink));
            header_center.setTextColor(getResources().getColor(R.color.white));

        }
        if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("4"))

        {
            header_bg.setBackgroundColor(getResources().getColor(R.color.purple_green));
            header_center.setTextColor(getResources().getColor(R.color.white));

        }
        }


        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views are bound here rather than in onCreate, so they are looked up again on every
        // start. The trip callbacks below write into these fields.
        txtHeader = findViewById(R.id.header_center);
        txtUserName = findViewById(R.id.txtUserName);
        txtDriverName = findViewById(R.id.txtDriverName);
        txtSignal = findViewById(R.id.txtSignal);
        txtDirec = findViewById(R.id.txtDirec);
        txtSpeed = findViewById(R.id.txtSpeed);
        txtEvent = findViewById(R.id.txtEvent);
        txtDoj = findViewById(R.id.txtDoj);
        txtToday = findViewById(R.id.txtToday);
        txtWeek = findViewById(R.id.txtWeek);
        txtMonth = findViewById(R.id.txtMonth);
        txtUTrip = findViewById(R.id.txtUTrip);
        txtCTrip = findViewById(R.id.txtCTrip);
        txtLicExp = findViewById(R.id.txtLicExp);
        txtLicNo = findViewById(R.id.txtLicNo);
        txtSource = findViewById(R.id.txtSource);
        txtDes = findViewById(R.id.txtDes);
        txtTotalTrips = findViewById(R.id.txtTotalTrips);

        try {
            // viewDetail must be a JSON object. A vehicleId of 42 becomes the string "42" for the
            // trip lookup.
            JSONObject jsonObject = new JSONObject(viewDetail);
            if(jsonObject.has("vehicleId")) {
                vehicleId = String.valueOf(jsonObject.getInt("vehicleId"));
                if(vehicleId != null) {
                    getTripId(vehicleId);
                }else {
                    Toast.makeText(TrackingActivity.this,"Vehicle Id is null",Toast.LENGTH_SHORT).show();
                }
            }else{

                // setCancelable(false) makes the OK button the only way to dismiss the dialog, and
                // OK finishes the activity. The toast below shows at the same time.
                new AlertDialog.Builder(TrackingActivity.this)
                        .setMessage("No Live Trip")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .show();
                Toast.makeText(TrackingActivity.this,"No Live Trip found",Toast.LENGTH_SHORT).show();
            }
            // Runs whether or not a vehicleId was found. A missing deviceName throws JSONException
            // here, which is caught below, so both header texts stay unset while any trip request
            // already started continues.
            txtHeader.setText(jsonObject.getString("deviceName"));
            txtUserName.setText(jsonObject.getString("deviceName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Parses the extra again rather than reusing viewDetail. Latitude and longitude are
            // read with getString and parsed as doubles, so both a quoted "12.97" and a bare
            // number work.
            JSONObject jsonObject = new JSONObject(getIntent().getStringExtra("view_detail"));

            // Asks for at most one address. The lookup can block, and it throws IOException when
            // the network or geocoding service is unavailable, which is caught below.
            List<Address> addresses = geocoder.getFromLocation(Double.parseDouble(jsonObject.getString("latitude")), Double.parseDouble(jsonObject.getString("longitude")), 1);

            // The geocoder may find no address for the coordinates
            if (addresses != null && !addresses.isEmpty()) {
                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
            }
            Log.d("addressHome", "sam1: "+jsonObject.getString("latitude"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * First step of the chain: fetches the vehicle's current trip id. A body without tripId does
     * nothing. A null body, which Retrofit returns for non-2xx responses, shows a toast.
     */
    private void getTripId(String vehicleId) {

        ApiClient.getService().getTripId(vehicleId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if(response.body()!=null){
                    if(response.body().has("tripId")){
                        Log.d("tripId", "onResponse: "+response.body().get("tripId"));
                        // String.valueOf on the JsonElement yields its JSON text, so a numeric id
                        // 57 is passed on as "57".
                        getTripDetail(String.valueOf(response.body().get("tripId")));
                    }
                }else{
                    Toast.makeText(TrackingActivity.this,"No Trip ID",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("tripId", "onFailure: "+t.getMessage());
                Toast.makeText(TrackingActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getTripDetail(String tripId) {

        // Fills the panel only when a body exists and the status is not 400. Distances go through
        // Float.toString, so 12.5 km shows as "12.5", and the uncompleted-trip field is fixed at
        // "--".
        ApiClient.getService().getTripDetails(tripId).enqueue(new Callback<TripDetails>() {
            @Override
            public void onResponse(Call<TripDetails> call, Response<TripDetails> response) {
                if(response.body()!=null && response.code()!=400){
                    txtDriverName.setText(response.body().getDriverName());
                    txtLicNo.setText(response.body().getLicenseNumber());
                    txtLicExp.setText(response.body().getLicenseExpirationDate());
                    txtToday.setText(Float.toString(response.body().getDrivenKmToday()));
                    txtMonth.setText(Float.toString(response.body().getDrivenKmThisMonth()));
                    txtWeek.setText(Float.toString(response.body().getDrivenKmThisWeek()));
                    // The signal field shows the trip's start time.
                    txtSignal.setText(response.body().getStartTime());
                    txtSpeed.setText(Integer.toString(response.body().getSpeed()));
                    txtSource.setText(response.body().getStartLocation());
                    txtDes.setText(response.body().getEndLocation());
                    txtEvent.setText(response.body().getEventName());
                    txtTotalTrips.setText(Integer.toString(response.body().getTotalTrip()));
                    txtCTrip.setText(Integer.toString(response.body().getCompletedTrip()));
                    txtUTrip.setText("--");

                    Log.d("tripId", "onResponse: "+response.body());

                }else {
                    Toast.makeText(TrackingActivity.this,"No live trips found",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TripDetails> call, Throwable t) {
                // Network or conversion failures show the throwable's message as a toast.
                Toast.makeText(TrackingActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Sets only the zoom, to level 9, animating from the current camera position; the camera
        // target is left where it is.
        map = googleMap;
        CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(9.0f);
        map.animateCamera(cameraUpdate);
    }
}
