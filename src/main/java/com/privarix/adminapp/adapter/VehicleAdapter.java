/*
 * One adapter serves either a vehicle list or a driver list on the card_layout rows. If the
 * vehicle list is non-null it is used and the driver list is ignored; otherwise the driver list is
 * shown. getItemCount and onBindViewHolder make the same choice, so the row count and the row
 * contents always come from the same list.
 */
package com.privarix.adminapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privarix.adminapp.R;
import com.privarix.adminapp.model.DriverModel;
import com.privarix.adminapp.model.VehicleListModel;

import java.util.ArrayList;

public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.Viewholder> {
    private ArrayList<VehicleListModel> vehicleModelArrayList;
    private ArrayList<DriverModel> driverModelArrayList;
    private Context context;

    // Constructor
    public VehicleAdapter(Context context, ArrayList<VehicleListModel> vehicleModelArrayList, ArrayList<DriverModel> driverModelArrayList) {
        this.vehicleModelArrayList = vehicleModelArrayList;
        this.driverModelArrayList=driverModelArrayList;
        this.context = context;
    }
    /**
     * Every row gets a map marker icon in place of the layout's image, set once when the holder is
     * created rather than on each bind.
     */
    public class Viewholder extends RecyclerView.ViewHolder {

        private TextView txtNotifDate,txtNotifName;
        private ImageView ivNotifImg;

        public Viewholder(View view) {
            super(view);

            ivNotifImg = view.findViewById(R.id.ivNotifImg);
            ivNotifImg.setImageResource(R.drawable.ic_map_marker);
            // The constructor takes raw pixels, so the icon is 80 by 80 pixels whatever the screen
            // density. Setting RelativeLayout params assumes the icon's parent is a
            // RelativeLayout.
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(80,80);
            params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
            // The margins are left 30, top 30, right 20 and bottom 0, also in pixels.
            params.setMargins(30,30,20,0);
            ivNotifImg.setLayoutParams(params);
            txtNotifDate = view.findViewById(R.id.txtNotifDate);
            txtNotifName = view.findViewById(R.id.txtNotifName);
        }
    }

    @Override
    public VehicleAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_layout, parent, false);


        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {

        // With a vehicle list, the row shows the device name and a licence-plate label followed by
        // the plate.
        if(vehicleModelArrayList!=null) {
            holder.txtNotifName.setText(vehicleModelArrayList.get(position).getDeviceName());
            holder.txtNotifDate.setText(context.getString(R.string.licence_plate) + vehicleModelArrayList.get(position).getLicensePlate());
        }else {
            // Reached only when the vehicle list is null, so a driver list is then required. The
            // row shows the driver's name and a driverId label followed by the ID.
            holder.txtNotifName.setText(driverModelArrayList.get(position).getDriverName());
            holder.txtNotifDate.setText(context.getString(R.string.driverId) + driverModelArrayList.get(position).getDriverId());
        }
    }

    @Override
    public int getItemCount() {
        // For example, with no vehicle list and three drivers, three rows are shown and each one
        // is filled from driverModelArrayList.
        if(vehicleModelArrayList!=null)
        return vehicleModelArrayList.size();
        else
        return driverModelArrayList.size();
    }
}
