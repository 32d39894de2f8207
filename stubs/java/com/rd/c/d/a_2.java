// Stand-in for the page-indicator library's drawer, as com.rd.c.b.b_2 calls it.
package com.rd.c.d;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws the item last given to a(position, x, y) as a circle, plainly or as one frame of an
 * animation type (method per type as com.rd.c.b.b_2 calls them).
 */
public class a_2 {
    private final com.rd.c.c.a_2 config;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int position;
    private int x;
    private int y;

    public a_2(com.rd.c.c.a_2 config) {
        this.config = config;
    }

    public void a(int position, int x, int y) {
        this.position = position;
        this.x = x;
        this.y = y;
    }

    private boolean selected() {
        return position == config.q();
    }

    private void circle(Canvas canvas, float cx, float cy, float radius, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(cx, cy, radius, paint);
    }

    private void unselected(Canvas canvas) {
        circle(canvas, x, y, config.getRadius(), config.getUnselectedColor());
    }

    /** Static state. */
    public void a(Canvas canvas, boolean selected) {
        circle(canvas, x, y, config.getRadius(), selected ? config.getSelectedColor() : config.getUnselectedColor());
    }

    /** Colour. */
    public void a(Canvas canvas, com.rd.b.c.a_2 value) {
        circle(canvas, x, y, config.getRadius(), selected() ? value.color : value.colorReverse);
    }

    /** Drop. */
    public void b(Canvas canvas, com.rd.b.c.a_2 value) {
        unselected(canvas);
        circle(canvas, value.coordinate, value.height, value.radius, config.getSelectedColor());
    }

    /** Fill: a ring of the frame's stroke. */
    public void c(Canvas canvas, com.rd.b.c.a_2 value) {
        boolean selected = selected();
        int radius = selected ? value.radius : value.radiusReverse;
        int stroke = selected ? value.stroke : value.strokeReverse;
        unselected(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(selected ? value.color : value.colorReverse);
        canvas.drawCircle(x, y, radius - stroke / 2f, paint);
    }

    /** Scale. */
    public void d(Canvas canvas, com.rd.b.c.a_2 value) {
        boolean selected = selected();
        circle(canvas, x, y, selected ? value.radius : value.radiusReverse, selected ? value.color : value.colorReverse);
    }

    /** Scale down: the same frame drawing as scale, with shrinking values. */
    public void e(Canvas canvas, com.rd.b.c.a_2 value) {
        d(canvas, value);
    }

    /** Slide. */
    public void f(Canvas canvas, com.rd.b.c.a_2 value) {
        unselected(canvas);
        circle(canvas, value.coordinate, y, config.getRadius(), config.getSelectedColor());
    }

    /** Swap: the selected item at the frame's coordinate, the other at the reverse one. */
    public void g(Canvas canvas, com.rd.b.c.a_2 value) {
        if (selected()) circle(canvas, value.coordinate, y, config.getRadius(), config.getSelectedColor());
        else circle(canvas, value.coordinateReverse, y, config.getRadius(), config.getUnselectedColor());
    }

    /** Thin worm. */
    public void h(Canvas canvas, com.rd.b.c.a_2 value) {
        worm(canvas, value, value.height / 2f);
    }

    /** Worm. */
    public void i(Canvas canvas, com.rd.b.c.a_2 value) {
        worm(canvas, value, config.getRadius());
    }

    private void worm(Canvas canvas, com.rd.b.c.a_2 value, float halfThickness) {
        unselected(canvas);
        RectF rect = new RectF(value.rectStart, y - halfThickness, value.rectEnd, y + halfThickness);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.getSelectedColor());
        canvas.drawRoundRect(rect, halfThickness, halfThickness, paint);
    }
}
