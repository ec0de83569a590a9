/*
 * Shows a list of theaters both as map markers and as a horizontal pager of cards, and keeps the
 * two in step. Scrolling the pager centres the map on the matching marker, and tapping a marker
 * scrolls the pager. Tapping an info window or a card opens the detail screen. A list passed to
 * newInstance is only stored; onMapReady sets googleMap, installs the listeners and calls
 * updateView, which builds the adapter and the marker-to-place map. googleMap and markerPlaces are
 * read by updateView and the scroll handler, so they depend on the map callback having run.
 */
package com.mitetor.cine35mm.Views.Theaters;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mitetor.cine35mm.AppController;
import com.mitetor.cine35mm.Model.ShowTimes.PlaceModel;
import com.mitetor.cine35mm.R;
import com.mitetor.cine35mm.Views.Theaters.Adapters.TheatersOnMapAdapter;
import com.mitetor.cine35mm.Views.Webview.WebviewActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NearbyTheatersMapFragment extends Fragment implements GoogleMap.OnMyLocationChangeListener, OnMapReadyCallback{

    @InjectView(R.id.fragmentMapFragmentViewPagerContainerRL)
    RelativeLayout fragmentMapFragmentViewPagerContainerRL;

    @InjectView(R.id.mapRV)
    RecyclerViewPager mapRV;

    /**
     * Read by the scroll handler with the pager's adapter position as index, and searched with
     * indexOf when a marker is tapped.
     */
    private ArrayList<PlaceModel> places;
    /**
     * Stays true until the first location fix; onViewCreated sets it again, so a recreated view
     * recentres once more.
     */
    private boolean isFirstLocation = true;
    private RecyclerView.LayoutManager layoutManager;
    private SupportMapFragment mapFragment;
    private TheatersOnMapAdapter theatersAdapter;
    private GoogleMap googleMap;
    /**
     * Filled only in updateView, where each added marker is mapped to its place; it is replaced on
     * every call, after the old markers are cleared.
     */
    private Map<Marker, PlaceModel> markerPlaces;

    public static NearbyTheatersMapFragment newInstance(ArrayList<PlaceModel> places){
        NearbyTheatersMapFragment nearbyTheatersMapFragment = new NearbyTheatersMapFragment();
        nearbyTheatersMapFragment.setInitialPlaces(places);
        return nearbyTheatersMapFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent; ButterKnife then fills the annotated fields, which must
        // happen before onViewCreated touches mapRV.
        View v = inflater.inflate(R.layout.fragment_nearby_theaters_map, null);
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isFirstLocation = true;

        // The nested map fragment comes from the layout under id map; getMapAsync calls onMapReady
        // later, not during this method.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        mapRV.setHasFixedSize(true);
        // Kept in a field so that findOneVisibleChild measures children against the same
        // horizontal manager.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mapRV.setLayoutManager(layoutManager);

        mapRV.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scans every attached child from index 0 and returns the first one that lies
                // wholly inside the padded area; partial views are refused, so this is null while
                // no card fits entirely.
                View current = findOneVisibleChild(0, layoutManager.getChildCount(), true, false);
                int curPosition = -1;
                if (current == null) {
                    curPosition = -1;
                } else {
                    curPosition = mapRV.getChildAdapterPosition(current);
                }

                // -1 stands both for no fully visible child and for getChildAdapterPosition's
                // no-position value, which is also -1.
                if (curPosition != -1){
                    // CENTER MAP TO SELECTED HORIZONTAL POSITION
                    // ============================
                    Iterator markerPlacesIt = markerPlaces.entrySet().iterator();
                    Marker selectedMarker = null;
                    while (markerPlacesIt.hasNext()){
                        Map.Entry pair = (Map.Entry)markerPlacesIt.next();
                        if (places.get(curPosition).getId().equalsIgnoreCase(((PlaceModel)pair.getValue()).getId()))
                        {
                            selectedMarker = (Marker)pair.getKey();
                            break;
                        }
                    }
                    if (selectedMarker != null){
                        // Zoom 13 is the same level used for the first location fix.
                        googleMap.animateCamera(
                                        CameraUpdateFactory.newLatLngZoom(selectedMarker.getPosition(), 13));
                        selectedMarker.showInfoWindow();
                    }
                    // ============================
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only the first fix moves the camera; later fixes leave the view where the user put it.
        if (isFirstLocation) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
        }
        isFirstLocation = false;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Turning on the my-location layer is what makes the map deliver onMyLocationChange
        // callbacks.
        this.googleMap.setMyLocationEnabled(true);
        this.googleMap.setOnMyLocationChangeListener(this);
        this.googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                Intent intent = new Intent(getActivity(), TheaterDetailActivity.class);
                // The tapped marker's place is found through markerPlaces and only its id is
                // passed on.
                intent.putExtra(TheaterDetailActivity.SELECTED_PLACE_MODEL_ID, markerPlaces.get(marker).getId());
                startActivity(intent);
            }
        });

        this.googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false keeps the map's default marker behaviour, which moves the camera
                // and shows the info window, in addition to scrolling the pager.
                mapRV.scrollToPosition(places.indexOf(markerPlaces.get(marker)));
                return false;
            }
        });

        // Markers and cards are built here only when a non-empty list was stored beforehand.
        if (places != null && places.size() > 0) {
            updateView(places);
        }
    }

    /**
     * Replaces the list, attaches a fresh adapter with its click handlers, then rebuilds all
     * markers; it uses googleMap, so it needs onMapReady to have run.
     */
    public void updateView(ArrayList<PlaceModel> places){
        this.places = places;

        final TheatersOnMapAdapter adapter = new TheatersOnMapAdapter(places);
        mapRV.setAdapter(adapter);
        adapter.setAdapterOnClickListener(new TheatersOnMapAdapter.AdapterOnClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(getActivity(), TheaterDetailActivity.class);
                // Card clicks resolve the position through the adapter's filtered list, not
                // through places.
                intent.putExtra(TheaterDetailActivity.SELECTED_PLACE_MODEL_ID, adapter.getFilteredItems().get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onPhoneClicked(int position) {
                try {
                    Intent phoneIntent = new Intent(Intent.ACTION_VIEW);
                    // Dials through a tel: URI with ACTION_VIEW; any exception, such as no app to
                    // handle it, shows a short toast.
                    phoneIntent.setData(Uri.parse("tel:" + adapter.getFilteredItems().get(position).getPhone()));
                    startActivity(phoneIntent);
                }catch(Exception e){
                    Toast.makeText(getActivity(), getString(R.string.unexpected_error_occured), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLocationClicked(int position) {
                try{
                    // Builds a maps directions URL with the destination given as
                    // latitude,longitude.
                    Intent browserIntent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://maps.google.com/maps?daddr="
                                            + adapter.getFilteredItems().get(position).getLatitude()
                                            + ","
                                            + adapter.getFilteredItems().get(position).getLongtitude()));
                    startActivity(browserIntent);
                }catch(Exception e){
                    // Uses the application instance as the toast context, not the activity.
                    Toast.makeText(AppController.getInstance(), getString(R.string.unexpected_error_occured), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onWebSiteClicked(int position) {
                Intent intent=new Intent(getActivity(), WebviewActivity.class);
                intent.putExtra("WebviewActivity_url", adapter.getFilteredItems().get(position).getWebSite());
                startActivity(intent);
            }
        });

        // Clearing first removes the old markers, so the map shows exactly the entries of the new
        // markerPlaces.
        googleMap.clear();
        markerPlaces = new HashMap<Marker, PlaceModel>();

        for (PlaceModel place: places){
            // Each place gets a pin at its coordinates, with its title and its address as the
            // snippet.
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(place.getLatitude(), place.getLongtitude()))
                    .title(place.getTitle())
                    .snippet(place.getAddress())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin2)));
            markerPlaces.put(marker, place);
        }
    }

    /**
     * Only stores the list; nothing is drawn until onMapReady calls updateView.
     */
    public void setInitialPlaces(ArrayList<PlaceModel> places){
        this.places = places;
    }

    //get one visible LayoutManager child
    private View findOneVisibleChild(int fromIndex, int toIndex, boolean completelyVisible,
                                     boolean acceptPartiallyVisible) {
        // Steps from fromIndex toward toIndex, exclusive, one child at a time, measuring along the
        // manager's scroll axis. When completelyVisible is set, the first child fully inside the
        // padded range is returned, or else the first partly visible one if that is accepted.
        // Example: with start 0 and end 1000, a child spanning 900 to 1300 overlaps but is not
        // complete, while one spanning 0 to 900 is returned.
        OrientationHelper helper;
        if (layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }

        final int start = helper.getStartAfterPadding();
        final int end = helper.getEndAfterPadding();
        // Allows the search to run backwards when toIndex is below fromIndex.
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = layoutManager.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            final int childEnd = helper.getDecoratedEnd(child);
            // A child counts as visible only if it overlaps the range between the padded start and
            // end.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        // This is null when no child matched, or when partial children were not accepted.
        return partiallyVisible;
    }

}
