/*
 * Checks the single-vehicle map opened from a running row's track icon. The marker starts at the
 * latitude passed in the car_lat extra, and a refresh after five seconds moves that same marker.
 * Once the marker carries device data, tapping it opens the trip screen. Destroying the screen
 * must stop the refresh, which the test confirms by finding nothing logged under the latlong tag
 * afterwards. position() is also used by HomeMapTest.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privarix.adminapp.fragments.RunningFragment;
import com.privarix.adminapp.ui.MapActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class VehicleMapTest extends AppTestBase {

    /** The position line of the marker entry with the title, once the map shows it. */
    static String position(View map, String title) {
        ViewGroup entry = (ViewGroup) waitForText(map, title).getParent();
        // Child 2 of the entry holds the "latitude, longitude" text that callers split on ", ".
        return ((TextView) entry.getChildAt(2)).getText().toString().trim();
    }

    @Test
    public void mapIconShowsTheVehicleAndTheRefreshMovesIt() throws Exception {
        TrackingListActivity list = TrackingListTest.trackingList(0);
        View truck = TrackingListTest.row(TrackingListTest.page(list, RunningFragment.class), "Truck 01");
        truck.findViewById(R.id.ivTrack).performClick();
        ActivityController<MapActivity> controller = waitForNext(MapActivity.class);
        Intent opened = controller.get().getIntent();
        View map = controller.get().getSupportFragmentManager().findFragmentById(R.id.map).getView();

        String first = position(map, "Truck 01");
        // Only the latitude is compared, to within 1e-6, against the value the row passed in.
        assertEquals(Double.parseDouble(opened.getStringExtra("car_lat")), Double.parseDouble(first.split(", ")[0]), 1e-6);
        // The first marker carries no device data, so tapping it opens nothing.
        ((View) textView(map, "Truck 01").getParent()).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Five seconds of looper time bring the first refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("moved marker", () -> !first.equals(position(map, "Truck 01")));
        // The moved marker replaces the first one, so the title still appears only once.
        assertEquals(1, count(map, "Truck 01"));
        ((View) textView(map, "Truck 01").getParent()).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrackingActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Truck 01", new JSONObject(detail.getStringExtra("view_detail")).getString("deviceName"));

        // Once the screen is left, its refresh stops.
        controller.pause().stop().destroy();
        // Logs are cleared so that only entries written after destruction are counted.
        ShadowLog.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Outstanding replies are delivered as well, so nothing still in flight may log positions
        // either.
        deliverReplies();
        assertTrue(ShadowLog.getLogsForTag("latlong").isEmpty());
    }
}
