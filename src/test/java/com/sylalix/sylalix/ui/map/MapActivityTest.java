/*
 * Opens MapActivity for a restaurant fetched through the app repository and checks the marker, the
 * camera and the directions intent. The map is captured from the SupportMapFragment callback after
 * the main looper idles. The directions item is fired through the toolbar menu.
 */
package com.sylalix.sylalix.ui.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.request.RestaurantsRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MapActivityTest extends BackendTest {

    // job 80
    @Test
    public void showsTheRestaurantAtZoom15AndDirectionsOpenNavigation() {
        Accounts.init();
        // toBlocking().first() waits for the RxJava result, so a RestaurantInfo exists before the
        // screen is built; the first restaurant in the response is used.
        RestaurantInfo moda = Accounts.app().repository().getRestaurants(new RestaurantsRequest(null, null, null, "moda", "34"))
                .toBlocking().first().getRestaurants().get(0);
        MapActivity screen = Robolectric.buildActivity(MapActivity.class, MapActivity.newIntent(RuntimeEnvironment.getApplication(), moda)).setup().get();
        // A one-element array lets the lambda store the map, since lambdas can only capture
        // effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync delivers the map through the main looper, so the looper must idle before
        // map[0] is read.
        shadowOf(Looper.getMainLooper()).idle();
        Marker marker = map[0].getMarkers().get(0);
        assertEquals("Moda Trattoria", marker.getTitle());
        assertEquals(40.9839, marker.getPosition().latitude, 1e-6);
        // The camera must be centred on the marker at exactly zoom 15.
        assertEquals(15f, map[0].getCameraPosition().zoom, 0f);
        assertEquals(marker.getPosition(), map[0].getCameraPosition().target);

        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.directions, 0);
        Intent navigation = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // This is a geo URI: the coordinates appear twice, with the label in parentheses after the
        // query point and its space encoded as %20.
        assertEquals("geo:40.9839,29.025?q=40.9839,29.025(Moda%20Trattoria)", navigation.getDataString());
    }
}
