// Stand-in for Google Maps (not served by any registry here; a map that keeps its markers and camera, no drawing).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    /**
     * Works before any map exists; the real factory throws until Maps is initialized.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
