/*
 * Builds the reports menu screen. The header is coloured from the stored "colorCode" preference in
 * the same way as the notifications screen, and the header icon opens or closes the main
 * activity's side drawer. Each of four text entries starts DownloadReport and passes its own title
 * in the "header" extra.
 */
package com.privarix.adminapp.ui.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.privarix.adminapp.MainActivity;
import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.ui.BaseFragment;

public class ReportFragment extends BaseFragment {

    public ImageView iv_header;
    public TextView txtDist;
    private TextView txtSpeed;
    private TextView txtRoute;
    private TextView txtStop;
    public RelativeLayout header_bg;
    private TextView header_center;


    private ReportViewModel reportViewModel;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        reportViewModel =
                ViewModelProviders.of(this).get(ReportViewModel.class);
        View root = inflater.inflate(R.layout.fragment_report, container, false);
        iv_header = root.findViewById(R.id.iv_header);

        // The views with ids img1 to img4 are looked up as TextViews and bound in that order to
        // the distance, speed, route and stop entries.
        txtDist = root.findViewById(R.id.img1);
        txtSpeed = root.findViewById(R.id.img2);
        txtRoute = root.findViewById(R.id.img3);
        txtStop = root.findViewById(R.id.img4);

        header_bg = root.findViewById(R.id.header_bg);
        // These defaults stay in place when colorCode is absent or is not one of "1" to "4".
        header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));

        header_center =  root.findViewById(R.id.header_center);
        header_center.setTextColor(getResources().getColor(R.color.white));

        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the side menu.
                if (!MainActivity.drawerLayout.isDrawerOpen(MainActivity.sideMenu)) {
                    MainActivity.drawerLayout.openDrawer(MainActivity.sideMenu);
                } else {
                    MainActivity.drawerLayout.closeDrawer(MainActivity.sideMenu);
                }
            }
        });


        // The stored value maps "1" to deep_purple, "2" to pink_bluegrey, "3" to indigo_pink and
        // "4" to purple_green, compared without regard to case. Every case keeps the title white,
        // and at most one branch matches.
        if(PrefsHelper.getPrefsHelper().getPref("colorCode")!=null)
        {
            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("1"))
            {
                header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));
                header_center.setTextColor(getResources().getColor(R.color.white));

            }

            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("2"))
            {
                header_bg.setBackgroundColor(getResources().getColor(R.color.pink_bluegrey));
                header_center.setTextColor(getResources().getColor(R.color.white));

            }

            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("3"))
            {
                header_bg.setBackgroundColor(getResources().getColor(R.color.indigo_pink));
                header_center.setTextColor(getResources().getColor(R.color.white));

            }

            if(PrefsHelper.getPrefsHelper().getPref("colorCode").toString().equalsIgnoreCase("4"))
            {
                header_bg.setBackgroundColor(getResources().getColor(R.color.purple_green));
                header_center.setTextColor(getResources().getColor(R.color.white));

            }
        }


        txtDist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The only extra passed is the title string, which DownloadReport shows as its
                // header. The four entries therefore open the same screen and differ only in that
                // text.
                startActivity(new Intent(getActivity(), DownloadReport.class).putExtra("header", "Distance Report"));
            }
        });
        txtSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), DownloadReport.class).putExtra("header", "Speed Report"));
            }
        });
        txtRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), DownloadReport.class).putExtra("header", "Route Report"));
            }
        });
        txtStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), DownloadReport.class).putExtra("header", "Stop Report"));
            }
        });

        return root;
    }
}
