// Stand-in for the Google Maps SDK (com.google.android.gms.maps): only the members the app calls.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker made by GoogleMap.addMarker; every change runs the map's onChange so its list shows
 * the marker's current state.
 */
public final class Marker {
    private final Runnable onChange;
    private final String title;
    private final Bitmap iconBitmap;
    private LatLng position;
    private float rotation;
    private boolean visible = true;
    private boolean removed;
    private Object tag;

    /** Called by the stand-in GoogleMap only. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.onChange = onChange;
        this.title = options.title;
        this.iconBitmap = options.icon == null ? null : options.icon.bitmap;
        this.position = options.position;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        onChange.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
        onChange.run();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        onChange.run();
    }

    public void remove() {
        removed = true;
        onChange.run();
    }

    /** Read by the stand-in GoogleMap for the marker's list entry. */
    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isRemoved() {
        return removed;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }
}
