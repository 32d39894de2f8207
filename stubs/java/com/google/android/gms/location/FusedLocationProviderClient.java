// Stand-in for Google Play services' FusedLocationProviderClient, answering from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private final Context context;
    private final Map<LocationCallback, android.location.LocationListener> updates = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The device's known location, or a null result when it knows none. */
    public Task<Location> getLastLocation() {
        return new Task<>(DeviceLocation.last(context));
    }

    /** Results come on the main thread whatever looper is given. */
    public void requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        updates.put(callback, DeviceLocation.start(context,
                location -> callback.onLocationResult(new LocationResult(location))));
    }

    public void removeLocationUpdates(LocationCallback callback) {
        DeviceLocation.stop(context, updates.remove(callback));
    }
}
