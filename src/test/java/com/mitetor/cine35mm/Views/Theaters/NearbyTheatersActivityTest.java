/*
 * Drives the nearby-theaters screen under Robolectric. A shadowed LocationManager is given a last
 * known network location, the screen is reached through drawer position 8, and the coarse-location
 * request it raises is answered by hand. When the request is granted, the test reads the GoogleMap
 * that the map fragment hands out and checks the markers, the cards, the camera and the detail
 * intents. When it is refused, or location is off, or there is no last fix, the test expects the
 * "location not found" text. Every test relies on session() having set `locations` first.
 */
package com.mitetor.cine35mm.Views.Theaters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.mitetor.cine35mm.AppTestCase;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: NearbyTheatersActivity (drawer position 8) with NearbyTheatersMapFragment. */
public class NearbyTheatersActivityTest extends AppTestCase {

    /**
     * Compared with the first permission the screen requests, and later granted to the whole
     * application so that later screens get past the permission step.
     */
    private static final String LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    private ShadowLocationManager locations;

    @Before
    public void session() throws Exception {
        startSession();
        // The shadow wraps the manager returned by the application's LOCATION_SERVICE, so the
        // enabled flag and the last location set here apply to that manager.
        locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        // Enabled by default; the refusal test turns it off to reach one of its not-found cases.
        locations.setLocationEnabled(true);
    }

    /** The device's last known location: at Kadıköy pier, İstanbul. */
    private void atKadikoy() {
        // Only NETWORK_PROVIDER is filled, and the refusal test clears this same provider with
        // null to get the "no last fix" case.
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(40.9905);
        here.setLongitude(29.0235);
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Opened from the drawer, as MainActivity does it. */
    private static NearbyTheatersActivity openFromDrawer() throws Exception {
        // Drawer position 8 is expected to start a separate activity rather than swap a fragment,
        // so the next started intent is checked by class name and then reused to build the screen.
        MainActivity main = openSection(8);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NearbyTheatersActivity.class.getName(), started.getComponent().getClassName());
        return open(NearbyTheatersActivity.class, started);
    }

    private static void answerPermission(NearbyTheatersActivity nearby, int result) {
        // Precondition: the screen has already requested a permission; with no request recorded,
        // `request` is null and the next line throws.
        ShadowActivity.PermissionsRequest request = shadowOf(nearby).getLastRequestedPermission();
        assertEquals(LOCATION, request.requestedPermissions[0]);
        // The callback is called directly, with the request's own code echoed back and a single
        // result to match the single permission asked for.
        nearby.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    @Test
    public void grantedLocationShowsNearbyTheatersAsMarkersAndCardsAndACardOpensTheTheater() throws Exception {
        atKadikoy();
        final NearbyTheatersActivity nearby = openFromDrawer();
        answerPermission(nearby, PackageManager.PERMISSION_GRANTED);
        // The nearest theater's name on screen marks that the results have arrived and been bound.
        waitForText(nearby, "Rıhtım Sinemaları Kadıköy");

        final GoogleMap map = mapOf(nearby);
        List<String> titles = new ArrayList<>();
        for (Marker marker : map.getMarkers())
            titles.add(marker.getTitle());
        // the session's country (Turkey), nearest first
        assertEquals(5, titles.size());
        // Index 0 is the nearest marker; its latitude is checked to within 1e-6.
        assertEquals("Rıhtım Sinemaları Kadıköy", titles.get(0));
        assertEquals("Rıhtım Cad. No: 12, Kadıköy", map.getMarkers().get(0).getSnippet());
        assertEquals(40.9903, map.getMarkers().get(0).getPosition().latitude, 1e-6);
        // The comparison of indexes relies on the marker list being in distance order.
        assertTrue(titles.indexOf("Pera Film Salonu") < titles.indexOf("Kızılay Gökkuşağı Sineması"));

        // a marker's tap brings its card, and the card in view centres the map on its marker
        final Marker levent = map.getMarkers().get(titles.indexOf("Levent Kule Sinema"));
        // A simulated marker click; the wait below needs both the card text and the camera to have
        // moved.
        map.tapMarker(levent);
        // The camera target is compared with == against the marker's position, so this holds only
        // if the camera was moved to that same LatLng instance.
        waitFor("Levent's card", () -> screenText(nearby).contains("Levent Kule Sinema")
                && map.getCamera() != null && map.getCamera().target == levent.getPosition());
        ((RecyclerViewPager) nearby.findViewById(R.id.mapRV)).scrollToPosition(0);
        // After the pager scrolls back to card 0, the camera must follow to the first marker.
        waitFor("the first card", () -> map.getCamera().target == map.getMarkers().get(0).getPosition());

        // The tap climbs to the nearest clickable ancestor of the card text; the started detail
        // must carry the theater id "301" as a string extra.
        TheatersTest.tap(nearby, "Rıhtım Sinemaları Kadıköy");
        Intent started = shadowOf(nearby).getNextStartedActivity();
        assertEquals(TheaterDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("301", started.getStringExtra("TheaterDetailActivity_SELECTED_PLACE_MODEL"));

        // An info-window tap is the second route to the detail, and here it carries "302".
        map.tapInfoWindow(map.getMarkers().get(titles.indexOf("Pera Film Salonu")));
        assertEquals("302", shadowOf(nearby).getNextStartedActivity().getStringExtra("TheaterDetailActivity_SELECTED_PLACE_MODEL"));
    }

    @Test
    public void refusedPermissionNoLocationOrLocationOffSaysLocationNotFound() throws Exception {
        atKadikoy();
        NearbyTheatersActivity nearby = openFromDrawer();
        answerPermission(nearby, PackageManager.PERMISSION_DENIED);
        // First case: permission refused.
        waitForText(nearby, nearby.getString(R.string.location_not_found));

        // From here on the permission is granted, so the two remaining not-found results come from
        // the location service alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        locations.setLocationEnabled(false);
        // Opened directly with a null intent, without going through the drawer.
        nearby = open(NearbyTheatersActivity.class, null);
        waitForText(nearby, nearby.getString(R.string.location_not_found));

        locations.setLocationEnabled(true);
        // Second case: the provider is enabled but has no last fix.
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        nearby = open(NearbyTheatersActivity.class, null);
        waitForText(nearby, nearby.getString(R.string.location_not_found));
        // No theater name may appear when no location is found.
        assertFalse(screenText(nearby).contains("Rıhtım"));
    }

    /** The map that the fragment's SupportMapFragment hands out. */
    private static GoogleMap mapOf(NearbyTheatersActivity nearby) throws Exception {
        // The map fragment sits in the activity container, and the SupportMapFragment is in that
        // fragment's child manager.
        NearbyTheatersMapFragment fragment = (NearbyTheatersMapFragment) nearby.getSupportFragmentManager()
                .findFragmentById(R.id.activityNearbyTheatersContainer);
        // A one-element array lets the lambda store the map, since the lambda can only capture
        // effectively final locals; the callback may arrive later, so waitFor polls until it is
        // set.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        waitFor("the map", () -> map[0] != null);
        return map[0];
    }
}
