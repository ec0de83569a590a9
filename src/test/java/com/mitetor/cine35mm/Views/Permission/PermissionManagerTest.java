/*
 * Robolectric tests of the permission flow: a screen asks for a permission and the test plays the
 * system's answer. The first test goes through the nearby theaters screen and answers its location
 * request with empty arrays, which must count as a refusal. The second calls PermissionManager
 * directly with the permissions already granted and expects the granted callback.
 */
package com.mitetor.cine35mm.Views.Permission;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Main.MainActivity;
import com.mitetor.cine35mm.Views.Theaters.NearbyTheatersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PermissionManager and Permissioner: a screen asks, the system answers. */
public class PermissionManagerTest extends AppTestCase {

    @Test
    public void anInterruptedRequestIsARefusal() throws Exception {
        startSession();
        // Location is enabled and given a last known position, so a refusal of the permission is
        // the only reason the screen can fail to find one.
        ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setLocationEnabled(true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(40.9905);
        here.setLongitude(29.0235);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // Main menu section 8 starts the nearby theaters screen, which is then built from the
        // intent that section started.
        MainActivity main = openSection(8);
        NearbyTheatersActivity nearby = open(NearbyTheatersActivity.class, shadowOf(main).getNextStartedActivity());

        // the dialog was interrupted: the system answers with empty arrays
        nearby.onRequestPermissionsResult(shadowOf(nearby).getLastRequestedPermission().requestCode, new String[0], new int[0]);
        // A theater name from the seed data must not show, proving no location-based list was
        // loaded.
        waitForText(nearby, nearby.getString(R.string.location_not_found));
        assertFalse(screenText(nearby).contains("Rıhtım"));
    }

    @Test
    public void allowedCallAndPhoneStateGrantThePhonePermissions() {
        // Both permissions are granted up front, so getPhonePermission can answer at once with
        // permissionGranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE", "android.permission.READ_PHONE_STATE");
        // One-element array so the anonymous callback can record that it ran.
        final boolean[] granted = new boolean[1];
        new PermissionManager(Robolectric.setupActivity(Activity.class)).getPhonePermission(new PermissionCallback() {
            @Override public void permissionGranted() {granted[0] = true;}
            @Override public void permissionRefused() {}
            @Override public void permissionRationalized() {}
        });
        // The callback must have run before getPhonePermission returned.
        assertTrue(granted[0]);
    }
}
