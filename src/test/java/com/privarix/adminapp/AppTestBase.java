package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.privarix.adminapp.ui.LoginActivity;

import fleetserver.FleetServer;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Runs each test against the replacement server (stubs/server), started once and reached through
 * the JVM's HTTP and HTTPS proxy settings, as the app's screens reach the real backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    private static FleetServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = FleetServer.start(0, Paths.get("stubs/server/fleet-data.json"));
        }
        server.useAsProxy();
    }

    /** Idles the main looper, where Retrofit delivers its callbacks, until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            pause();
        }
        fail("Timed out waiting for " + what);
    }

    /** Gives the server and Retrofit's threads 10 ms between two idles of the main looper. */
    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the steps while the server holds back its replies: it answers under its own lock, one
     * request at a time, so they come only after the steps.
     */
    protected static void whileServerWaits(Runnable steps) {
        synchronized (server) {
            steps.run();
        }
    }

    /** Takes the server down, as a lost connection would; the next test starts it again. */
    protected static void stopServer() {
        server.stop();
        server = null;
    }

    /** Idles the main looper for a second, so that replies already on their way are delivered. */
    protected static void deliverReplies() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
    }

    /** The activity that the app started last, started as Android would start it. */
    protected static <T extends Activity> T next(Class<T> type) {
        return started(type).get();
    }

    /** As next, with the controller that takes the activity through the rest of its life. */
    protected static <T extends Activity> ActivityController<T> started(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            fail("No activity was started");
        }
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Waits until the app starts an activity, then starts it. */
    protected static <T extends Activity> ActivityController<T> waitForNext(Class<T> type) {
        waitFor(type.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(type);
    }

    /** Opens the app with a stored sign-in, as after job 1: LoginActivity goes on to MainActivity. */
    protected static MainActivity signedIn() {
        return signedIn("1");
    }

    protected static MainActivity signedIn(String userId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.privarix.adminapp", 0)
                .edit().putString("userID", userId).commit();
        Robolectric.buildActivity(LoginActivity.class).setup();
        return next(MainActivity.class);
    }

    /** The destination fragment that the main screen's nav host shows. */
    protected static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Every TextView under the view, in layout order. */
    protected static List<TextView> texts(View view) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i)));
            }
        }
        return found;
    }

    /** Waits until a TextView under the view shows the text. */
    protected static TextView waitForText(View root, String text) {
        waitFor("\"" + text + "\"", () -> textView(root, text) != null);
        return textView(root, text);
    }

    /** The number of TextViews under the view that show the text. */
    protected static int count(View root, String text) {
        int count = 0;
        for (TextView view : texts(root)) {
            if (text.contentEquals(view.getText())) {
                count++;
            }
        }
        return count;
    }

    /** The text of the TextView with the id under the view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static TextView textView(View root, String text) {
        for (TextView view : texts(root)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }
}
