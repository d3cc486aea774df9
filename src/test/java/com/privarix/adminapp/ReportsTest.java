/*
 * Drives the distance report from the main screen's reports tab. The report screen lists the
 * signed-in user's vehicles in a spinner and refuses to download until both a start and an end are
 * picked. It then asks the server for the first vehicle's trips between the two times and shows
 * the result as a toast. pick() fills one time field by going through the date dialog and then the
 * time dialog that follows it.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.privarix.adminapp.ui.reports.DownloadReport;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReportsTest extends AppTestBase {

    /** Picks a day and a time in the two dialogs that the field opens. */
    private static void pick(TextView field, Calendar when) {
        field.performClick();
        // The date dialog must be the latest dialog; the time dialog opens only after the date's
        // OK has been handled.
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        day.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after OK lets the field's handler open the time dialog, which getLatestDialog
        // then returns.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void distanceReportAsksTheServerForTheChosenVehicleAndTimes() {
        MainActivity main = signedIn();
        main.findViewById(R.id.txt_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.img1).performClick();
        DownloadReport report = next(DownloadReport.class);
        assertEquals("Distance Report", ((TextView) report.findViewById(R.id.header_center)).getText().toString());
        Spinner vehicles = report.findViewById(R.id.spiner_download);
        // Six vehicles must be in the spinner before the button is tried.
        waitFor("vehicles", () -> vehicles.getAdapter() != null && vehicles.getAdapter().getCount() == 6);

        // Before both times are picked, the button only asks for them.
        report.findViewById(R.id.down).performClick();
        assertEquals("Select date and time", ShadowToast.getTextOfLatestToast());

        Calendar from = Calendar.getInstance();
        // The window runs from 30 hours back to now, so it is relative to whenever the test runs.
        from.add(Calendar.HOUR_OF_DAY, -30);
        pick(report.findViewById(R.id.tv_date), from);
        pick(report.findViewById(R.id.tv_time), Calendar.getInstance());
        report.findViewById(R.id.down).performClick();

        // The first vehicle, Truck 01, made three trips in the last 30 hours.
        waitFor("report", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("3 trips, 123.8 km from "));
    }
}
