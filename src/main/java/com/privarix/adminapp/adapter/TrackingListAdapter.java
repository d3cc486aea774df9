/*
 * Supplies the three pages of a tab strip. It builds a new fragment for each position the pager
 * asks for and a localized title from TAB_TITLES.
 */
package com.privarix.adminapp.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.privarix.adminapp.R;
import com.privarix.adminapp.fragments.IdleFragment;
import com.privarix.adminapp.fragments.RunningFragment;
import com.privarix.adminapp.fragments.StoppedFragment;

/**
 * TrackingListActivity's pages, in the order of DashboardFragment.valueToGo: 0 running, 1 stopped,
 * 2 offline.
 */
public class TrackingListAdapter extends FragmentPagerAdapter {

    /**
     * Its length sets getCount, and its order must match the positions in getItem.
     */
    private static final int[] TAB_TITLES = new int[]{R.string.running, R.string.stopped, R.string.offline};
    private final Context mContext;

    public TrackingListAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    /**
     * Any position other than 0 or 1 gets IdleFragment, the offline tab. Since getCount is 3, the
     * pager asks only for 0 to 2.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new RunningFragment();
        }
        if (position == 1) {
            return new StoppedFragment();
        }
        return new IdleFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // position indexes TAB_TITLES directly, so a position of 3 or more throws
        // ArrayIndexOutOfBoundsException.
        return mContext.getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
