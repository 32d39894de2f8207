// Stand-in for Google Play services maps' GoogleMap: keeps the markers, camera and listeners.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** MapView turns touches into marker clicks, map clicks and camera gestures (tap, drag). */
public class GoogleMap {
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraIdleListener cameraIdleListener;

    GoogleMap(MapView view) {
        this.view = view;
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    /** Stand-in only: the markers on the map, in the order they were added. */
    public final List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public final void clear() {
        markers.clear();
        view.invalidate();
    }

    public final void moveCamera(CameraUpdate update) {
        changeCamera(update, REASON_DEVELOPER_ANIMATION);
    }

    /** Applied at once, like moveCamera. */
    public final void animateCamera(CameraUpdate update) {
        changeCamera(update, REASON_DEVELOPER_ANIMATION);
    }

    private void changeCamera(CameraUpdate update, int reason) {
        if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
        // The zoom is not clamped here, while the real map keeps it within its minimum and maximum
        // levels.
        camera = new CameraPosition(update.target, Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
        view.invalidate();
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(),
                view.getResources().getDisplayMetrics().density);
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag: there is no permission check, whereas the real map throws a
        // SecurityException without a location permission, and no location layer is ever shown.
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** A tap at view pixel (x, y): the topmost marker whose icon covers it, else the map. */
    void tap(float x, float y) {
        Projection projection = getProjection();
        float density = view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Marker marker : markers) {
            if (marker.covers(projection.toScreenLocation(marker.getPosition()), x, y, density)
                    && (hit == null || marker.getZIndex() >= hit.getZIndex())) {
                hit = marker;
            }
        }
        if (hit != null) {
            // Unconsumed clicks get the default behaviour: the camera centres on the marker.
            if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
                // No info window opens, unlike the real default, which also shows the marker's
                // title window when it has one.
                animateCamera(CameraUpdateFactory.newLatLng(hit.getPosition()));
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    /** A drag by (dx, dy) pixels; the first one of a gesture reports REASON_GESTURE. */
    void drag(float dx, float dy, boolean first) {
        if (first && cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
        Point center = new Point(Math.round(view.getWidth() / 2f - dx), Math.round(view.getHeight() / 2f - dy));
        camera = new CameraPosition(getProjection().fromScreenLocation(center), camera.zoom);
        view.invalidate();
    }

    void gestureEnded() {
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    /**
     * Draws only the markers, over a blank view: there are no map tiles or info windows.
     */
    void draw(Canvas canvas) {
        Projection projection = getProjection();
        float density = view.getResources().getDisplayMetrics().density;
        List<Marker> ordered = new ArrayList<>(markers);
        Collections.sort(ordered, (a, b) -> Float.compare(a.getZIndex(), b.getZIndex()));
        for (Marker marker : ordered) {
            marker.draw(canvas, projection.toScreenLocation(marker.getPosition()), density);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }
}
