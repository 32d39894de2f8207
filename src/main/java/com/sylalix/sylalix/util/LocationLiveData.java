package com.sylalix.sylalix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.LiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * Emits the last known location and falls back to live updates when there is none.
 */
public class LocationLiveData extends LiveData<Location> {

    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    public LocationLiveData(Context context) {
        locationClient = LocationServices.getFusedLocationProviderClient(context);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    // A null result is passed on as a null Location rather than skipped.
                    LocationLiveData.this.a(locationResult.c());
                } else {
                    LocationLiveData.this.a((Location) null);
                }
            }
        };
    }

    /**
     * Permission is not checked here, so callers must hold location permission before this runs.
     */
    @Override
    @SuppressLint("MissingPermission")
    protected void a() {
        locationClient.f().a(new b.a.a.a.h.e_2<Location>() {
            @Override
            public void a(Location location) {
                if (location != null) {
                    LocationLiveData.this.a(location);
                } else {
                    // request location follow-up;
                    locationClient.requestLocationUpdates(LocationRequest.d(), locationCallback, null);
                }
            }
        });
    }

    @Override
    protected void b() {
        // Removes locationCallback, the single instance that a() registers.
        locationClient.removeLocationUpdates(locationCallback);
    }
}
