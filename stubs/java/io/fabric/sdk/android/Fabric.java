// Stand-in for Fabric (crash reporting is not rebuilt): starting it with kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static Fabric with(Context context, Kit... kits) {
        // Returns a fresh instance each call, unlike the real singleton.
        return new Fabric();
    }
}
