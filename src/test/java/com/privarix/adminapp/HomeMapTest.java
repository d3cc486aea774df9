/*
 * Checks the home screen's map after sign-in. Every device in DEVICES must appear as a marker
 * entry, and each entry's icon is read back from the bitmap Robolectric recorded. Tapping an entry
 * must start the trip screen with that device's JSON. The second test advances the main looper's
 * clock to show that markers are fetched again at 45 seconds and replace the old ones rather than
 * adding to them. Marker entries are found through their title text, and the icon is the entry's
 * first child.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeMapTest extends AppTestBase {

    /**
     * Every title the map must show; after the refetch each one must still appear exactly once.
     */
    private static final String[] DEVICES = {"Truck 01", "Van 02", "Car 03", "Tracker 04", "Bus 05", "Van 06", "Pickup 07"};

    private static View map(MainActivity main) {
        return screen(main).getChildFragmentManager().findFragmentById(R.id.map).getView();
    }

    /** The resource that the marker entry's icon was drawn from. */
    private static String icon(View map, String title) {
        // The title's parent is taken as the whole marker entry and its child 0 as the image, so
        // reordering the entry's views breaks this lookup.
        ViewGroup entry = (ViewGroup) textView(map, title).getParent();
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) entry.getChildAt(0)).getDrawable();
        // Robolectric's shadow bitmap keeps a description of how the bitmap was made, which
        // includes the drawable resource name matched below.
        return shadowOf(icon.getBitmap()).getDescription();
    }

    @Test
    public void everyPlacedDeviceGetsAMarkerInTheColourOfItsState() throws Exception {
        MainActivity main = signedIn();
        View map = map(main);
        for (String device : DEVICES) {
            // Waiting for every marker, not only the three checked, makes sure the first fetch has
            // finished before icons are read.
            waitForText(map, device);
        }

        assertTrue(icon(map, "Truck 01").contains("ic_car_green_1"));
        assertTrue(icon(map, "Car 03").contains("ic_car_blue_1"));
        assertTrue(icon(map, "Bus 05").contains("ic_car_red"));

        ((View) textView(map, "Car 03").getParent()).performClick();
        // The tap must start exactly TrackingActivity, with the device's JSON in the view_detail
        // extra.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrackingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Car 03", new JSONObject(intent.getStringExtra("view_detail")).getString("deviceName"));
    }

    @Test
    public void markersAreFetchedAgainEvery45SecondsAndReplaceTheOldOnes() {
        MainActivity main = signedIn();
        View map = map(main);
        String first = VehicleMapTest.position(map, "Pickup 07");

        // At 44 seconds no refetch has run, so the position is unchanged; one more second reaches
        // the 45-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(44));
        assertEquals(first, VehicleMapTest.position(map, "Pickup 07"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("second fetch", () -> !first.equals(VehicleMapTest.position(map, "Pickup 07")));
        for (String device : DEVICES) {
            // A count of 1 per title shows the old markers were removed rather than left under the
            // new ones.
            assertEquals(device, 1, count(map, device));
        }
    }
}
