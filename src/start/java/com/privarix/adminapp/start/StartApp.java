/*
 * Runs as a plain Java program. main starts the stub server, points the process's proxies at it,
 * runs the single Robolectric test through JUnitCore and turns the result into the exit code. The
 * test renders the launcher screen into a PNG, so startup can be checked without a device.
 */
package com.privarix.adminapp.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.privarix.adminapp.ui.LoginActivity;

import fleetserver.FleetServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, as the README shows: the replacement server (stubs/server) with the
 * JVM's HTTP and HTTPS proxies pointing at it, then the launcher activity under Robolectric as Android would
 * start it. The main looper is idled and the window saved to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The server must be running and set as the proxy before JUnitCore starts, because the app
     * sends its requests while the test runs.
     */
    public static void main(String[] args) {
        FleetServer server;
        try {
            server = FleetServer.start(0, Paths.get("stubs/server/fleet-data.json"));
        } catch (Exception e) {
            // Rethrown unchecked because main declares no exceptions; a server that cannot start
            // ends the program before any test runs.
            throw new IllegalStateException(e);
        }
        server.useAsProxy();
        Result result = JUnitCore.runClasses(StartApp.class);
        // Stopped before System.exit, which ends the JVM at once.
        server.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status is 0 only when every test passed, so a calling script can check the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher intent, as Android would when starting the
        // app.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // buildActivity creates LoginActivity whatever the intent names; the intent's component is
        // only printed at the end.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Runs the tasks already posted to the main thread, so the screen is drawn after them.
        shadowOf(Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        // setup has laid the window out at the configured qualifiers, so 360 by 640 dp at xhdpi
        // gives a 720 by 1280 pixel bitmap.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect. FileOutputStream needs the
            // target directory to exist already.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png: " + launch.getComponent().getClassName());
    }
}
