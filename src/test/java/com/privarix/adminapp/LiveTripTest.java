/*
 * Covers the trip screen that a row's detail link opens from the tracking list. A running vehicle
 * gets its trip fields filled from the server. A device with no vehicle gets a No Live Trip dialog
 * and no new screen. A vehicle with no running trip gets a No Trip ID toast and empty fields. The
 * second test also opens the trip screen directly with a view_detail extra, as a map marker does,
 * and checks that the dialog's positive button finishes the screen.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privarix.adminapp.fragments.RunningFragment;
import com.privarix.adminapp.fragments.StoppedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LiveTripTest extends AppTestBase {

    /**
     * Reads the body text of a platform-styled dialog through the standard android.R.id.message
     * view.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void detailOpensTheVehiclesLiveTrip() {
        // Tab 0 opens the list on the running tab, where Truck 01 is listed.
        TrackingListActivity list = TrackingListTest.trackingList(0);
        View truck = TrackingListTest.row(TrackingListTest.page(list, RunningFragment.class), "Truck 01");
        truck.findViewById(R.id.txtDetail).performClick();
        TrackingActivity trip = next(TrackingActivity.class);
        View shown = trip.getWindow().getDecorView();

        // Waits on one field filled from the reply; the remaining fields are only asserted once it
        // is there.
        waitFor("trip details", () -> "Ravi Kulkarni".equals(text(shown, R.id.txtDriverName)));
        assertEquals("Truck 01", text(shown, R.id.header_center));
        assertEquals("MH1220150001201", text(shown, R.id.txtLicNo));
        assertEquals("Shivajinagar, Pune", text(shown, R.id.txtSource));
        assertEquals("Overspeed", text(shown, R.id.txtEvent));
        assertEquals("42", text(shown, R.id.txtSpeed));
        assertEquals("3", text(shown, R.id.txtTotalTrips));
        assertEquals("2", text(shown, R.id.txtCTrip));
    }

    @Test
    public void deviceWithoutVehicleHasNoLiveTrip() {
        // Tab 1 opens the list on the stopped tab, where Car 03 and Tracker 04 are listed.
        TrackingListActivity list = TrackingListTest.trackingList(1);
        View tracker = TrackingListTest.row(TrackingListTest.page(list, StoppedFragment.class), "Tracker 04");

        tracker.findViewById(R.id.txtDetail).performClick();
        assertEquals("No Live Trip", message(ShadowDialog.getLatestDialog()));
        // No activity is started, so the dialog is the only response for this device.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A map marker opens the trip screen itself, which says so and closes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackingActivity.class)
                .putExtra("view_detail", "{\"id\":14,\"deviceName\":\"Tracker 04\",\"latitude\":18.5286,\"longitude\":73.8743}");
        // The JSON holds only an id, a name and coordinates; setup() runs create, start and
        // resume, and by then the dialog is showing.
        TrackingActivity trip = Robolectric.buildActivity(TrackingActivity.class, intent).setup().get();
        View shown = trip.getWindow().getDecorView();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No Live Trip", message(dialog));
        assertEquals("Tracker 04", text(shown, R.id.header_center));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's click posts work to the main looper; idle() runs it before isFinishing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trip.isFinishing());
    }

    @Test
    public void vehicleWithoutRunningTripSaysSo() {
        TrackingListActivity list = TrackingListTest.trackingList(1);
        View car = TrackingListTest.row(TrackingListTest.page(list, StoppedFragment.class), "Car 03");
        car.findViewById(R.id.txtDetail).performClick();
        TrackingActivity trip = next(TrackingActivity.class);
        View shown = trip.getWindow().getDecorView();

        // The toast is the only sign of a missing trip, and the driver field must stay empty
        // afterwards.
        waitFor("no trip", () -> "No Trip ID".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(shown, R.id.txtDriverName));
    }
}
