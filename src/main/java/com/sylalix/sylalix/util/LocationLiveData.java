/*
 * Publishes the device location as LiveData from the fused location provider. On becoming active
 * it asks for the last known fix; only if there is none does it start continuous updates through
 * locationCallback, which writes each new fix, or null, into the value until the last observer
 * leaves. startUpdates and stopUpdates wrap observing and removing observers for one lifecycle
 * owner.
 */
package com.sylalix.sylalix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationLiveData extends LiveData<Location> {

    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    public LocationLiveData(Context context) {
        locationClient = LocationServices.getFusedLocationProviderClient(context);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    LocationLiveData.this.setValue(locationResult.getLastLocation());
                } else {
                    LocationLiveData.this.setValue(null);
                }
            }
        };
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onActive() {
        locationClient.getLastLocation().addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    LocationLiveData.this.setValue(location);
                } else if (LocationLiveData.this.hasActiveObservers()) {
                    // request location follow-up;
                    locationClient.requestLocationUpdates(LocationRequest.create(), locationCallback, null);
                }
            }
        });
    }

    @Override
    protected void onInactive() {
        // Removes locationCallback, the single instance that onActive() registers.
        locationClient.removeLocationUpdates(locationCallback);
    }

    public void startUpdates(LifecycleOwner owner, Observer<Location> observer) {
        observe(owner, observer);
    }

    public void stopUpdates(LifecycleOwner owner) {
        removeObservers(owner);
        // A fix kept from before the stop is stale at the next start, where LiveData would hand it
        // on first, so the next start begins with none and only a new fix arrives.
        setValue(null);
    }
}
