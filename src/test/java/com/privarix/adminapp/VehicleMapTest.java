package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privarix.adminapp.fragments.RunningFragment;
import com.privarix.adminapp.ui.MapActivity;

import java.time.Duration;

import org.junit.Test;

public class VehicleMapTest extends AppTestBase {

    private static String position(View map, String title) {
        ViewGroup entry = (ViewGroup) waitForText(map, title).getParent();
        return ((TextView) entry.getChildAt(2)).getText().toString().trim();
    }

    @Test
    public void mapIconShowsTheVehicleAndTheRefreshMovesIt() {
        TrackingListActivity list = TrackingListTest.trackingList(0);
        View truck = TrackingListTest.row(TrackingListTest.page(list, RunningFragment.class), "Truck 01");
        truck.findViewById(R.id.ivTrack).performClick();
        MapActivity activity = waitForNext(MapActivity.class);
        View map = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();

        String first = position(map, "Truck 01");
        assertEquals(Double.parseDouble(activity.getIntent().getStringExtra("car_lat")), Double.parseDouble(first.split(", ")[0]), 1e-6);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor("moved marker", () -> !first.equals(position(map, "Truck 01")));
        assertEquals(1, count(map, "Truck 01"));
    }
}
