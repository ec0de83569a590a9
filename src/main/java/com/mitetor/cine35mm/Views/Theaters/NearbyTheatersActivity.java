/*
 * Finds places near the device and shows them on a map fragment. onCreate asks PermissionManager
 * for the location permission; on a grant the activity reads a cached location and sends it to the
 * places service, and on a refusal it only shows a notice. The system delivers the permission
 * answer to the activity, so onRequestPermissionsResult must pass it on to the same manager or the
 * callback never runs. A successful reply replaces the container's content with
 * NearbyTheatersMapFragment, built from the returned places.
 */
package com.mitetor.cine35mm.Views.Theaters;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Connection.Request.ShowTime.GetPlacesNearbyRequestModel;
import com.mitetor.cine35mm.Connection.Response.ShowTimes.PlacesNearby.GetPlacesNearbyResponse;
import com.mitetor.cine35mm.Connection.RestAdapterWrapper;
import com.mitetor.cine35mm.Connection.Service.ShowTimeService;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Utils.ProgressDialogManager;
import com.mitetor.cine35mm.Utils.SnackbarManager;
import com.mitetor.cine35mm.Utils.Utils;
import com.mitetor.cine35mm.Views.BaseActivity;
import com.mitetor.cine35mm.Views.Permission.PermissionCallback;
import com.mitetor.cine35mm.Views.Permission.PermissionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the location permission, takes the last known location and shows the places near it
 * in NearbyTheatersMapFragment.
 */
public class NearbyTheatersActivity extends BaseActivity {

    /**
     * Created in onCreate before the request is made, and kept so that the later permission result
     * reaches the manager holding the callback.
     */
    private PermissionManager permissionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_theaters);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_nearby));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AppController.getInstance().sendGAScreenViewWithCountry("nearby");

        // Permission results for this activity are forwarded to this manager.
        permissionManager = new PermissionManager(this);
        permissionManager.getLocationPermission(new PermissionCallback() {
            @Override public void permissionGranted() {loadNearbyPlaces();}
            @Override public void permissionRefused() {showLocationMissing();}
            // A rationale leaves the screen as it is; nothing is loaded on this path.
            @Override public void permissionRationalized() {}
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionManager.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showLocationMissing() {
        SnackbarManager.showSnackbar(findViewById(android.R.id.content), getString(R.string.location_not_found));
    }

    /**
     * Called only from the grant callback, so getLastKnownLocation runs with the permission held.
     */
    private void loadNearbyPlaces() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only cached fixes are used and no new location request is made: the network provider
        // first, then GPS when the network provider has none.
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null)
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Location turned off counts as missing even when a cached fix exists; in both cases no
        // request is sent and no progress dialog is shown.
        if (!Utils.isLocationEnabled() || location == null) {
            showLocationMissing();
            return;
        }

        ProgressDialogManager.getInstance().showProgressDialog(this);
        GetPlacesNearbyRequestModel requestModel = new GetPlacesNearbyRequestModel();
        // Coordinates are sent as decimal strings; for example, a latitude of 41.0 is sent as
        // "41.0".
        requestModel.setLatitude(String.valueOf(location.getLatitude()));
        requestModel.setLongitude(String.valueOf(location.getLongitude()));
        RestAdapterWrapper.getRestAdapter().create(ShowTimeService.class).GetPlacesNearby(requestModel).enqueue(new Callback<GetPlacesNearbyResponse>() {
            @Override
            public void onResponse(Call<GetPlacesNearbyResponse> call, Response<GetPlacesNearbyResponse> response) {
                // Dismissed first, on both outcomes, so the dialog shown before the call never
                // outlives it.
                ProgressDialogManager.getInstance().dismissProgressDialog();
                if (response.body().isSuccess()) {
                    // commitAllowingStateLoss because the reply can arrive after the activity has
                    // saved its state, when commit would throw; replace means a later load swaps
                    // out any earlier map.
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.activityNearbyTheatersContainer, NearbyTheatersMapFragment.newInstance(response.body().getData().getPlaces()))
                            .commitAllowingStateLoss();
                } else {
                    SnackbarManager.showSnackbar(findViewById(android.R.id.content), response.body().getResultMessage());
                }
            }

            @Override
            public void onFailure(Call<GetPlacesNearbyResponse> call, Throwable t) {
                ProgressDialogManager.getInstance().dismissProgressDialog();
                SnackbarManager.showSnackbar(findViewById(android.R.id.content), Utils.getErrorString(t));
            }
        });
    }
}
