/*
 * Shows the devices whose deviceStatus is offline for the user stored under userID, as a count and
 * a searchable list. Loading is a chain of two asynchronous Retrofit calls started from
 * onViewCreated: extractDeviceId fetches the user's devices and builds a JSON body of their ids,
 * then callDeviceLocationApi posts that body, keeps only the offline entries in offlineList and
 * binds them to the RecyclerView through CommonAdapter. The search box listener is attached in
 * onResume. It filters offlineList into sort_offlineList once three or more characters are typed,
 * and reruns the whole load chain for shorter text.
 */
package com.privarix.adminapp.fragments;

import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.TrackingListActivity;
import com.privarix.adminapp.adapter.CommonAdapter;
import com.privarix.adminapp.model.DeviceListResponse;
import com.privarix.adminapp.model.LocationModel;
import com.privarix.adminapp.retrofit.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdleFragment extends Fragment {

    private RecyclerView recyclerView;
    public View root;

    private TextView numOfVehicle;
    private TrackingListActivity mActivity;
    /**
     * Holds the offline entries of the latest location reply as raw JSONObjects. It is emptied at
     * the start of each reply, so a search typed before the first reply arrives matches nothing.
     */
    private ArrayList<JSONObject> offlineList;
    private ArrayList<JSONObject> offlineList1 = new ArrayList<>();
    private RequestBody bodyRequest;
    private ProgressBar pb;
    private String s = "";
    private Geocoder geocoder;
    private EditText search_edt;
    /**
     * Holds the search results. It is cleared and refilled on each qualifying keystroke, while
     * offlineList stays whole for the next search.
     */
    private ArrayList<JSONObject> sort_offlineList = new ArrayList<>();


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_idle, container, false);
        numOfVehicle = root.findViewById(R.id.idleVe);
        recyclerView = root.findViewById(R.id.rec_view);
        pb = root.findViewById(R.id.pb);
        // All views are looked up here because onViewCreated and onResume run afterwards and use
        // them without null checks.
        search_edt = root.findViewById(R.id.edtSearch);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        offlineList = new ArrayList<>();
        offlineList.clear();
        // The progress bar stays visible until a callback further down the chain hides it, whether
        // the load succeeds or fails.
        pb.setVisibility(View.VISIBLE);
        extractDeviceId();
    }

    private void extractDeviceId() {
        // The user id read from preferences is the only input. The callbacks below run later on
        // the main thread, as Retrofit delivers them on Android.
        ApiClient.getService().getDevices((String) PrefsHelper.getPrefsHelper().getPref("userID")).enqueue(new Callback<DeviceListResponse>() {

            @Override
            public void onResponse(@NonNull Call<DeviceListResponse> call, @NonNull Response<DeviceListResponse> response) {

                try {
                    // Serialize the Retrofit response and read its body as plain JSON
                    JSONObject jobj = new JSONObject(new Gson().toJson(response)).getJSONObject("body");
                    JSONObject mainobject = new JSONObject();
                    JSONArray deviceListArray = new JSONArray();
                    JSONArray device = jobj.getJSONArray("list");
                    for (int i = 0; i < device.length(); i++) {
                        // Only the deviceId of each entry is kept, as a string. For example, a
                        // list [{deviceId: 12}, {deviceId: 15}] gives the body
                        // {"deviceIds":["12","15"]}.
                        deviceListArray.put(device.getJSONObject(i).get("deviceId").toString());
                    }

                    mainobject.put("deviceIds", deviceListArray);
                    bodyRequest = RequestBody.create(MediaType.parse("application/json"), mainobject.toString());
                    Log.d("mainobject", "onResponse: " + mainobject);
                    // The location call starts only after the device list arrives, because it
                    // needs the ids.
                    callDeviceLocationApi(bodyRequest);

                } catch (JSONException e) {
                    // Nothing will load, so the progress bar stops.
                    pb.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeviceListResponse> call, @NonNull Throwable t) {
                // The chain ends here with nothing loaded, so the progress bar is hidden.
                pb.setVisibility(View.GONE);
                Log.d("de_fail", "onFailure: " + t.getMessage());
            }
        });
    }

    public void callDeviceLocationApi(RequestBody bodyRequest) {

        ApiClient.getService().getLocation(bodyRequest).enqueue(new Callback<LocationModel>() {
            @Override
            public void onResponse(@NonNull Call<LocationModel> call, @NonNull Response<LocationModel> response) {

                Log.d("device list offline", "onResponse: " + new Gson().toJson(response));
                // The progress bar is hidden before parsing, so it also stops when the reply
                // cannot be parsed.
                pb.setVisibility(View.GONE);
                // The list is rebuilt from empty on each reply, so repeated loads triggered from
                // the search box do not duplicate entries.
                offlineList.clear();

                try {
                    // Reads body.list from the serialized response. An unsuccessful reply carries
                    // no body, so this throws JSONException and the count and list views are not
                    // updated.
                    JSONArray obj = new JSONObject(new Gson().toJson(response)).getJSONObject("body").getJSONArray("list");


                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject jsonObject = obj.getJSONObject(i);

                        // Entries whose deviceStatus is missing or null are skipped. The
                        // comparison ignores case, so "Offline" and "OFFLINE" both count.
                        if (!jsonObject.isNull("deviceStatus")) {
                            if (jsonObject.get("deviceStatus").toString().equalsIgnoreCase("offline")) {
                                offlineList.addAll(Collections.singleton(jsonObject));

                                if (!jsonObject.isNull("latitude")) {
                                    String latitude = jsonObject.get("latitude").toString();
                                    String longitude = jsonObject.get("longitude").toString();

                                    // One reverse-geocode request is sent for each offline entry
                                    // that has a latitude. Its reply is only logged, and the list
                                    // is shown without waiting for it.
                                    ApiClient.getService().getReverseGeocode("json", latitude, longitude, "18", "1").enqueue(new Callback<JsonObject>() {
                                        @Override
                                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                            Log.d("ContentValues", "geocodeOffline " + response.body());
                                        }

                                        @Override
                                        public void onFailure(Call<JsonObject> call, Throwable t) {
                                            t.getMessage();
                                        }
                                    });
                                }
                            }
                        }
                    }

                    // The reply may come after the fragment is gone, when getActivity() is null.
                    if (getActivity() == null) {
                        return;
                    }
                    // With 4 matching entries, the count reads "4 " followed by the offline string
                    // resource.
                    numOfVehicle.setText(offlineList.size() + " " + getActivity().getString(R.string.offline));
                    CommonAdapter commonAdapter = new CommonAdapter(offlineList, getActivity());
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    commonAdapter.notifyDataSetChanged();
                    recyclerView.setAdapter(commonAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<LocationModel> call, @NonNull Throwable t) {
                pb.setVisibility(View.GONE);
                Log.d("lo_fail", "onFailure: " + t.getMessage());
            }
        });

    }

    @Override
    public void onResume() {

        super.onResume();
        {
            Log.d("ContentValues", "onResume: ");
            {
                search_edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String filterString = search_edt.getText().toString();      //get the text in the EditText
                        // With three or more characters, the filter runs locally on offlineList.
                        // With fewer, including an emptied box, the list is reloaded from the
                        // server, which again shows every offline device. For example, "tru" keeps
                        // "Truck 7", and deleting back to "tr" calls extractDeviceId.
                        if (filterString != null && filterString.length() >= 3) {
                            sort_offlineList.clear();

                            for (int i = 0; i < offlineList.size(); i++) {

                                try {
                                    // An entry without deviceName throws JSONException. The
                                    // exception is logged, that entry is left out and the loop
                                    // goes on.
                                    if (offlineList.get(i).get("deviceName").toString().toLowerCase().contains(filterString.toLowerCase())) {
                                        sort_offlineList.add(offlineList.get(i));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The results are shown through a new adapter over sort_offlineList,
                            // which replaces the one set by the last location reply.
                            CommonAdapter commonAdapter = new CommonAdapter(sort_offlineList, getActivity());
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            commonAdapter.notifyDataSetChanged();
                            recyclerView.setAdapter(commonAdapter);
                        } else {
                            extractDeviceId();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }
    }
}
