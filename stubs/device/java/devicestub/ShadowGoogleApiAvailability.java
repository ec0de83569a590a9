// Stand-in for the device's Play services app (part of the host, not rebuilt): Robolectric's
// device has none installed, so GoogleApiAvailability would answer SERVICE_MISSING. This shadow
// answers SUCCESS, as a device with current Play services does. src/test/resources/
// robolectric.properties registers it for every run.
package devicestub;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    public int isGooglePlayServicesAvailable(Context context) {
        // Ignores the context, through which the real check looks up the installed Play services.
        return ConnectionResult.SUCCESS;
    }
}
