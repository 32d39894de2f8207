// Stand-in for Google Play services maps' UiSettings: accepts the flags the app sets (the stand-in map draws no controls, so they are not kept).
package com.google.android.gms.maps;

public final class UiSettings {

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
