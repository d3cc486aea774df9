/*
 * Shows the stored user's drivers in a list under a header tinted from a stored theme code. The
 * header is colored once, when the view is inflated. The list is fetched again with Retrofit on
 * every resume, so returning to the screen reloads it. Each successful reply builds a new adapter
 * instead of updating the old one, and a reply without a body leaves the list as it was.
 */
package com.privarix.adminapp.ui.fleetManagment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.adapter.VehicleAdapter;
import com.privarix.adminapp.model.DriverModel;
import com.privarix.adminapp.retrofit.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverFragment extends Fragment {


    private RecyclerView recyclerView;
    private ArrayList<DriverModel> driverModelArrayList;
    private VehicleAdapter vehicleAdapter;
    View root;
    private TextView num;
    public RelativeLayout header_bg;
    private TextView header_center;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        root = inflater.inflate(R.layout.fragment_driver, container, false);
        recyclerView = root.findViewById(R.id.rec_view);
        num=root.findViewById(R.id.num);
        header_bg = root.findViewById(R.id.header_bg);
        // Default header colors are set before the stored code is read, so a missing code, or one
        // outside 1 to 4, keeps deep purple with white text.
        header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));
        header_center=root.findViewById(R.id.header_center);
        header_center.setTextColor(getResources().getColor(R.color.white));

        // Apply the header theme stored in preferences
        if(PrefsHelper.getPrefsHelper().getPref("colorCode")!=null) {
            // The stored value is compared as text, so a stored number 2 and the string "2" both
            // pick the second theme. The codes differ, so at most one branch applies, and every
            // branch keeps the header text white.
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

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // String concatenation turns the stored user ID into text, so an absent preference is sent
        // as the text null.
        ApiClient.getService().getDriverList(""+PrefsHelper.getPrefsHelper().getPref("userID")).enqueue(new Callback<List<DriverModel>>() {
            @Override
            public void onResponse(Call<List<DriverModel>> call, Response<List<DriverModel>> response) {
                // Retrofit leaves the body null for error status codes, so those replies change
                // nothing on screen.
                if(null!=response.body()) {
                    driverModelArrayList = new ArrayList<>(response.body());

                    // Drivers go in the adapter's third argument with null in the second, the
                    // reverse of how VehicleFragment passes its vehicles to the same adapter.
                    vehicleAdapter = new VehicleAdapter(getActivity(),null, driverModelArrayList);
                    // The layout manager and adapter are set only once a reply arrives, so until
                    // then the RecyclerView has no layout manager.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(vehicleAdapter);


                }

            }

            @Override
            public void onFailure(Call<List<DriverModel>> call, Throwable t) {
                // Reached only on transport or conversion failures, not on error status codes. The
                // fragment may be gone by then, and getActivity() with it.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
