// Stand-in for Google Maps (not served by any registry here; a map that keeps its markers and camera, no drawing).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
