// Stand-in for Google Play services maps' Marker: drawn with its icon (or a plain pin) at its anchor.
package com.google.android.gms.maps.model;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final float anchorU;
    private final float anchorV;
    private final View mapView;
    private BitmapDescriptor icon;
    private float zIndex;

    /** Made by the stand-in GoogleMap.addMarker. */
    public Marker(MarkerOptions options, View mapView) {
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.mapView = mapView;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        mapView.invalidate();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        mapView.invalidate();
    }

    private RectF area(Point anchor, float density) {
        float width = icon != null && icon.bitmap != null ? icon.bitmap.getWidth() : 20 * density;
        float height = icon != null && icon.bitmap != null ? icon.bitmap.getHeight() : 36 * density;
        float left = anchor.x - anchorU * width;
        float top = anchor.y - anchorV * height;
        return new RectF(left, top, left + width, top + height);
    }

    /** Used by the stand-in map for hit tests at view pixel (x, y). */
    public boolean covers(Point anchor, float x, float y, float density) {
        return area(anchor, density).contains(x, y);
    }

    /** Used by the stand-in map to draw this marker with its anchor at the given view pixel. */
    public void draw(Canvas canvas, Point anchor, float density) {
        RectF area = area(anchor, density);
        if (icon != null && icon.bitmap != null) {
            canvas.drawBitmap(icon.bitmap, area.left, area.top, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawCircle(area.centerX(), area.top + area.width() / 2, area.width() / 2, paint);
        }
    }
}
