/*
 * Shows the support screen, whose header image closes the screen when tapped.
 */
package com.privarix.adminapp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.privarix.adminapp.R;

public class SupportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        ImageView iv = findViewById(R.id.iv_header);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() removes this activity from the back stack and returns to the screen
                // that started it.
                finish();
            }
        });
    }
}
