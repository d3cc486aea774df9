/*
 * Binds Notif models to card_layout rows showing the message, the alert time and a priority label.
 * The label's background color depends on the priority level.
 */
package com.privarix.adminapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privarix.adminapp.R;
import com.privarix.adminapp.model.Notif;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Viewholder> {
    private ArrayList<Notif> notifArrayList;
    private Context context;

    // Constructor
    public NotificationAdapter(ArrayList<Notif> notifArrayList) {
        // Only the list is kept; rows are drawn from it by position.
        this.notifArrayList = notifArrayList;
    }
    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView txtNotifDate,txtNotifName,priority;
        private ImageView ivNotifImg;

        public Viewholder(View view) {
            super(view);

            ivNotifImg = view.findViewById(R.id.ivNotifImg);
            txtNotifDate = view.findViewById(R.id.txtNotifDate);
            txtNotifName = view.findViewById(R.id.txtNotifName);
            priority = view.findViewById(R.id.priority);
        }
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_layout, parent, false);


        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {

        // Each getter is read again on each use; the Notif at this position supplies every text on
        // the row.
        holder.txtNotifName.setText(notifArrayList.get(position).getMessage());
        holder.priority.setText(notifArrayList.get(position).getPriority());
        holder.txtNotifDate.setText(notifArrayList.get(position).getTimeOfAlert());


        // The comparisons ignore case, so "high", "High" and "HIGH" all get the red background.
        if(notifArrayList.get(position).getPriority().equalsIgnoreCase("HIGH")) {
            holder.priority.setBackgroundColor(Color.RED);
            holder.priority.setText(notifArrayList.get(position).getPriority());
        }
        // LOW and MEDIUM each get a fixed color parsed from a hex string. Any other priority value
        // sets no color here.
        if(notifArrayList.get(position).getPriority().equalsIgnoreCase("LOW")){
            holder.priority.setBackgroundColor(Color.parseColor("#8ab9fc"));

        }
        if(notifArrayList.get(position).getPriority().equalsIgnoreCase("MEDIUM")){
            holder.priority.setBackgroundColor(Color.parseColor("#fbab6a"));

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, and the list is read without a null check.
        return notifArrayList.size();
    }
}
