/*
 * Exercises the fleet screen against the stub server. It covers the vehicle tab's count, rows and
 * name search, the driver tab's rows, and leaving the screen while requests are pending or
 * failing. It also checks which list VehicleAdapter counts when given one or both.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privarix.adminapp.adapter.VehicleAdapter;
import com.privarix.adminapp.model.DriverModel;
import com.privarix.adminapp.model.VehicleListModel;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FleetTest extends AppTestBase {

    private static View fleet() {
        MainActivity main = signedIn();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_fleet);
        shadowOf(Looper.getMainLooper()).idle();
        return screen(main).getView();
    }

    @Test
    public void vehiclesTabCountsListsAndSearchesByVehicleName() {
        View fleet = fleet();
        // The count is still "6 Vehicles" after filtering (see the last assertion), so it reflects
        // the fleet, not the rows shown.
        waitFor("vehicle count", () -> "6 Vehicles".equals(text(fleet, R.id.num)));
        waitForText(fleet, "Truck 01");
        waitForText(fleet, "Licence plate: MH12AB1011");

        // Two characters leave the list whole; from three it narrows to matching vehicle names.
        EditText search = fleet.findViewById(R.id.search_edt);
        RecyclerView rows = fleet.findViewById(R.id.rec_view);
        // Keeping the current adapter lets the test notice a new fetch, because a changed search
        // text makes the fragment install a different adapter object.
        Object shown = rows.getAdapter();
        search.setText("va");
        waitFor("fetched again", () -> rows.getAdapter() != shown);
        waitForText(fleet, "Truck 01");
        search.setText("van");
        // Waiting for Truck 01 to disappear, rather than for the vans to appear, keeps the test
        // from passing on the old unfiltered list, where the vans already show.
        waitFor("filtered rows", () -> textView(fleet, "Truck 01") == null);
        waitForText(fleet, "Van 02");
        waitForText(fleet, "Van 06");
        assertEquals("6 Vehicles", text(fleet, R.id.num));
    }

    @Test
    public void driversTabListsTheDrivers() {
        View fleet = fleet();
        ((ViewPager) fleet.findViewById(R.id.viewpager)).setCurrentItem(1);

        waitForText(fleet, "Ravi Kulkarni");
        waitForText(fleet, "Neha Joshi");
        waitForText(fleet, "Driver ID: 205");
    }

    @Test
    public void leavingBeforeTheRepliesOrTheirFailureIsHarmless() {
        MainActivity main = signedIn();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // While whileServerWaits runs, the server sends no reply, so the fragment is created and
        // destroyed with its requests still open. deliverReplies then lets those replies reach a
        // fragment that is gone, and the test passes if nothing throws.
        whileServerWaits(() -> openFleetAndLeave(nav));
        deliverReplies();

        // In the second round the server is stopped while requests are pending, so those calls end
        // in failure callbacks, again after the fragment has left.
        whileServerWaits(() -> {
            openFleetAndLeave(nav);
            stopServer();
        });
        deliverReplies();
    }

    /**
     * Idling after each switch makes the navigation commit, so the fleet fragment really is
     * created and then destroyed.
     */
    private static void openFleetAndLeave(BottomNavigationView nav) {
        nav.setSelectedItemId(R.id.navigation_fleet);
        shadowOf(Looper.getMainLooper()).idle();
        nav.setSelectedItemId(R.id.navigation_home);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adapterShowsVehiclesWhenGivenBoth() {
        Gson gson = new Gson();
        ArrayList<VehicleListModel> vehicles = gson.fromJson(
                "[{\"deviceId\":11,\"deviceName\":\"Truck 01\",\"vehicleName\":\"Lorry\",\"licensePlate\":\"MH12AB1011\"}]",
                new TypeToken<ArrayList<VehicleListModel>>() { }.getType());
        ArrayList<DriverModel> drivers = gson.fromJson(
                "[{\"driverId\":201,\"driverName\":\"Ravi\"},{\"driverId\":202,\"driverName\":\"Sunil\"}]",
                new TypeToken<ArrayList<DriverModel>>() { }.getType());

        // With both lists the count is the single vehicle. With vehicles null it falls back to the
        // two drivers, so one adapter class serves either tab.
        assertEquals(1, new VehicleAdapter(RuntimeEnvironment.getApplication(), vehicles, drivers).getItemCount());
        assertEquals(2, new VehicleAdapter(RuntimeEnvironment.getApplication(), null, drivers).getItemCount());
    }
}
