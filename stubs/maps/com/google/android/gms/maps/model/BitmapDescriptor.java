// Stand-in for the Google Maps SDK (com.google.android.gms.maps): only the members the app calls.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker icon: the bitmap shown in the marker's list entry. */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
