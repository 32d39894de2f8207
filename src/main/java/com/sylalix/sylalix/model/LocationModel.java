package com.sylalix.sylalix.model;

/**
 * The user's last known position, kept in the session and stored as JSON in the preferences. It
 * is the same point as CoordinateInfo.
 */
public class LocationModel extends CoordinateInfo {

    public LocationModel(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
