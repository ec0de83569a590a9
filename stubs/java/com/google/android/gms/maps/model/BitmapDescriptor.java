// Stand-in for Google Maps (not served by any registry here; a map that keeps its markers and camera, no drawing).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    /**
     * Public resource id; the real descriptor is opaque.
     */
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
