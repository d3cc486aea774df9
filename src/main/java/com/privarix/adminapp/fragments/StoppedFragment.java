/*
 * Shows the devices whose vehicleStatus is "Stop" for the user stored under userID, as a count and
 * a searchable list. onViewCreated shows the progress bar and calls extractDeviceId, whose reply
 * supplies the device ids that callDeviceLocationApi posts. The location reply rebuilds
 * stoppedList and binds it to the RecyclerView. Text changes in the search box go through
 * performSearch, which filters stoppedList into sort_stoppedList or reruns the load when fewer
 * than three characters are typed.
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
import com.privarix.adminapp.adapter.CommonAdapter;
import com.privarix.adminapp.model.DeviceListResponse;
import com.privarix.adminapp.model.LocationModel;
import com.privarix.adminapp.retrofit.ApiClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoppedFragment extends Fragment {

    private RecyclerView recyclerView;
    public View root;
    /**
     * Holds the stopped entries of the latest location reply as raw JSONObjects. It is created in
     * onViewCreated, so the load chain and the search must not run before the view exists.
     */
    private ArrayList<JSONObject> stoppedList;
    private TextView numOfVehicle;
    private String s = " ";
    private RequestBody bodyRequest;
    /**
     * The progress bar is shown only for the first load. The callbacks hide it on success, on a
     * parse error or on failure.
     */
    public ProgressBar pb;
    private Geocoder geocoder;
    private EditText search_edt;
    /**
     * Holds the search results. It is refilled on each search of three or more characters and
     * shown through a new adapter.
     */
    private ArrayList<JSONObject> sort_stoppedList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_stopped, container, false);
        numOfVehicle = root.findViewById(R.id.stopVe);
        recyclerView = root.findViewById(R.id.rec_view);
        pb = root.findViewById(R.id.pb);
        search_edt = root.findViewById(R.id.edtSearch);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stoppedList = new ArrayList<>();
        stoppedList.clear();
        pb.setVisibility(View.VISIBLE);
        extractDeviceId();
    }

    private void extractDeviceId() {
        // The stored user id is turned into a string by concatenation, and the device list for
        // that user is requested.
        ApiClient.getService().getDevices(PrefsHelper.getPrefsHelper().getPref("userID") + "").enqueue(new Callback<DeviceListResponse>() {
            @Override
            public void onResponse(@NonNull Call<DeviceListResponse> call, @NonNull Response<DeviceListResponse> response) {

                try {
                    // Serialize the Retrofit response and read its body as plain JSON
                    JSONObject jobj = new JSONObject(new Gson().toJson(response)).getJSONObject("body");
                    JSONObject mainobject = new JSONObject();
                    JSONArray deviceListArray = new JSONArray();
                    JSONArray divice = jobj.getJSONArray("list");
                    for (int i = 0; i < divice.length(); i++) {
                        // Only deviceId is kept from each device entry. For example, ids 5 and 9
                        // produce {"deviceIds":["5","9"]}.
                        deviceListArray.put(divice.getJSONObject(i).get("deviceId").toString());
                    }
                    mainobject.put("deviceIds", deviceListArray);

                    bodyRequest = RequestBody.create(MediaType.parse("application/json"), mainobject.toString());
                    Log.d("mainobject", "onResponse: " + mainobject);

                    // The location call is made only here, after the ids are known. A failed or
                    // unparsable device reply never reaches it.
                    callDeviceLocationApi(bodyRequest);

                } catch (JSONException e) {
                    // Nothing will load, so the progress bar stops.
                    pb.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<DeviceListResponse> call, @NonNull Throwable t) {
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
                pb.setVisibility(View.GONE);
                // The list is emptied first, so each reply replaces the previous entries instead
                // of adding to them.
                stoppedList.clear();
                try {
                    // A reply without a body makes this throw JSONException. The catch below then
                    // skips the count and list update.
                    JSONArray obj = new JSONObject(new Gson().toJson(response)).getJSONObject("body").getJSONArray("list");

                    for (int i = 0; i < obj.length(); i++) {
                        JSONObject jsonObject = obj.getJSONObject(i);
                        // deviceName is read for every entry before the status check; an entry
                        // without it gives "".
                        String vec = jsonObject.optString("deviceName");

                        if (!jsonObject.isNull("vehicleStatus")) {
                            // Only a vehicleStatus equal to "Stop", in any case, is kept. A
                            // missing or null status skips the entry.
                            if (jsonObject.get("vehicleStatus").toString().equalsIgnoreCase("Stop")) {
                                stoppedList.addAll(Collections.singleton(jsonObject));

                                // Longitude is read without its own check when latitude is
                                // present. An entry with latitude but no longitude throws
                                // JSONException, which ends the loop before the views are updated.
                                if (!jsonObject.isNull("latitude")) {
                                    String lat= jsonObject.get("latitude").toString();
                                    String lng= jsonObject.get("longitude").toString();
                                }

                            }
                        }
                    }

                    // The reply may come after the fragment is gone, when getActivity() is null.
                    if (getActivity() == null) {
                        return;
                    }
                    // The count shows the number of stopped entries. For example, 3 entries give
                    // "3 " followed by the stopped string resource.
                    numOfVehicle.setText(stoppedList.size() + " " + getActivity().getString(R.string.stopped));
                    // A fresh adapter over stoppedList is set on each reply, after its layout
                    // manager.
                    CommonAdapter commonAdapter = new CommonAdapter(stoppedList, getActivity());
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    commonAdapter.notifyDataSetChanged();
                    recyclerView.setAdapter(commonAdapter);

                } catch (JSONException e) {
                    pb.setVisibility(View.GONE);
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

        Log.d("ContentValues", "onResume: ");
        {
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
            search_edt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change to the text goes through performSearch, which reads the
                    // EditText itself rather than s.
                    performSearch();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }


    }

    /**
     * performSearch chooses between a local filter and a server reload based on the length of the
     * search text. Three or more characters keep the stopped entries whose deviceName contains the
     * text, ignoring case. For example, "van" matches "Van 12". Shorter text calls
     * extractDeviceId.
     */
    private void performSearch() {
        String filterString = search_edt.getText().toString();      //get the text in the EditText
        if (filterString != null && filterString.length() >= 3) {
            sort_stoppedList.clear();

            for (int i = 0; i < stoppedList.size(); i++) {

                try {
                    // An entry without deviceName throws JSONException. It is logged and skipped,
                    // and the remaining entries are still checked.
                    if (stoppedList.get(i).get("deviceName").toString().toLowerCase().contains(filterString.toLowerCase())) {
                        sort_stoppedList.add(stoppedList.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The filtered rows are shown through a new adapter, while stoppedList stays complete
            // for later searches.
            CommonAdapter commonAdapter = new CommonAdapter(sort_stoppedList, getActivity());
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            commonAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(commonAdapter);
        } else {
            // Shorter text, including an empty box, reloads from the server, and the full stopped
            // list comes back when the location reply arrives.
            extractDeviceId();
        }
    }
}
