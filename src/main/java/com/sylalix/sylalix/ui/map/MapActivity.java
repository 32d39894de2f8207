/*
 * Shows one restaurant on a map and offers directions to it. The restaurant arrives as a
 * parcelable extra set by newIntent. onCreate reads it, hands it to MapPresenter and asks the map
 * fragment for its map. When the map is ready, onMapReady places a marker on the restaurant and
 * centres the camera there. The toolbar's directions item goes through the presenter, which calls
 * back openNavigation with the stored restaurant.
 */
package com.sylalix.sylalix.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.util.DateFormatter;

public class MapActivity extends ToolbarActivity<MapPresenter> implements MapScreenView, OnMapReadyCallback {
    /**
     * Assigned by MapActivity_ViewBinding, and package-private so that the binding can reach it.
     */
    Toolbar toolbar;
    private RestaurantInfo restaurant;
    private SupportMapFragment mapFragment;

    public static Intent newIntent(Context context, RestaurantInfo restaurant) {
        Bundle args = new Bundle();
        args.putParcelable("key.restaurant.info", restaurant);
        Intent instance = new Intent(context, MapActivity.class);
        instance.putExtras(args);
        return instance;
    }

    @Override
    public void openNavigation(RestaurantInfo restaurant) {
        DateFormatter.launchNavigation(this, restaurant.getLatitude(), restaurant.getLongitude(), restaurant.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // toolbar is assigned only by MapActivity_ViewBinding, so that binding must have run by
        // this point or this call throws a NullPointerException.
        toolbar.inflateMenu(R.menu.menu_maps);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.directions) {
                    getPresenter().onDirectionsClicked();
                }
                // Returns true for every item, so all toolbar menu clicks count as handled even
                // though only directions acts.
                return true;
            }
        });
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        restaurant = getIntent().getParcelableExtra("key.restaurant.info");
        getPresenter().setRestaurant(restaurant);
        configureToolbar(R.drawable.ic_arrow_left, getString(R.string.title_maps), null, null);
    }

    @Override
    protected MapPresenter createPresenter() {
        return new MapPresenter();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Reads the restaurant field assigned in onCreate; the marker and the camera both use this
        // one position.
        LatLng location = new LatLng(restaurant.getLatitude(), restaurant.getLongitude());
        MarkerOptions restaurantLocation = new MarkerOptions();
        restaurantLocation.position(location);
        restaurantLocation.title(restaurant.getName());
        googleMap.addMarker(restaurantLocation);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        // Turns off the map's built-in toolbar so that the directions menu item is the way to
        // start navigation.
        googleMap.getUiSettings().setMapToolbarEnabled(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_map;
    }

    @Override
    public String getScreenName() {
        return "Map";
    }
}
