/*
 * Lists the stored user's vehicles with a count, a header tinted from a stored theme code, and a
 * search box that narrows the list by name. Every resume fetches the full list with Retrofit into
 * vehicleModelArrayList and shows it. Typing three or more characters filters that list locally
 * into sort_vehicleModelArrayList, while shorter text calls onResume to fetch and show the full
 * list again. Each change of data builds a new VehicleAdapter instead of updating the old one.
 */
package com.privarix.adminapp.ui.fleetManagment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.adapter.VehicleAdapter;
import com.privarix.adminapp.model.VehicleList;
import com.privarix.adminapp.model.VehicleListModel;
import com.privarix.adminapp.retrofit.ApiClient;
import com.privarix.adminapp.ui.BaseFragment;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleFragment extends BaseFragment {


    private RecyclerView recyclerView;
    /**
     * Only the filtered list is created here. The full list is created afresh on every resume,
     * before the search box can be used.
     */
    private ArrayList<VehicleListModel> vehicleModelArrayList,sort_vehicleModelArrayList = new ArrayList<>();
    private VehicleAdapter vehicleAdapter;
    private EditText search_edt;
    private TextView header_center;
    View root;
    private TextView num;
    private Spinner spin;
    public RelativeLayout header_bg;
    String[] vehicleSort = new String[] {
            "Vehicle Name","Vehicle List"
    };
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        root = inflater.inflate(R.layout.fragment_vehicle, container, false);
        recyclerView = root.findViewById(R.id.rec_view);
        spin=root.findViewById(R.id.spinner);
        num=root.findViewById(R.id.num);
        search_edt = root.findViewById(R.id.search_edt);
        header_bg = root.findViewById(R.id.header_bg);
        // These defaults remain when no code is stored or the code is not 1 to 4, and the count
        // text then keeps its layout color.
        header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));
        header_center=root.findViewById(R.id.header_center);
        header_center.setTextColor(getResources().getColor(R.color.white));

        // Apply the header theme stored in preferences
        if(PrefsHelper.getPrefsHelper().getPref("colorCode")!=null) {
            // Besides the header, each theme also colors the vehicle count in the theme's main
            // color, while the header text stays white.
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("1")) {
                header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));
                num.setTextColor(getResources().getColor(R.color.deep_purple));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("2")) {
                header_bg.setBackgroundColor(getResources().getColor(R.color.pink_bluegrey));
                num.setTextColor(getResources().getColor(R.color.pink_bluegrey));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("3")) {
                header_bg.setBackgroundColor(getResources().getColor(R.color.indigo_pink));
                num.setTextColor(getResources().getColor(R.color.indigo_pink));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }
            if (PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("4")) {
                header_bg.setBackgroundColor(getResources().getColor(R.color.purple_green));
                num.setTextColor(getResources().getColor(R.color.purple_green));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }

        }

        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getContext is non-null here because the view has just been created for an attached
        // fragment.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getContext(),android.R.layout.simple_spinner_item,vehicleSort);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin.setAdapter(adapter);
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spin.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spin.setSelection(1);
            }

        });

        search_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box itself, which holds the same text as s.
                String text = search_edt.getText().toString();

                // Filter locally from three characters on, otherwise reload the full list
                if (text != null && text.length() >= 3) {
                    // The filtered list is reused, so it is emptied first; otherwise matches from
                    // earlier keystrokes would remain.
                    sort_vehicleModelArrayList.clear();


                    for (int i = 0; i < vehicleModelArrayList.size(); i++) {

                        // This is a case-insensitive substring match. Typing "tru" keeps a vehicle
                        // named "Truck 7" and also one named "Struct", while "ab" (two characters)
                        // skips filtering and reloads.
                        if (vehicleModelArrayList.get(i).getVehicleName().toLowerCase().contains(text.toLowerCase())) {
                            sort_vehicleModelArrayList.add(vehicleModelArrayList.get(i));
                        }
                    }

                    // The filtered list goes in the adapter's second argument with null for the
                    // third, the same slot the full list uses.
                    vehicleAdapter = new VehicleAdapter( getActivity(),sort_vehicleModelArrayList,null);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(vehicleAdapter);
                }else {
                    // This covers a cleared box and text of one or two characters. onResume sends
                    // a new request and redraws the full list when it replies, so each such
                    // keystroke costs a network call.
                    onResume();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new list is made on each resume. Until the reply fills it, a search filters an empty
        // list and shows nothing.
        vehicleModelArrayList=new ArrayList<>();
       // Concatenation turns the user ID into text, so an absent preference is sent as the text
       // null.
       ApiClient.getService().getVehicleList(""+PrefsHelper.getPrefsHelper().getPref("userID")).enqueue(new Callback<VehicleList>() {
           @Override
           public void onResponse(Call<VehicleList> call, Response<VehicleList> response) {
               // The reply may come after the fragment is gone, when getActivity() is null.
               if(null!=response.body() && getActivity() != null) {
                   // A reply without a list, or an error status with a null body, leaves the count
                   // and the previous adapter in place.
                   if(null!=response.body().getList()) {

                       // Short searches can start several requests whose replies land on the same
                       // current list. Clearing before adding keeps a later reply from appending
                       // duplicates.
                       vehicleModelArrayList.clear();
                       vehicleModelArrayList.addAll(response.body().getList());
                       // With 12 vehicles, the count reads 12 followed by a space and the vehicles
                       // string resource.
                       num.setText(vehicleModelArrayList.size()+" "+getActivity().getString(R.string.vehicles));
                       vehicleAdapter=new VehicleAdapter(getActivity(),vehicleModelArrayList,null);
                       recyclerView.setHasFixedSize(true);
                       recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                       recyclerView.setAdapter(vehicleAdapter);
                   }
               }
           }

           @Override
           public void onFailure(Call<VehicleList> call, Throwable t) {
               // This runs on transport or conversion failures only, and the toast is skipped once
               // the fragment has lost its activity.
               if (getActivity() != null) {
                   Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
               }
           }
       });
    }
}
