/*
 * Builds the fleet screen: a header tinted from a stored theme code, a header icon that opens or
 * closes the side drawer held by MainActivity, and a tab strip tied to a pager of child fragments.
 * The view is inflated and themed in onCreateView, and the pager is wired in onViewCreated, once
 * the view exists. The drawer toggle reads MainActivity's static drawerLayout and sideMenu fields,
 * so both must be set before the icon is tapped.
 */
package com.privarix.adminapp.ui.fleetManagment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.privarix.adminapp.MainActivity;
import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.adapter.ViewPagerAdapter;
import com.privarix.adminapp.ui.BaseFragment;
import com.google.android.material.tabs.TabLayout;

public class FleetFragment extends BaseFragment {

    private FViewModel fleetViewModel;
    private View root;
    public ImageView iv_header;
    public RelativeLayout header_bg;
    private TextView header_center;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        fleetViewModel =
                ViewModelProviders.of(this).get(FViewModel.class);
        root = inflater.inflate(R.layout.fragment_fleet, container, false);
        iv_header = root.findViewById(R.id.iv_header);

        header_bg = root.findViewById(R.id.header_bg);
        // These defaults remain when no code is stored or the code is not 1 to 4.
        header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));
        header_center=root.findViewById(R.id.header_center);
        header_center.setTextColor(getResources().getColor(R.color.white));

        // Apply the header theme stored in preferences
        if(PrefsHelper.getPrefsHelper().getPref("colorCode")!=null) {
            // Codes are matched as text, so only one branch can match, and the header text stays
            // white in all four.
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
                // The toggle follows the drawer's current state: a tap while it is open closes it,
                // and any other tap opens it.
                if(MainActivity.drawerLayout.isDrawerOpen(MainActivity.sideMenu)){
                    MainActivity.drawerLayout.closeDrawer(MainActivity.sideMenu);
                }else {
                    MainActivity.drawerLayout.openDrawer(MainActivity.sideMenu);

                }
            }
        });

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager viewPager=root.findViewById(R.id.viewpager);
        TabLayout tabLayout=root.findViewById(R.id.tablayout);

        // The tabs are linked before the adapter is set. TabLayout follows the pager's adapter
        // change and builds its tabs from the new adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        // The child fragment manager makes the pages children of this fragment, so they are kept
        // and removed with it rather than with the activity.
        ViewPagerAdapter viewpagerAdapter=new ViewPagerAdapter(getActivity(),getChildFragmentManager());
        viewPager.setAdapter(viewpagerAdapter);

    }
}
