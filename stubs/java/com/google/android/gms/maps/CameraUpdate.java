// Stand-in for Google Maps (not served by any registry here; a map that keeps its markers and camera, no drawing).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    /**
     * Public fields here; the real CameraUpdate exposes none.
     */
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
