// Stand-in for the Google Maps SDK (com.google.android.gms.maps): only the members the app calls.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
