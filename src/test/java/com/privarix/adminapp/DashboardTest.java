/*
 * Checks the dashboard against the stub server's data: the five counters, the company name and
 * logo, the order and total of the pie chart slices, and which TrackingListActivity tab each tile
 * or slice opens. Each test signs in, switches the bottom navigation to the dashboard and waits
 * for the running count before looking at anything.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privarix.adminapp.ui.dashboard.DashboardFragment;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DashboardTest extends AppTestBase {

    private static View dashboard() {
        MainActivity main = signedIn();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // Idling lets the navigation transaction run, so screen finds the dashboard fragment.
        shadowOf(Looper.getMainLooper()).idle();
        View root = screen(main).getView();
        // The other counters are asserted right after this without waiting, so the test relies on
        // them arriving together with the running count.
        waitFor("counts", () -> "4".equals(text(root, R.id.run)));
        return root;
    }

    /** Opens the tracking list from the view and answers the tab it asked for. */
    private static int tabOpenedBy(Runnable open) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the
        // activity this action started.
        open.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TrackingListActivity.class.getName(), intent.getComponent().getClassName());
        // The tab is read from a static field of DashboardFragment that the click sets before it
        // starts the activity.
        return DashboardFragment.valueToGo;
    }

    @Test
    public void countsNameAndLogoFromTheServer() {
        View root = dashboard();

        assertEquals("4", text(root, R.id.run));
        assertEquals("2", text(root, R.id.stop));
        assertEquals("1", text(root, R.id.idle));
        assertEquals("3", text(root, R.id.service));
        assertEquals("5", text(root, R.id.renewal));
        // The name arrives after the counts, so it gets its own wait. It must also be stored under
        // "comp_name".
        waitFor("company name", () -> "Deccan Fleet Services".equals(text(root, R.id.txt_name)));
        assertEquals("Deccan Fleet Services", PrefsHelper.getPrefsHelper().getPref("comp_name"));
        // The logo loads separately, so only the presence of a drawable is checked.
        waitFor("logo", () -> ((ImageView) root.findViewById(R.id.img_logo)).getDrawable() != null);
    }

    @Test
    public void chartSlicesFollowRunningOfflineStoppedOrder() {
        View root = dashboard();
        PieChartData data = ((PieChartView) root.findViewById(R.id.chart)).getPieChartData();

        // Slices go running 4, offline 1, stopped 2, which differs from the tile order. The centre
        // text is their sum, 4 + 1 + 2 = 7, so the service and renewal counts are not part of it.
        assertEquals(4f, data.getValues().get(0).getValue(), 0f);
        assertEquals(1f, data.getValues().get(1).getValue(), 0f);
        assertEquals(2f, data.getValues().get(2).getValue(), 0f);
        assertEquals("7", data.getCenterText1());
    }

    @Test
    public void tilesAndSlicesOpenTheMatchingTab() {
        View root = dashboard();
        PieChartView chart = root.findViewById(R.id.chart);

        assertEquals(0, tabOpenedBy(() -> root.findViewById(R.id.run).performClick()));
        assertEquals(1, tabOpenedBy(() -> root.findViewById(R.id.stop).performClick()));
        assertEquals(2, tabOpenedBy(() -> root.findViewById(R.id.idle).performClick()));
        // The slice index is mapped rather than passed through: slice 1 is offline and opens tab
        // 2, while slice 2 is stopped and opens tab 1.
        assertEquals(0, tabOpenedBy(() -> chart.getOnValueTouchListener().onValueSelected(0, chart.getPieChartData().getValues().get(0))));
        assertEquals(2, tabOpenedBy(() -> chart.getOnValueTouchListener().onValueSelected(1, chart.getPieChartData().getValues().get(1))));
        assertEquals(1, tabOpenedBy(() -> chart.getOnValueTouchListener().onValueSelected(2, chart.getPieChartData().getValues().get(2))));
    }
}
