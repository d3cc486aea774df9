/*
 * Binds a list of device JSON objects to cards that show a name, a reverse-geocoded area and an
 * image, and wires two taps on each card. The track icon opens MapActivity with the device's
 * coordinates, and the detail text opens TrackingActivity or shows a "No Live Trip" dialog. Each
 * bind of an item that has a latitude enqueues an ApiClient reverse-geocode call. The row's view
 * tag, set during bind, lets a late reply for a recycled row be told apart and dropped. The fields
 * lat and lng are shared by all rows and are overwritten on every bind that has a location.
 */
package com.privarix.adminapp.adapter;

import static android.content.ContentValues.TAG;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.privarix.adminapp.R;
import com.privarix.adminapp.TrackingActivity;
import com.privarix.adminapp.retrofit.ApiClient;
import com.privarix.adminapp.ui.MapActivity;
import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.ViewHolder> {
    /**
     * Rows in display order. Each object needs a deviceName, and needs latitude and longitude
     * together whenever latitude is present.
     */
    ArrayList<JSONObject> array;
    Context ctx;
    Geocoder geocoder;
    private String sLat, sLon;
    String address;
    /**
     * Class-wide rather than per row, so after a scroll these hold whichever located item was
     * bound most recently.
     */
    private String lat,lng;
    private JsonObject addrs;
    List<Address> addresses;
    public CommonAdapter(ArrayList<JSONObject> array,Context ctx) {
        this.array = array;
        this.ctx =ctx;
        geocoder = new Geocoder(ctx, Locale.getDefault());
        Log.d(TAG, "CommonAdapter: "+array.toString());
    }
   /**
    * Caches the view lookups from common_card_layout so a recycled row does not search its views
    * again.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtName,txtArea,txtDetail;

        private ImageView ivNotifImg,ivTrack;

        public ViewHolder(View view) {
            super(view);

            ivNotifImg = view.findViewById(R.id.ivNotifImg);
            ivTrack = view.findViewById(R.id.ivTrack);
            txtName = view.findViewById(R.id.txtName);
            txtArea = view.findViewById(R.id.txtArea);
            txtDetail=view.findViewById(R.id.txtDetail);

        }
    }

    @Override
    public CommonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.common_card_layout, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonAdapter.ViewHolder holder, int position) {

        // With a null list the bind does nothing, and the row keeps the content it showed before.
        if (array != null) {
            try {
                final JSONObject jsonObject = array.get(position);
                // A recycled row may still wait for the lookup of the item it showed before; the
                // tag tells that reply apart, and the area starts empty until this item's own.
                holder.itemView.setTag(jsonObject);
                holder.txtArea.setText("");
                // isNull is true both for a missing key and for a JSON null, so in either case the
                // shared lat/lng keep an earlier row's values.
                if(!jsonObject.isNull("latitude")) {
                     lat=jsonObject.get("latitude").toString();
                     lng=jsonObject.get("longitude").toString();
                }

                holder.txtName.setText("Name: " + jsonObject.get("deviceName").toString());
                if(!jsonObject.isNull("latitude")) {
                    // Coordinates are read again from this item's own object rather than from the
                    // shared lat/lng, so the lookup matches the row being bound.
                    final Call<JsonObject> call = ApiClient.getService().getReverseGeocode("json",jsonObject.get("latitude").toString(), jsonObject.get("longitude").toString(), "18", "1");
                    call.enqueue(new retrofit2.Callback<JsonObject>() {

                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // This is a reference comparison against the object tagged at bind. If
                            // the row was rebound to another item meanwhile, the tag differs and
                            // this reply is discarded.
                            if (holder.itemView.getTag() != jsonObject) {
                                return;
                            }
                            // A missing body, or a body whose text is the literal null, falls back
                            // to the same message used on failure.
                            if(response.body() == null || response.body().toString().equalsIgnoreCase("null")) {
                                holder.txtArea.setText("Area: " + "Location not available");
                            }else {
                                holder.txtArea.setText("Area: " + response.body().get("display_name"));
                                Log.d(TAG, "area: " + response.body().get("display_name"));
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable e) {
                            // The fallback is shown only if the row still displays this item.
                            if (holder.itemView.getTag() == jsonObject) {
                                holder.txtArea.setText("Area: " + "Location not available");
                            }
                        }
                    });

                }
                // deviceImage must hold a Bitmap object placed in the JSON by the caller. Any
                // other non-null value fails the cast.
                if (jsonObject.isNull("deviceImage")) {
                    holder.ivNotifImg.setImageResource(R.drawable.ic_idel_car);
                } else {
                    holder.ivNotifImg.setImageBitmap((Bitmap) jsonObject.get("deviceImage"));
                }
                holder.ivTrack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // lat/lng hold the last bound item's position, so this item's own location is checked too
                        if(lat!=null&&lng!=null&&!jsonObject.isNull("latitude")) {
                            Call<JsonObject> call = null;
                            try {
                                call = ApiClient.getService().getReverseGeocode("json", jsonObject.get("latitude").toString(), jsonObject.get("longitude").toString(), "18", "1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The reply body is never read here: MapActivity starts as soon as any
                            // response arrives, and on failure nothing opens.
                            call.enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    Intent intent = null;
                                    try {
                                        // All extras come from this item's object. A missing
                                        // heading or id throws before startActivity, so the
                                        // activity does not open.
                                        intent = new Intent(ctx, MapActivity.class);
                                        intent.putExtra("car_name", jsonObject.get("deviceName").toString());
                                        intent.putExtra("car_lat", jsonObject.get("latitude").toString());
                                        intent.putExtra("car_lng", jsonObject.get("longitude").toString());
                                        intent.putExtra("car_head", jsonObject.get("heading").toString());
                                        intent.putExtra("car_id", jsonObject.get("id").toString());
                                        intent.putExtra("fromWhere", 1);
                                        Log.d(TAG, "onClick: "+lat+"    "+lng);
                                        ctx.startActivity(intent);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable e) {
                                    e.getMessage();
                                }
                            });
                        }else{
                            Toast.makeText(ctx,"Location not available",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                holder.txtDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // has() is true even when vehicleId is JSON null, so only an absent key
                        // leads to the dialog.
                        if (jsonObject.has("vehicleId")) {
                            Intent intent = new Intent(ctx, TrackingActivity.class);

                            try {
                                // The value is cut at its first dot, so a vehicleId that prints as
                                // "42.0" is sent as "42".
                                intent.putExtra("data", jsonObject.get("vehicleId").toString().substring(0,jsonObject.get("vehicleId").toString().indexOf(".")));
                                intent.putExtra("view_detail", jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ctx.startActivity(intent);
                        } else {


                            // Shows a message with a single dismiss button; nothing else happens.
                            new AlertDialog.Builder(ctx)
                                    .setMessage("No Live Trip")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();

                        }
                    }

                });
            }
            catch(JSONException e)
            {
                e.printStackTrace();
            }
        }

    }
    @Override
    public int getItemCount() {
        // Unlike onBindViewHolder, this reads the list without a null check.
        return array.size();
    }


    /**
     * Enqueues a reverse-geocode request for the given coordinates. When the reply arrives, the
     * callback stores the body in the one-element array and stores its display_name in the address
     * field.
     */
    public JsonObject getAdd(final String lat,final String lng) {
        final JsonObject[] body = new JsonObject[1];
        final Call<JsonObject> call = ApiClient.getService().getReverseGeocode("json", lat, lng, "18", "1");

        call.enqueue(new retrofit2.Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                body[0] = response.body();
                // Writes into the adapter-wide address field, so the latest reply to arrive wins.
                address = response.body().get("display_name").toString();
                response.body().get("lat").toString();
                response.body().get("lon").toString();
                Log.d(TAG, "getAdd: "+body[0].get("lon"));
            }

            @Override
            public void onFailure(@NotNull Call<JsonObject> call, @NotNull Throwable e) {
                e.getMessage();
            }
        });
        return body[0];
    }
}
