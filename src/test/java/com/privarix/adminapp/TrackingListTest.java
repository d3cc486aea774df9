/*
 * Tests the tracking list, which splits devices into running, stopped and offline tabs.
 * trackingList() signs in, sets DashboardFragment.valueToGo to choose the opening tab and builds
 * the activity. page() then finds a tab's view by fragment type, and row() finds a device's row by
 * its "Name: " text; LiveTripTest and VehicleMapTest reuse all three helpers. The tests cover the
 * dashboard tile opening the stopped tab, each tab holding only devices in its state, the search
 * box, leaving before replies arrive, and a recycled row not keeping a stale area.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privarix.adminapp.adapter.CommonAdapter;
import com.privarix.adminapp.fragments.IdleFragment;
import com.privarix.adminapp.fragments.RunningFragment;
import com.privarix.adminapp.fragments.StoppedFragment;
import com.privarix.adminapp.ui.dashboard.DashboardFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TrackingListTest extends AppTestBase {

    /**
     * The fragment types of the three tabs; the teardown test visits every one before destroying
     * the activity.
     */
    private static final List<Class<? extends Fragment>> TABS = Arrays.asList(RunningFragment.class, StoppedFragment.class, IdleFragment.class);

    /** The tracking list as the dashboard opens it, on the given tab. */
    static TrackingListActivity trackingList(int tab) {
        signedIn();
        // valueToGo is a static field set before the activity is built, and it stays set for any
        // later build in the same test.
        DashboardFragment.valueToGo = tab;
        return Robolectric.buildActivity(TrackingListActivity.class).setup().get();
    }

    static View page(TrackingListActivity list, Class<? extends Fragment> type) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The row of the named device, once the page shows it. */
    static View row(View page, String name) {
        // Waiting first makes sure the text exists somewhere on the page before the laid-out rows
        // are scanned.
        waitForText(page, "Name: " + name);
        RecyclerView rows = page.findViewById(R.id.rec_view);
        // Only rows currently laid out are children of the RecyclerView, so a device scrolled out
        // of view is not found here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (textView(rows.getChildAt(i), "Name: " + name) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(name + " has no row");
    }

    @Test
    public void stoppedTileOpensTheStoppedTabWithNamesAndAreas() {
        MainActivity main = signedIn();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        // The dashboard's stop tile must open the list on the stopped tab.
        screen(main).getView().findViewById(R.id.stop).performClick();
        TrackingListActivity list = next(TrackingListActivity.class);

        // Page index 1 is the stopped tab.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewpager)).getCurrentItem());
        View stopped = page(list, StoppedFragment.class);
        waitForText(stopped, "Name: Car 03");
        waitForText(stopped, "Name: Tracker 04");
        // The count of 2 covers Car 03 and Tracker 04.
        assertEquals("2 Stopped", text(stopped, R.id.stopVe));
        // The area is shown with the quotes around it.
        waitForText(stopped, "Area: \"Swargate, Pune, Maharashtra, India\"");
    }

    @Test
    public void eachTabKeepsOnlyItsState() {
        TrackingListActivity list = trackingList(0);
        View running = page(list, RunningFragment.class);
        View offline = page(list, IdleFragment.class);

        waitFor("running count", () -> "4 Running".equals(text(running, R.id.numOfVehicle)));
        for (String name : new String[]{"Truck 01", "Van 02", "Van 06", "Pickup 07"}) {
            waitForText(running, "Name: " + name);
        }
        // Car 03 is stopped, so it must not appear on the running tab.
        assertNull(textView(running, "Name: Car 03"));
        waitFor("offline count", () -> "1 Offline".equals(text(offline, R.id.idleVe)));
        waitForText(offline, "Name: Bus 05");
        assertNull(textView(offline, "Name: Truck 01"));
    }

    @Test
    public void searchFiltersByNameFromThreeCharacters() {
        TrackingListActivity list = trackingList(0);
        View running = page(list, RunningFragment.class);
        waitForText(running, "Name: Van 06");
        EditText search = running.findViewById(R.id.edtSearch);
        RecyclerView rows = running.findViewById(R.id.rec_view);
        // The current adapter is kept so that a different adapter later proves the tab was fetched
        // again.
        Object shown = rows.getAdapter();

        // Under three characters the whole tab is fetched again.
        search.setText("va");
        // The two characters "va" must make the tab swap in a new adapter from a fresh fetch,
        // which still includes Truck 01.
        waitFor("fetched again", () -> rows.getAdapter() != shown);
        waitForText(running, "Name: Truck 01");
        // The mixed-case "vAn" still matches both vans while dropping Truck 01, so matching
        // ignores case.
        search.setText("vAn");
        waitFor("filtered rows", () -> textView(running, "Name: Truck 01") == null);
        assertNotNull(textView(running, "Name: Van 02"));
        assertNotNull(textView(running, "Name: Van 06"));
        // The count keeps the whole tab.
        assertEquals("4 Running", text(running, R.id.numOfVehicle));
    }

    @Test
    public void leavingBeforeTheRepliesArriveIsHarmless() {
        signedIn();
        DashboardFragment.valueToGo = 0;
        whileServerWaits(() -> {
            // Every tab is created and then the activity is destroyed while replies are still
            // outstanding, so each reply lands after its view is gone.
            ActivityController<TrackingListActivity> controller = Robolectric.buildActivity(TrackingListActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            for (Class<? extends Fragment> tab : TABS) {
                page(controller.get(), tab);
            }
            controller.pause().stop().destroy();
        });
        // The test passes if delivering the outstanding replies throws nothing.
        deliverReplies();
    }

    @Test
    public void aRecycledRowShowsNoAreaOfTheDeviceItShowedBefore() throws Exception {
        TrackingListActivity list = trackingList(1);
        View stopped = page(list, StoppedFragment.class);
        waitForText(stopped, "Name: Car 03");
        RecyclerView rows = stopped.findViewById(R.id.rec_view);
        // Car 03 has coordinates to look up, and Tracker 09 has none.
        ArrayList<JSONObject> devices = new ArrayList<>(Arrays.asList(
                new JSONObject("{\"deviceName\":\"Car 03\",\"latitude\":18.5018,\"longitude\":73.8636}"),
                new JSONObject("{\"deviceName\":\"Tracker 09\"}")));
        CommonAdapter adapter = new CommonAdapter(devices, list);
        // A holder is made directly against the list's RecyclerView and then bound twice, as
        // recycling would.
        CommonAdapter.ViewHolder holder = adapter.onCreateViewHolder(rows, 0);

        // The row is bound again before the first device's area lookup answers.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // The reply for Car 03's area only arrives now, after the holder already shows Tracker 09.
        deliverReplies();
        assertEquals("Name: Tracker 09", text(holder.itemView, R.id.txtName));
        // An empty area shows the late reply was not written into the reused row.
        assertEquals("", text(holder.itemView, R.id.txtArea));
    }
}
