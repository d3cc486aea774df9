/*
 * Supplies spinner rows that show each vehicle's device name, using the same simple_spinner layout
 * for the closed spinner and for its drop-down list.
 */
package com.privarix.adminapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.privarix.adminapp.R;
import com.privarix.adminapp.model.VehicleListModel;

import java.util.ArrayList;

public class CustomSpinnerAdapter extends ArrayAdapter<VehicleListModel> {
    Context context;
    ArrayList<VehicleListModel> objects;
    boolean isFirstTime;
    String firstElement;
    LayoutInflater flater;

    public CustomSpinnerAdapter(Context context, int resourceId, int textviewId, ArrayList<VehicleListModel> list) {
        super(context, resourceId, textviewId, list);
        this.context = context;
        // This is the same list handed to the ArrayAdapter superclass, so positions here match the
        // ones the spinner passes in.
        this.objects = list;
        isFirstTime = true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a new view on every call and ignores convertView, then fills spn_title with the
     * device name at that position.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.simple_spinner, parent, false);
        TextView names = view.findViewById(R.id.spn_title);
        names.setText(objects.get(position).getDeviceName());

        return view;
    }


}
