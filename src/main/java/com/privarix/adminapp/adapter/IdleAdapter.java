/*
 * Binds device JSON objects to common_card_layout cards showing a name line, a line built from the
 * adapter's name, and the device's image or a default car icon. No click handlers are set on the
 * rows.
 */
package com.privarix.adminapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privarix.adminapp.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class IdleAdapter extends RecyclerView.Adapter<IdleAdapter.ViewHolder> {
    ArrayList<JSONObject> array;
    Context ctx;
    String name;
    /**
     * name is the same for every row and is written into each card's area line.
     */
    public IdleAdapter(ArrayList<JSONObject> array,Context ctx,String name) {
        this.array = array;
        this.ctx =ctx;
        this.name=name;
    }
   public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName,txtArea;
        private ImageView ivTrack,ivNotifImg;

        public ViewHolder(View view) {
            super(view);

            ivNotifImg = view.findViewById(R.id.ivNotifImg);
            ivTrack = view.findViewById(R.id.ivTrack);
            txtName = view.findViewById(R.id.txtName);
            txtArea = view.findViewById(R.id.txtArea);

        }
    }

    @Override
    public IdleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_card_layout, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IdleAdapter.ViewHolder holder, int position) {

        // With a null list the bind does nothing, and the row keeps its earlier content.
        if (array != null) {
            try {
                // A missing deviceName throws JSONException, which skips the rest of this bind so
                // the image keeps its earlier content.
                JSONObject  jsonObject = array.get(position);
                holder.txtName.setText("Name: "+jsonObject.get("deviceName").toString());
                if(!jsonObject.isNull("lattitude"))
                    holder.txtArea.setText("Area: "+jsonObject.get("lattitude").toString());
                holder.txtArea.setText("Name: "+name);
                // deviceImage must be a Bitmap object stored in the JSON; when the key is missing
                // or JSON null, the default car drawable is used.
                if(jsonObject.isNull("deviceImage"))
                    holder.ivNotifImg.setImageResource(R.drawable.ic_idel_car);
                else
                    holder.ivNotifImg.setImageBitmap((Bitmap)jsonObject.get("deviceImage"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return array.size();
    }
}
