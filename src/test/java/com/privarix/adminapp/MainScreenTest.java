/*
 * Exercises the main screen's navigation and settings. The bottom bar switches destinations, and
 * the header icon toggles the side drawer with the content sliding alongside it. The theme and
 * language screens rewrite preferences and relaunch MainActivity. Support closes by its header
 * icon, and logout clears every preference after confirmation. Theme codes are written to the same
 * shared-preferences file that PrefsHelper reads, so a stored code colours any screen built
 * afterwards. All timing goes through the paused main looper, advanced either in one step or frame
 * by frame when a drawn slide must finish.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privarix.adminapp.ui.LoginActivity;
import com.privarix.adminapp.ui.SupportActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTestBase {

    private static void settle() {
        // One idle second lets navigation and fragment work posted to the main looper complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the screen's frames for a second, drawing each as a display would, so the drawer's slide runs to its end. */
    private static void settle(Activity activity) {
        // A 1x1 bitmap is enough, because the drawing only has to happen, not produce a picture.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Sixty 16 ms steps add up to 960 ms, close to one second of frames at about 60 per
        // second.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private static int background(View view) {
        // Assumes the background is a plain ColorDrawable; any other drawable makes the cast fail.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int color(int id) {
        // Resolves a colour resource through the application, which gives the expected values for
        // the theme tests.
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    @Test
    public void bottomNavigationAndDrawerToggle() {
        MainActivity main = signedIn();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);

        // Each switch is checked through the NavController's current destination rather than
        // through any view.
        nav.setSelectedItemId(R.id.navigation_dashboard);
        settle();
        assertEquals(R.id.navigation_dashboard,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        nav.setSelectedItemId(R.id.navigation_fleet);
        settle();
        assertEquals(R.id.navigation_fleet,
                Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());

        // The fleet screen's header icon opens the drawer; the content slides along with it.
        main.findViewById(R.id.iv_header).performClick();
        settle(main);
        // drawerLayout and sideMenu are static fields of MainActivity, read here for the screen
        // just signed in.
        assertTrue(MainActivity.drawerLayout.isDrawerOpen(MainActivity.sideMenu));
        // When open, the content is shifted by exactly the menu's width; 0.5 allows for float
        // rounding.
        assertEquals(MainActivity.sideMenu.getWidth(), main.homeLayout.getTranslationX(), 0.5f);

        main.findViewById(R.id.iv_header).performClick();
        settle(main);
        assertFalse(MainActivity.drawerLayout.isDrawerOpen(MainActivity.sideMenu));
        // Closing the drawer returns the content to its starting offset of zero.
        assertEquals(0f, main.homeLayout.getTranslationX(), 0.5f);
    }

    @Test
    public void chosenThemeColoursTheScreens() {
        MainActivity main = signedIn();
        main.findViewById(R.id.txt_home).performClick();
        ChangeThemeActivity themes = next(ChangeThemeActivity.class);

        // Choosing indigo/pink stores colour code 3 and relaunches MainActivity in that colour.
        themes.findViewById(R.id.theme_indigo_pink).performClick();

        assertEquals("3", PrefsHelper.getPrefsHelper().getPref("colorCode"));
        MainActivity themed = next(MainActivity.class);
        assertEquals(color(R.color.indigo_pink), background(themed.ll_name));
        // header_bg is in the home fragment, which is attached after the activity, so the test
        // waits for it.
        waitFor("home header", () -> themed.findViewById(R.id.header_bg) != null);
        assertEquals(color(R.color.indigo_pink), background(themed.findViewById(R.id.header_bg)));
    }

    @Test
    public void themeCodesMapToColoursAndOthersKeepTheDefault() {
        // Code 4 is written straight to the preferences file before any screen exists, so
        // LoginActivity must read it at creation and show purple_green.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.privarix.adminapp", 0)
                .edit().putString("colorCode", "4").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(color(R.color.purple_green), background(login.findViewById(R.id.button)));

        // Code 7 has no colour of its own, so the tracking list keeps the default deep_purple
        // header.
        PrefsHelper.getPrefsHelper().savePref("colorCode", "7");
        TrackingListActivity list = Robolectric.buildActivity(TrackingListActivity.class).setup().get();
        assertEquals(color(R.color.deep_purple), background(list.header_bg));
    }

    @Test
    public void chosenLanguageSwitchesTheAppsStrings() {
        MainActivity main = signedIn();
        assertEquals("Running", main.getString(R.string.running));
        main.findViewById(R.id.txt_profile).performClick();
        LanguageActivity languages = next(LanguageActivity.class);

        languages.findViewById(R.id.btn_hindi).performClick();

        // The choice is stored as a language code, and MainActivity is recreated so that its
        // resources use it.
        assertEquals("hi", PrefsHelper.getPrefsHelper().getPref("language"));
        MainActivity hindi = next(MainActivity.class);
        // getString on the new activity must already resolve the Hindi strings, not only the
        // visible views.
        assertEquals("चल रहे", hindi.getString(R.string.running));
        assertEquals("रिपोर्ट", ((TextView) hindi.findViewById(R.id.txt_settings)).getText().toString());

        hindi.findViewById(R.id.txt_profile).performClick();
        next(LanguageActivity.class).findViewById(R.id.btn_english).performClick();
        // Switching back to English through the same path restores the original strings.
        assertEquals("Running", next(MainActivity.class).getString(R.string.running));
    }

    @Test
    public void supportOpensAndClosesByItsHeaderIcon() {
        MainActivity main = signedIn();
        main.findViewById(R.id.ll_contact).performClick();
        SupportActivity support = next(SupportActivity.class);

        support.findViewById(R.id.iv_header).performClick();

        // isFinishing is true as soon as finish() runs, before the activity is destroyed.
        assertTrue(support.isFinishing());
    }

    @Test
    public void logoutAsksThenClearsEveryPreference() {
        MainActivity main = signedIn();
        // A preference other than the user id is stored too, so the checks below show logout
        // clears everything.
        PrefsHelper.getPrefsHelper().savePref("colorCode", "2");
        main.findViewById(R.id.ll_logout).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation's click posts work; idling runs it before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(PrefsHelper.getPrefsHelper().getPref("userID"));
        assertNull(PrefsHelper.getPrefsHelper().getPref("colorCode"));
        next(LoginActivity.class);
        // Back on the sign-in screen does not lead to the main screen again.
        assertTrue(main.isFinishing());
    }
}
