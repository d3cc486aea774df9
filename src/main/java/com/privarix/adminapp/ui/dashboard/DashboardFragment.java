/*
 * Builds the dashboard screen in three steps: onCreateView inflates the layout and colours the
 * header from a saved colour code, onStart looks up the count views, and onResume loads the
 * company name, logo and tracking counts and sets the tap handlers. getDashboardData fetches a
 * JSON array for the saved user ID, tallies it into the count fields, writes the counts to the
 * text views and draws a three-slice pie chart. Tapping a count or its pie slice sets the static
 * valueToGo and opens TrackingListActivity. Both network calls are asynchronous Retrofit
 * callbacks, and a failed call changes nothing on screen.
 */
package com.privarix.adminapp.ui.dashboard;

import static android.content.ContentValues.TAG;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.privarix.adminapp.MainActivity;
import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.TrackingListActivity;
import com.privarix.adminapp.retrofit.ApiClient;
import com.privarix.adminapp.ui.BaseFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields are set in onCreateView and onStart and then used by the network callbacks, so
 * those callbacks rely on both methods having run first.
 */
public class DashboardFragment extends BaseFragment {

    private DashboardViewModel dashboardViewModel;
    private PieChartView ll_view;
    private PieChartView pieChartView;
    private String running,idle1,stopped;
    /**
     * This field is public and static, so the chosen list is shared through the class rather than
     * passed as an Intent extra. The tap handlers set 0 for the running count, 1 for stopped and 2
     * for the offline (idle) count.
     */
    public static int valueToGo;
    /**
     * These are filled by getDashboardData.
     */
    private int runningCount=0,stoppedCount=0,offlineCount=0,serviceCount=0,renewalCount=0;
    public RelativeLayout header_bg;
    private TextView renewal,header_center,stop,service,idle,task,run,txt_name;
   public ImageView img_logo;
    private View root;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        dashboardViewModel =
                ViewModelProviders.of(this).get(DashboardViewModel.class);
        root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        pieChartView = root.findViewById(R.id.chart);

        ImageView iv = root.findViewById(R.id.iv_header);
        header_bg = root.findViewById(R.id.header_bg);
        header_center = root.findViewById(R.id.header_center);
        txt_name =  root.findViewById(R.id.txt_name);
        img_logo =  root.findViewById(R.id.img_logo);

        // Deep purple with white text is the default, so a missing colorCode, or any value other
        // than 1 to 4, keeps this look.
        header_center.setTextColor(getResources().getColor(R.color.white));
        header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));


        // The stored code is compared as text, ignoring case, and each of 1 to 4 picks one header
        // background. For example, "3" gives indigo_pink, and the text stays white in every case.
        if (PrefsHelper.getPrefsHelper().getPref("colorCode")!= null) {
            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("1")){
                header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }

            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("2")){
                header_bg.setBackgroundColor(getResources().getColor(R.color.pink_bluegrey));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }

            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("3")){
                header_bg.setBackgroundColor(getResources().getColor(R.color.indigo_pink));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }

            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("4")){
                header_bg.setBackgroundColor(getResources().getColor(R.color.purple_green));
                header_center.setTextColor(getResources().getColor(R.color.white));
            }

        }

        // Header icon toggles the side menu drawer
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.drawerLayout.isDrawerOpen(MainActivity.sideMenu)) {

                    MainActivity.drawerLayout.closeDrawer(MainActivity.sideMenu);

                } else {

                    MainActivity.drawerLayout.openDrawer(MainActivity.sideMenu);

                }
            }
        });

        return root;
    }



    @Override
    public void onStart() {
        super.onStart();

        // These views are looked up here, after onCreateView has set root. onResume always follows
        // onStart, so its listeners and the fetch callback find these fields set.
        run = root.findViewById(R.id.run);
        idle = root.findViewById(R.id.idle);
        stop = root.findViewById(R.id.stop);
        renewal = root.findViewById(R.id.renewal);
        task = root.findViewById(R.id.task);
        service = root.findViewById(R.id.service);

        ll_view = root.findViewById(R.id.chart);
    }
    /**
     * Requests dashboard data for the saved userID; concatenating with "" turns a missing pref
     * into the text "null". The callback runs on the main thread, where it recounts, updates five
     * text views and rebuilds the pie chart.
     */
    public void getDashboardData(){

        ApiClient.getService().getDashBoardTracking(""+ PrefsHelper.getPrefsHelper().getPref("userID")).enqueue(new Callback<JsonArray>() {

            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {

                JsonArray data = response.body();
                 // The counts are reset before parsing, so a null body or a missing chip shows 0
                 // rather than the previous value.
                 runningCount=0; stoppedCount=0; offlineCount=0; serviceCount=0; renewalCount=0;

                if(data!=null) {
                    for (int i = 0; i < data.size(); i++) {
                        try {
                            // The Gson array is turned back into text and parsed again with
                            // org.json, whose get() returns an Integer for small whole numbers.
                            // That is why chipId is compared with equals(1) and not with a string.
                            JSONArray exp = new JSONArray(data.toString());

                            for (int h = 0; h < exp.length(); h++) {
                                JSONObject obj = new JSONObject(exp.get(i).toString());


                                // chipId 1 holds the status counts, told apart by name; chipId 2
                                // is the service count and chipId 4 the renewal count. Any other
                                // chipId is ignored. For example, chipId 1 with name "Stopped" and
                                // value 3 sets stoppedCount to 3.
                                if (obj.get("chipId").equals(1)) {

                                    if (obj.get("name").equals("Running")) {
                                        // The value is read through toString, so it parses whether
                                        // it arrives as a number or as a numeric string.
                                        runningCount = Integer.valueOf(obj.get("value").toString());

                                    }

                                    if (obj.get("name").equals("Stopped")) {

                                        stoppedCount = Integer.valueOf(obj.get("value").toString());
                                    }

                                    if (obj.get("name").equals("Offline")) {

                                        offlineCount = Integer.valueOf(obj.get("value").toString());
                                    }
                                }

                                if (obj.get("chipId").equals(2)) {

                                    serviceCount = Integer.valueOf(obj.get("value").toString());
                                }

                                if (obj.get("chipId").equals(4)) {

                                    renewalCount = Integer.valueOf(obj.get("value").toString());
                                }


                            }


                        } catch (JSONException e) {
                            // A missing key throws JSONException, which is printed; the outer loop
                            // then goes on and keeps any counts already set.
                            e.printStackTrace();
                        }

                    }
                }

                Log.d(TAG, "onResponse: "+runningCount+"   "+stoppedCount+"  "+offlineCount);


                run.setText(""+runningCount);
                stop.setText(""+stoppedCount);
                idle.setText(""+offlineCount);
                service.setText(""+serviceCount);
                renewal.setText(""+renewalCount);
                task.setText("--");
                List<SliceValue> values1 = new ArrayList<>();

                PieChartData data1 = new PieChartData(values1);

                // The order in which slices are added fixes the arc index the touch listener gets:
                // 0 is running, 1 is offline and 2 is stopped.
                SliceValue sv = new SliceValue(runningCount, Color.parseColor("#6adc34")).setLabel(String.valueOf(runningCount));
                values1.add(sv);
                SliceValue sv1 = new SliceValue(offlineCount, Color.parseColor("#ff7258")).setLabel(String.valueOf(offlineCount));
                values1.add(sv1);
                SliceValue sv2 = new SliceValue(stoppedCount, Color.parseColor("#0000FF")).setLabel(String.valueOf(stoppedCount));
                values1.add(sv2);

                data1.setHasLabels(true);
                data1.setSlicesSpacing(7);
                // The centre shows the total. For example, counts 5, 2 and 3 show "10".
                data1.setHasCenterCircle(true).setCenterText1(String.valueOf(runningCount+offlineCount+stoppedCount));



                pieChartView.setPieChartData(data1);

            }

            // Failures are ignored, so the counts and chart keep what the last successful response
            // set.
            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
            }
        });



    }

    /**
     * Runs getDashboardData every 2000 ms; each run fetches and then posts itself again, so once
     * called it repeats with no stop condition in this class. new Handler() binds to the calling
     * thread's Looper, so the caller must be on a thread that has one, such as the main thread.
     */
    private void doTheAutoRefresh() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getDashboardData();
                doTheAutoRefresh();
            }
        }, 2000);
    }
    @Override
    public void onResume(){
        super.onResume();

        // Both fetches run again on every resume, so coming back from TrackingListActivity
        // refreshes the name, logo and counts.
        getNameAndLogo();
        getDashboardData();
        // The listeners are set again on each resume; a new listener replaces the old one, so they
        // do not pile up.
        run.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), TrackingListActivity.class);
                valueToGo = 0;
                startActivity(i);
            }
        });

        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), TrackingListActivity.class);
                valueToGo = 1;
                startActivity(i);
            }
        });

        idle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), TrackingListActivity.class);
                valueToGo = 2;
                startActivity(i);
            }
        });

        // Arc indexes follow the slice order in getDashboardData. So arc 1 (offline) maps to 2 and
        // arc 2 (stopped) maps to 1, the same values the idle and stop views set.
        pieChartView.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {
                Log.d(TAG, "onValueSelected: "+arcIndex+"  "+value);
                if(arcIndex==0)
                {

                    Intent i = new Intent(getActivity(), TrackingListActivity.class);
                    valueToGo = 0;
                    startActivity(i);
                }

                if(arcIndex==1)
                {

                    Intent i = new Intent(getActivity(), TrackingListActivity.class);
                    valueToGo = 2;
                    startActivity(i);
                }

                if(arcIndex==2)
                {

                    Intent i = new Intent(getActivity(), TrackingListActivity.class);
                    valueToGo = 1;
                    startActivity(i);
                }
            }

            @Override
            public void onValueDeselected() {

            }
        });
    }

    /**
     * Fetches the company name and logo URL for the saved userID, shows both, and stores the name
     * under comp_name.
     */
    public void getNameAndLogo(){
        ApiClient.getService().getLogo(""+PrefsHelper.getPrefsHelper().getPref("userID")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if(response.body()!=null) {

                    // toString gives the JSON form with its quotes, such as "\"North Depot\"", and
                    // replace strips every double quote to leave North Depot. Any quotes inside
                    // the name are removed as well.
                    txt_name.setText(response.body().get("name").toString().replace("\"", ""));
                    PrefsHelper.getPrefsHelper().savePref("comp_name", txt_name.getText().toString());
                    final String logo = response.body().get("logo").getAsString();
                    // Downloaded off the main thread, where Android forbids network access.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(logo);
                                // decodeStream returns null for data it cannot decode, which
                                // clears the logo. A network error goes to the IOException catch
                                // instead and leaves the old image in place.
                                final Bitmap bitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                                // post runs the update on the UI thread, because views must not be
                                // changed from this background thread.
                                img_logo.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        img_logo.setImageBitmap(bitmap);
                                    }
                                });
                            } catch(IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

}
