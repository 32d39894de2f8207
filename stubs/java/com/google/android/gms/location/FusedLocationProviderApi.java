// Stand-in for Google Play services' FusedLocationProviderApi, answering from Android's LocationManager.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> updates = new HashMap<>();

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return DeviceLocation.last(client.getContext());
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        // The request is ignored and fixes always arrive on the main looper, whichever thread
        // called, while the real call delivers on the calling thread's looper.
        updates.put(listener, DeviceLocation.start(client.getContext(), listener::onLocationChanged));
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        DeviceLocation.stop(client.getContext(), updates.remove(listener));
    }
}
