/*
 * Hosts the main screen: a bottom navigation bar bound to the navigation host fragment, plus a
 * side drawer whose entries open the language, theme and support screens, swap in report or
 * notification fragments, or log out. onCreate reads the stored "colorCode" preference twice:
 * first to apply a theme style before the layout is inflated, then to tint the profile header.
 * onCreate also binds the views and the drawer toggle that onResume's listeners and profile name
 * depend on, and the activity lifecycle guarantees it runs first.
 */
package com.privarix.adminapp;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.privarix.adminapp.ui.LoginActivity;
import com.privarix.adminapp.ui.SupportActivity;
import com.privarix.adminapp.ui.notifications.NotificationsFragment;
import com.privarix.adminapp.ui.reports.ReportFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity extends BaseActivity {

    /**
     * Static, so the drawer and side menu are held at class level. Each onCreate overwrites them
     * with the views of the newest instance, and the drawer toggle and every click handler read
     * them from here.
     */
    public static DrawerLayout drawerLayout;
    public static RelativeLayout sideMenu;
    public ConstraintLayout homeLayout;
    public TextView ll_logout,language,theme,txt_settings,txt_availability;
    public RelativeLayout ll_contact;
    public LinearLayout ll_name;
    public TextView txt_profile_name;


    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be applied before setContentView so the inflated views pick it up.
        // getPref returns whatever type was stored and toString is compared, so a stored Integer 2
        // and a String "2" both select pink_bluegrey. A null or unmatched code such as "5" leaves
        // the default theme.
        if(PrefsHelper.getPrefsHelper().getPref("colorCode")!=null){
        if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("1"))

        {
            getTheme().applyStyle(R.style.deep_purple, true);
        }
    if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("2"))

    {
        getTheme().applyStyle(R.style.pink_bluegrey, true);

    }
    if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("3"))

    {
        getTheme().applyStyle(R.style.indigo_pink, true);

    }
    if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("4"))

    {
        getTheme().applyStyle(R.style.purple_green, true);

    }

}
        setContentView(R.layout.activity_main);


        drawerLayout = findViewById(R.id.drawer_root);
        ll_name = findViewById(R.id.ll_name);
        txt_profile_name = findViewById(R.id.txt_profile_name);
        ll_contact = findViewById(R.id.ll_contact);
        homeLayout = findViewById(R.id.homeLayout);
        sideMenu = findViewById(R.id.nav_home_drawer);
        language = findViewById(R.id.txt_profile);
        txt_availability = findViewById(R.id.txt_availability);
        txt_settings = findViewById(R.id.txt_settings);
        theme = findViewById(R.id.txt_home);
        ll_logout = findViewById(R.id.ll_logout);

        ll_logout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Logout")
                        .setMessage("Are you sure you want to logout ?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                        {
                            // Clearing every preference also removes colorCode and comp_name, so
                            // the next session starts with the default theme and no profile name.
                            public void onClick(DialogInterface dialog, int which) {
                                PrefsHelper.getPrefsHelper().clearAllPref();
                                drawerLayout.closeDrawers();
                                // MainActivity finishes, so back on LoginActivity does not return
                                // to it.
                                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();

            }
        });


        // Uses the same code-to-colour mapping as the theme block above, tinting the profile
        // header to match. With no colorCode, the layout's own background stays.
        if(PrefsHelper.getPrefsHelper().getPref("colorCode")!=null){
            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("1"))

            {
                ll_name.setBackgroundColor(getResources().getColor(R.color.deep_purple));
            }
            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("2"))

            {
                ll_name.setBackgroundColor(getResources().getColor(R.color.pink_bluegrey));

            }
            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("3"))

            {
                ll_name.setBackgroundColor(getResources().getColor(R.color.indigo_pink));

            }
            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("4"))

            {
                ll_name.setBackgroundColor(getResources().getColor(R.color.purple_green));

            }

        }


        BottomNavigationView navView = findViewById(R.id.nav_view);
        // The bottom bar drives the NavController of nav_host_fragment, so tapping a tab navigates
        // through that controller.
        NavigationUI.setupWithNavController(navView, Navigation.findNavController(MainActivity.this,R.id.nav_host_fragment));
        initDrawerToggle();
    }

    /**
     * Adds a drawer listener that slides the home content along with the menu and hides the
     * keyboard when the drawer opens. The toolbar argument is null and the indicator is disabled,
     * so no toggle icon is drawn. syncState aligns the toggle with the drawer's current open or
     * closed state.
     */
    public void initDrawerToggle() {
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this, drawerLayout, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Push the main content along with the opening side menu
                float moveFactor = (sideMenu.getWidth() * slideOffset);
                // slideOffset runs from 0 when closed to 1 when open. With a 300 px menu at offset
                // 0.5, the content shifts 150 px; fully open, its left edge meets the menu's right
                // edge.
                homeLayout.setTranslationX(moveFactor);
            }
            @Override
            public void onDrawerOpened(View drawerView) {
                hideKeyBoard();
                super.onDrawerOpened(drawerView);
            }
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        };
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
// The name is reloaded on every resume, so a comp_name saved while another screen was in front
// shows on return. A missing key gives null, which the TextView shows as empty.
txt_profile_name.setText(PrefsHelper.getPrefsHelper().getPref("comp_name"));


        // Listeners are assigned on each resume, and setOnClickListener replaces the previous one,
        // so they do not pile up. Every drawer entry closes the drawer after starting its screen
        // or fragment.
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,LanguageActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });

        theme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,ChangeThemeActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });

        ll_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SupportActivity.class);
                startActivity(intent);
                drawerLayout.closeDrawers();
            }
        });

        txt_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the report screen into the navigation host container through
                // replaceFragment. The notifications entry below does the same, but passes true as
                // the third argument.
                replaceFragment(new ReportFragment(),R.id.nav_host_fragment,false,null,"");
                drawerLayout.closeDrawers();
            }
        });

        txt_availability.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replaceFragment(new NotificationsFragment(),R.id.nav_host_fragment,true,null,"");
                drawerLayout.closeDrawers();
            }
        });

    }

}
