// Stand-in for the Google Maps SDK (com.google.android.gms.maps): only the members the app calls.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the markers and the camera, and shows them in the list given by SupportMapFragment:
 * a camera line first, then per visible marker an entry (icon rotated by the marker's rotation,
 * title, position) whose click calls the info-window listener.
 */
public final class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private LinearLayout list;
    private OnInfoWindowClickListener infoWindowClickListener;
    private LatLng target = new LatLng(0, 0);
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private float zoom = 2f;
    private boolean indoorEnabled;

    GoogleMap() {
    }

    void setList(LinearLayout list) {
        this.list = list;
        render();
    }

    /**
     * Nothing here checks the calling thread, unlike the Maps SDK, where GoogleMap may be used
     * only on the main thread and a call from another thread results in an exception.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::render);
        markers.add(marker);
        render();
        return marker;
    }

    public void clear() {
        markers.clear();
        render();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = clamp(update.zoom);
        }
        render();
    }

    /** Applied at once: the stand-in has no animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoom = maxZoomPreference;
        zoom = clamp(zoom);
        render();
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoom = minZoomPreference;
        zoom = clamp(zoom);
        render();
    }

    public boolean setIndoorEnabled(boolean enabled) {
        indoorEnabled = enabled;
        return indoorEnabled;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    private float clamp(float value) {
        return Math.max(minZoom, Math.min(maxZoom, value));
    }

    /** Rebuilds the list from the markers and camera; markers removed since are dropped. */
    private void render() {
        for (int i = markers.size() - 1; i >= 0; i--) {
            if (markers.get(i).isRemoved()) {
                markers.remove(i);
            }
        }
        if (list == null) {
            return;
        }
        list.removeAllViews();
        TextView camera = new TextView(list.getContext());
        camera.setText(String.format(Locale.US, "Camera %.6f, %.6f  zoom %.1f",
                target.latitude, target.longitude, zoom));
        list.addView(camera);
        for (final Marker marker : markers) {
            if (!marker.isVisible()) {
                continue;
            }
            LinearLayout entry = new LinearLayout(list.getContext());
            entry.setOrientation(LinearLayout.HORIZONTAL);
            ImageView icon = new ImageView(list.getContext());
            icon.setImageBitmap(marker.getIconBitmap());
            icon.setRotation(marker.getRotation());
            entry.addView(icon);
            TextView title = new TextView(list.getContext());
            title.setText(marker.getTitle());
            entry.addView(title);
            TextView position = new TextView(list.getContext());
            position.setText(String.format(Locale.US, "  %.6f, %.6f",
                    marker.getPosition().latitude, marker.getPosition().longitude));
            entry.addView(position);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    }
                }
            });
            list.addView(entry);
        }
    }
}
