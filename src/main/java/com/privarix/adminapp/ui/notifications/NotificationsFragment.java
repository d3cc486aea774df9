/*
 * Builds the notifications screen: it inflates the layout, colours the header from the stored
 * "colorCode" preference, and makes the header icon open or close the main activity's side drawer.
 * Once the view exists, onViewCreated asks the API for the stored user's notifications. A
 * non-empty reply is appended to notifArrayList, reversed, and shown in the RecyclerView through a
 * new NotificationAdapter; a missing or empty reply only shows a toast. The fragment lifecycle
 * runs onCreateView before onViewCreated, so notifArrayList and recyclerView are already set when
 * the request starts.
 */
package com.privarix.adminapp.ui.notifications;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privarix.adminapp.MainActivity;
import com.privarix.adminapp.PrefsHelper;
import com.privarix.adminapp.R;
import com.privarix.adminapp.adapter.NotificationAdapter;
import com.privarix.adminapp.model.Notif;
import com.privarix.adminapp.retrofit.ApiClient;
import com.privarix.adminapp.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsFragment extends BaseFragment {

    private NotificationsViewModel notificationsViewModel;
    private RecyclerView recyclerView;
    private NotificationAdapter notificationAdapter;
    private ArrayList<Notif> notifArrayList;
    public RelativeLayout header_bg;
    public ImageView iv_header;
    private TextView  header_center;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        notificationsViewModel =
                ViewModelProviders.of(this).get(NotificationsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        recyclerView = root.findViewById(R.id.rec_view);

        header_bg = root.findViewById(R.id.header_bg);
        iv_header = root.findViewById(R.id.iv_header);
        // The default colours are applied before the preference is read, so a missing colorCode,
        // or any value other than "1" to "4", leaves a deep purple header with a white title.
        header_bg.setBackgroundColor(getResources().getColor(R.color.deep_purple));

        header_center =  root.findViewById(R.id.header_center);
        header_center.setTextColor(getResources().getColor(R.color.white));

        iv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the side menu when it is closed and closes it when it is open.
                if (!MainActivity.drawerLayout.isDrawerOpen(MainActivity.sideMenu)) {
                    MainActivity.drawerLayout.openDrawer(MainActivity.sideMenu);
                } else {
                    MainActivity.drawerLayout.closeDrawer(MainActivity.sideMenu);
                }
            }
        });


        // Each of the four checks compares the stored value's toString() without regard to case,
        // and the values are distinct, so at most one branch runs. A stored "3", for example,
        // gives an indigo_pink header; "1" repeats the defaults above.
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


        // A fresh list is made each time the view is built, so a reply after the view is recreated
        // fills the new list rather than adding to the old items.
        notifArrayList = new ArrayList<>();
        notificationsViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored userID is concatenated with "" to give the String the service method takes.
        // enqueue returns at once, and Retrofit on Android runs the callback on the main thread,
        // which allows the views to be touched inside it.
        ApiClient.getService().getNotifications(PrefsHelper.getPrefsHelper().getPref("userID") + "").enqueue(new Callback<List<Notif>>() {
            @Override
            public void onResponse(Call<List<Notif>> call, Response<List<Notif>> response) {
                // The reply may come after the fragment is gone, when getActivity() is null.
                if (getActivity() == null) {
                    return;
                }

                // A null body and an empty list both take the toast branch, so the list stays
                // empty and no adapter is attached.
                if (response.body() != null && response.body().size() > 0) {
                    notifArrayList.addAll(response.body());
                    // Reverses the order the server sent: a reply of a, b, c is shown as c, b, a.
                    Collections.reverse(notifArrayList);

                    // Each successful reply builds a new adapter over the same notifArrayList
                    // instead of updating an existing one.
                    notificationAdapter = new NotificationAdapter(notifArrayList);

                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(notificationAdapter);

                } else {
                    Toast.makeText(getActivity(), "No new notification", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<Notif>> call, Throwable t) {
                // A network or parsing failure is only logged, so the screen stays blank and no
                // toast is shown.
                Log.d("NotifFail", "onFailure: " + t.getMessage());
            }
        });

    }
}
