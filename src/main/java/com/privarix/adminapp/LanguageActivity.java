/*
 * Shows a back arrow and two language buttons. Each button passes its language code, "en" or "hi",
 * to changeLanguage, which stores it and restarts the app at MainActivity in a fresh task.
 */
package com.privarix.adminapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Lets the user pick English or Hindi. The choice is stored with PrefsHelper; BaseActivity applies
 * it, and MainActivity is reopened so it shows at once.
 */
public class LanguageActivity extends BaseActivity {

    /**
     * Preference key that BaseActivity.attachBaseContext also reads, with "en" as its default, so
     * both classes must keep using this same constant.
     */
    public static final String PREF_LANGUAGE = "language";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        TextView header_center = findViewById(R.id.header_center);
        header_center.setText(R.string.language);
        findViewById(R.id.iv_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("en");
            }
        });
        findViewById(R.id.btn_hindi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("hi");
            }
        });
    }

    /**
     * The restart is needed because the locale is applied only in attachBaseContext, when an
     * activity is created. Activities already running would keep the old language, so CLEAR_TASK
     * drops them all and MainActivity is created anew.
     */
    private void changeLanguage(String language) {
        PrefsHelper.getPrefsHelper().savePref(PREF_LANGUAGE, language);
        Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
