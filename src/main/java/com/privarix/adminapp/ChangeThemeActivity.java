/*
 * Shows a back arrow and four theme buttons. Tapping one stores its code under "colorCode" and
 * restarts the app at MainActivity in a fresh task.
 */
package com.privarix.adminapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Offers the four colour themes that every screen maps from "colorCode": "1" deep purple, "2" pink
 * blue-grey, "3" indigo pink and "4" purple green. MainActivity is reopened so the choice shows at
 * once.
 */
public class ChangeThemeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);

        TextView header_center = findViewById(R.id.header_center);
        header_center.setText(R.string.change_theme);
        findViewById(R.id.iv_header).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setThemeButton(R.id.theme_deep_purple, "1");
        setThemeButton(R.id.theme_pink_bluegrey, "2");
        setThemeButton(R.id.theme_indigo_pink, "3");
        setThemeButton(R.id.theme_purple_green, "4");
    }

    /**
     * Binds one button to one code. colorCode is final so the anonymous listener can capture it.
     */
    private void setThemeButton(int buttonId, final String colorCode) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the restart, so the screens created afterwards can read the new
                // code.
                PrefsHelper.getPrefsHelper().savePref("colorCode", colorCode);
                Intent intent = new Intent(ChangeThemeActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the task before MainActivity
                // opens, so Back cannot return to a screen built with the old theme.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
