/*
 * Draws one item per position on a Canvas and turns a touch release into a position callback. The
 * constructor hands the same config to the drawing helper b, and that config supplies the item
 * count, coordinates, selection state and animation type. Each item is passed to b with its
 * position and coordinates, then drawn either plainly or with the stored animation value. The
 * animated path is used only after an animation value has been set and only for items that count
 * as selected.
 */
package com.rd.c.b;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class b_2 {

    private com.rd.c.c.a_2 c;
    private com.rd.c.d.a_2 b;
    private com.rd.b.c.a_2 a_4;
    private b_3 d;

    public b_2(com.rd.c.c.a_2 config) {
        this.c = config;
        this.b = new com.rd.c.d.a_2(config);
    }

    public void a(com.rd.b.c.a_2 animationValue) {
        this.a_4 = animationValue;
    }

    public void a(b_3 listener) {
        this.d = listener;
    }

    /**
     * Only ACTION_UP leads to a callback, so a press alone or a drag reports nothing.
     */
    public void a(MotionEvent event) {
        if (event == null) {
            return;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            a(event.getX(), event.getY());
        }
    }

    /**
     * Nothing is computed without a listener. A negative position means the touch hit no item, so
     * the listener is not called.
     */
    private void a(float xCoordinate, float yCoordinate) {
        if (d != null) {
            int position = com.rd.e.a_2.b(c, xCoordinate, yCoordinate);
            if (position >= 0) {
                d.a(position);
            }
        }
    }

    public void a(Canvas canvas) {
        int count = c.c();
        for (int position = 0; position < count; position++) {
            int coordinateX = com.rd.e.a_2.c(c, position);
            int coordinateY = com.rd.e.a_2.d(c, position);

            a(canvas, position, coordinateX, coordinateY);
        }
    }

    private void a(Canvas canvas, int position, int coordinateX, int coordinateY) {
        boolean isRtl = c.z();
        int selectedPosition = c.q();
        int selectingPosition = c.r();
        int lastSelectedPosition = c.f();

        // Left-to-right layouts treat the selected and last selected positions as selected, while
        // RTL layouts use the selected and selecting positions. For example, in left-to-right with
        // selected 2 and last selected 1, both items 1 and 2 take the selected branch.
        boolean isSelectedItem = (!isRtl && (position == selectedPosition || position == lastSelectedPosition))
                | (isRtl && (position == selectedPosition || position == selectingPosition));

        // This runs for every item before either draw call, in both branches.
        b.a(position, coordinateX, coordinateY);
        if (a_4 == null || !isSelectedItem) {
            b.a(canvas, isSelectedItem);
        } else {
            b(canvas);
        }
    }

    private void b(Canvas canvas) {
        com.rd.b.d.a_2 type = c.b();

        // NONE draws the item as selected without using the animation value. A type that matches
        // none of these cases draws nothing for this item.
        switch (type) {
            case NONE:
                b.a(canvas, true);
                break;

            case COLOR:
                b.a(canvas, a_4);
                break;

            case SCALE:
                b.d(canvas, a_4);
                break;

            case WORM:
                b.i(canvas, a_4);
                break;

            case SLIDE:
                b.f(canvas, a_4);
                break;

            case FILL:
                b.c(canvas, a_4);
                break;

            case THIN_WORM:
                b.h(canvas, a_4);
                break;

            case DROP:
                b.b(canvas, a_4);
                break;

            case SWAP:
                b.g(canvas, a_4);
                break;

            case SCALE_DOWN:
                b.e(canvas, a_4);
                break;
        }
    }

    public interface b_3 {
        void a(int position);
    }
}
