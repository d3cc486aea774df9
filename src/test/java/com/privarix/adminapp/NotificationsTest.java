/*
 * Checks the notifications list opened from the main screen. Rows come newest first, each with a
 * priority label and a badge colour for its priority. A user with no notifications gets a toast,
 * and leaving before the server answers shows nothing. notifications() opens the list and finds
 * its fragment among the activity's attached fragments, so it is only called on a signed-in main
 * screen.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privarix.adminapp.ui.notifications.NotificationsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotificationsTest extends AppTestBase {

    private static View notifications(MainActivity main) {
        main.findViewById(R.id.txt_availability).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is found by type among the attached fragments; if none matches, the test
        // fails at once.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NotificationsFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("Notifications are not shown");
    }

    private static int badge(View row) {
        // The badge colour is the priority view's plain ColorDrawable background.
        return ((ColorDrawable) row.findViewById(R.id.priority).getBackground()).getColor();
    }

    @Test
    public void drawerListsNotificationsNewestFirstWithPriorityBadges() {
        View root = notifications(signedIn());
        RecyclerView rows = root.findViewById(R.id.rec_view);
        waitFor("four rows", () -> rows.getChildCount() == 4);

        View newest = rows.getChildAt(0);
        View oldest = rows.getChildAt(3);
        assertEquals("Van 02 started a trip from Camp", text(newest, R.id.txtNotifName));
        assertEquals("Bus 05 went offline", text(oldest, R.id.txtNotifName));
        assertEquals("LOW", text(newest, R.id.priority));
        // Each priority has its own badge colour: the newest row is LOW, the oldest row is red,
        // and the third row uses a third colour.
        assertEquals(Color.parseColor("#8ab9fc"), badge(newest));
        assertEquals(Color.RED, badge(oldest));
        assertEquals(Color.parseColor("#fbab6a"), badge(rows.getChildAt(2)));
    }

    @Test
    public void noNotificationsShowsAToast() {
        // User 99 is signed in, and this user's list comes back empty.
        notifications(signedIn("99"));

        waitFor("toast", () -> "No new notification".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingBeforeTheReplyIsHarmless() {
        MainActivity main = signedIn("99");
        whileServerWaits(() -> {
            notifications(main);
            // Back is pressed while the reply is still outstanding, so the list is gone when the
            // reply arrives.
            main.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        });
        deliverReplies();
        // A toast count of zero shows that the late reply was not acted on after leaving.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
