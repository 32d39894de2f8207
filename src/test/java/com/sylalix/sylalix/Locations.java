package com.sylalix.sylalix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/** The device's location settings and fix, as a screen and the location service both see them. */
public final class Locations {

    /** Turns location on or off; a fix is given when lat/lng are not null. */
    public static void set(Context screen, boolean on, Double lat, Double lng) {
        for (Context context : new Context[]{screen, RuntimeEnvironment.getApplication()}) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
            shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
            if (lat != null) {
                Location here = new Location(LocationManager.GPS_PROVIDER);
                here.setLatitude(lat);
                here.setLongitude(lng);
                here.setTime(System.currentTimeMillis());
                shadowOf(manager).simulateLocation(here);
            }
        }
    }
}
