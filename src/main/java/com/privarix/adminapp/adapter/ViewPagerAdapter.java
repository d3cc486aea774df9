/*
 * Supplies the two pages of the fleet tab strip: a new VehicleFragment or DriverFragment for each
 * position, with a localized title.
 */
package com.privarix.adminapp.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privarix.adminapp.R;
import com.privarix.adminapp.ui.fleetManagment.DriverFragment;
import com.privarix.adminapp.ui.fleetManagment.VehicleFragment;

/**
 * FleetFragment's pages: 0 vehicles, 1 drivers.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TAB_TITLES = new int[]{R.string.vehicles, R.string.drivers};
    private final Context mContext;

    public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * Every position except 0 yields DriverFragment; a getCount of 2 keeps requests to 0 and 1.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new VehicleFragment();
        }
        return new DriverFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from string resources, so they follow the locale of mContext.
        return mContext.getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
