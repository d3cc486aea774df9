/*
 * Gives the fragment-hosting screens a shared base. Before any layout is inflated, it swaps the
 * base context for one whose locale is the stored language. It also offers helpers that put a
 * fragment into a container and that dismiss the soft keyboard.
 */
package com.privarix.adminapp;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

/**
 * Base of the screens that host fragments. It applies the language that LanguageActivity stored
 * before a subclass inflates its layout.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Runs before onCreate, so the activity's layouts and string lookups already see the stored
     * locale. With nothing stored it falls back to "en".
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Read straight from the preferences file, since PrefsHelper may not exist yet here.
        String language = newBase.getSharedPreferences(newBase.getPackageName(), Context.MODE_PRIVATE)
                .getString(LanguageActivity.PREF_LANGUAGE, "en");
        // Copies the current configuration so only the locale changes; a stored "hi" becomes new
        // Locale("hi").
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    /**
     * Whatever fragment sits in containerId is replaced. When args is given, it overwrites the
     * fragment's arguments first. The tag names both the fragment and its back-stack entry, so
     * Back returns to the previous fragment only when addToBackStack is true.
     */
    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack, Bundle args, String tag) {
        if (args != null) {
            fragment.setArguments(args);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit runs the transaction later on the main thread, so the new fragment is not yet
        // findable when this method returns.
        transaction.commit();
    }

    public void hideKeyBoard() {
        // With nothing focused it uses the decor view, so there is still a window token to pass
        // and the keyboard is hidden either way.
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
