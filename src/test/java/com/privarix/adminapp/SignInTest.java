/*
 * Covers the sign-in screen. Valid credentials store the user id and open MainActivity, and a
 * stored id skips the form. Malformed input is refused locally with a toast and no new screen, and
 * credentials the server rejects leave no stored id. signIn() builds a fresh LoginActivity, fills
 * both fields and taps the button, returning without waiting for any reply.
 */
package com.privarix.adminapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.privarix.adminapp.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTestBase {

    private static LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.editTextTextEmailAddress)).setText(email);
        ((EditText) login.findViewById(R.id.editTextTextPassword)).setText(password);
        login.findViewById(R.id.button).performClick();
        return login;
    }

    @Test
    public void signInStoresTheUserAndOpensMain() {
        signIn("admin@fleet.example", "fleetadmin123");

        // The main screen starts only after the server reply, so the test waits for it rather than
        // reading it at once.
        waitForNext(MainActivity.class);
        assertEquals("1", PrefsHelper.getPrefsHelper().getPref("userID"));
    }

    @Test
    public void storedSignInGoesStraightToMain() {
        // With a userID already stored before the screen is created, LoginActivity must finish
        // itself and start MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.privarix.adminapp", 0)
                .edit().putString("userID", "1").commit();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertTrue(login.isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void malformedInputIsRefusedWithoutAsking() {
        // admin@fleet has no domain suffix, so it fails the local email check.
        signIn("admin@fleet", "fleetadmin123");
        assertEquals("Invalid Username or Password", ShadowToast.getTextOfLatestToast());

        // The reset keeps the second assertion from passing on the first attempt's toast.
        ShadowToast.reset();
        // The password must be longer than 6 characters.
        signIn("admin@fleet.example", "123456");
        assertEquals("Invalid Username or Password", ShadowToast.getTextOfLatestToast());
        // Neither attempt leaves the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongCredentialsAreRefusedByTheServer() {
        signIn("admin@fleet.example", "wrongpassword");

        waitFor("refusal", () -> "Invalid user credentials".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in must not store any user id.
        assertNull(PrefsHelper.getPrefsHelper().getPref("userID"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
