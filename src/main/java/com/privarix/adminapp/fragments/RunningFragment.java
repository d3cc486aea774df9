/*
 * Shows the devices whose vehicleStatus is "Moving" for the user stored under userID, as a count
 * and a searchable list. onViewCreated starts a two-step asynchronous load: extractDeviceId turns
 * the user's device list into a {"deviceIds": [...]} body, and callDeviceLocationApi posts it and
 * keeps only the moving entries in runningList. The search box listener, attached in onResume,
 * filters runningList into sort_runningList once the text reaches three characters. Shorter text
 * reloads everything through extractDeviceId.
 */
package com.privarix.adminapp.fragments;

import android.location.Address;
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
import com.privarix.adminapp.adapter.CommonAdapter;
import com.privarix.adminapp.model.DeviceListResponse;
import com.privarix.adminapp.model.LocationModel;
import com.privarix.adminapp.retrofit.ApiClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RunningFragment extends Fragment {

    private RecyclerView recyclerView;
    public View root;
    /**
     * Holds the moving entries of the latest location reply. The location reply and the device
     * reply both empty it, so it is empty while a reload is in flight.
     */
    private ArrayList<JSONObject> runningList ;
    private TextView numOfVehicle;
    /**
     * Holds the search results. It is cleared on each qualifying keystroke and shown through its
     * own adapter.
     */
    private ArrayList<JSONObject> sort_runningList = new ArrayList<>();
    private RequestBody bodyRequest;
    private ProgressBar pb;
    Geocoder geocoder;
    List<Address> addresses;
    private EditText search_edt;
    /**
     * lat and lng are overwritten for each moving entry that has a latitude. After a reply they
     * hold the position of the last such entry in list order.
     */
    private String lat = "", lng = "", s = " ";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_running, container, false);
        numOfVehicle = root.findViewById(R.id.numOfVehicle);
        recyclerView = root.findViewById(R.id.rec_view);
        pb = root.findViewById(R.id.pb);
        search_edt = root.findViewById(R.id.edtSearch);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        runningList = new ArrayList<>();
        runningList.clear();
        // The progress bar is shown for the first load only. Reloads from the search box run
        // without it.
        pb.setVisibility(View.VISIBLE);
        extractDeviceId();

    }

    private void extractDeviceId() {
        // Concatenating with "" turns the stored value into a string. A stored null is sent as the
        // text "null".
        ApiClient.getService().getDevices(PrefsHelper.getPrefsHelper().getPref("userID") + "").enqueue(new Callback<DeviceListResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeviceListResponse> call, @NonNull Response<DeviceListResponse> response) {

                try {
                    // Serialize the Retrofit response and read its body as plain JSON
                    JSONObject jobj = new JSONObject(new Gson().toJson(response)).getJSONObject("body");
                    JSONObject mainobject = new JSONObject();
                    JSONArray deviceListArray = new JSONArray();
                    JSONArray device = jobj.getJSONArray("list");

                    for (int i = 0; i < device.length(); i++) {
                        // Each device's id is collected as a string. For example, two devices with
                        // ids 3 and 8 give {"deviceIds":["3","8"]}.
                        deviceListArray.put(device.getJSONObject(i).get("deviceId").toString());
                    }

                    mainobject.put("deviceIds", deviceListArray);
                    bodyRequest = RequestBody.create(MediaType.parse("application/json"), mainobject.toString());
                    Log.d("mainobject", "onResponse: " + mainobject);
                    // Emptying the list here means a search made while the location call is
                    // pending finds no matches.
                    runningList.clear();
                    callDeviceLocationApi(bodyRequest);

                } catch (JSONException e) {
                    // Nothing will load, so the progress bar stops.
                    pb.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeviceListResponse> call, @NonNull Throwable t) {
                // With no device list there is nothing to request, so the load stops and the
                // progress bar is hidden.
                pb.setVisibility(View.GONE);
                Log.d("de_fail", "onFailure: " + t.getMessage());
            }
        });
    }

    public void callDeviceLocationApi(RequestBody bodyRequest) {

        ApiClient.getService().getLocation(bodyRequest).enqueue(new Callback<LocationModel>() {
            @Override
            public void onResponse(@NonNull Call<LocationModel> call, @NonNull Response<LocationModel> response) {
                Log.d("device list", "onResponse: Auto Refereshed");
                // The progress bar is hidden before parsing, so it stops even if the JSON handling
                // below throws.
                pb.setVisibility(View.GONE);
                runningList.clear();
                try {
                    // The Response is serialized with Gson and body.list is read back. A reply
                    // without a body throws JSONException and leaves the views as they were.
                    JSONArray obj = new JSONObject(new Gson().toJson(response)).getJSONObject("body").getJSONArray("list");

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject jsonObject = obj.getJSONObject(i);

                        // Entries with a missing or null vehicleStatus are skipped. The match
                        // ignores case, so "moving" and "MOVING" also qualify, while any other
                        // status is left out.
                        if (!jsonObject.isNull("vehicleStatus")) {
                            if (jsonObject.get("vehicleStatus").toString().equalsIgnoreCase("Moving")) {
                                runningList.addAll(Collections.singleton(jsonObject));

                                // Longitude is read whenever latitude is present. An entry without
                                // longitude then throws JSONException, which ends the loop, so the
                                // views are not updated.
                                if (!jsonObject.isNull("latitude")) {
                                    lat = jsonObject.get("latitude").toString();
                                    lng = jsonObject.get("longitude").toString();

                                }

                            }
                        }
                    }

                    // The reply may come after the fragment is gone, when getActivity() is null.
                    if (getActivity() == null) {
                        return;
                    }
                    // The count is the size of runningList. For example, 2 moving entries show "2
                    // " followed by the running string resource.
                    numOfVehicle.setText(runningList.size() + " " + getActivity().getString(R.string.running));
                    // A new adapter over runningList is built for each reply and set after the
                    // layout manager.
                    CommonAdapter commonAdapter = new CommonAdapter(runningList, getActivity());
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
                geocoder = new Geocoder(getActivity(), Locale.getDefault());
                search_edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        String filterString = search_edt.getText().toString();      //get the text in the EditText
                        // Three or more characters filter locally by deviceName, ignoring case.
                        // For example, "bus" matches "School Bus 2". Two or fewer characters,
                        // including an empty box, call extractDeviceId and show all moving devices
                        // again.
                        if (filterString != null && filterString.length() >= 3) {
                            sort_runningList.clear();

                            for (int i = 0; i < runningList.size(); i++) {

                                try {
                                    // An entry without deviceName throws JSONException. The
                                    // exception is logged and only that entry is skipped.
                                    if (runningList.get(i).get("deviceName").toString().toLowerCase().contains(filterString.toLowerCase())) {
                                        sort_runningList.add(runningList.get(i));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // The filtered rows replace the current adapter, but runningList is
                            // untouched, so widening the search still finds every moving device.
                            CommonAdapter commonAdapter = new CommonAdapter(sort_runningList, getActivity());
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
