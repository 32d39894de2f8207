// Part of the Google Play services location stand-ins: the fix Android's LocationManager knows, and its updates.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Robolectric's ShadowLocationManager sets the fixes of the GPS and network providers. */
final class DeviceLocation {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private DeviceLocation() {
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix of the GPS and network providers, or null when neither has one. */
    static Location last(Context context) {
        LocationManager manager = manager(context);
        Location best = null;
        for (String provider : PROVIDERS) {
            if (!manager.getAllProviders().contains(provider)) continue;
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
        }
        return best;
    }

    /** Hands the known fix (if any) and then every new one to the receiver, on the main thread, at
     * once rather than at the request's interval. */
    static android.location.LocationListener start(Context context, Consumer<Location> receiver) {
        LocationManager manager = manager(context);
        android.location.LocationListener listener = receiver::accept;
        for (String provider : PROVIDERS) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
            }
        }
        final Location known = last(context);
        if (known != null) new Handler(Looper.getMainLooper()).post(() -> receiver.accept(known));
        return listener;
    }

    static void stop(Context context, android.location.LocationListener listener) {
        if (listener != null) manager(context).removeUpdates(listener);
    }
}
