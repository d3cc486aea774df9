/*
 * Shows a tabbed pager of tracking lists under a header coloured from the stored colorCode.
 * onCreate wires the back button and header colours, onStart binds the pager and tab bar, and
 * onResume installs a fresh TrackingListAdapter and jumps to the page index held in
 * DashboardFragment.valueToGo. Unlike the other screens shown, it extends AppCompatActivity
 * directly.
 */
package com.privarix.adminapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.privarix.adminapp.adapter.TrackingListAdapter;
import com.privarix.adminapp.ui.dashboard.DashboardFragment;
import com.google.android.material.tabs.TabLayout;

public class TrackingListActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView header_center;
    public RelativeLayout header_bg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_list);

        ImageView iv_header = findViewById(R.id.iv_header);
        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        header_bg = findViewById(R.id.header_bg);
        // Defaults to deep purple with white text. Codes 1 to 4 then pick the matching colour; any
        // other value keeps the default.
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


    }


    @Override
    protected void onStart() {
        super.onStart();
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tablayout);
        // Keeps up to three pages on each side of the current one alive, so swiping between nearby
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        // Tabs are linked before an adapter exists. The TabLayout listens for adapter changes and
        // fills its tabs once onResume sets one.
        tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is built on every resume, so the selected tab is reset to valueToGo each
        // time the screen returns to the foreground.
        TrackingListAdapter pageAdapter = new TrackingListAdapter(TrackingListActivity.this, getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        pageAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(DashboardFragment.valueToGo);
    }
}
