/*
 * Renders and taps the class b_2 against a configuration of three items with colours red and blue
 * and selection 1. Drawing tests paint into a 200×60 bitmap and read single pixels at the point
 * com.rd.e.a_2.c and d give for each position. The touch test sends raw MotionEvents and gathers
 * the reported positions in a list that acts as the listener.
 */
package com.rd.c.b;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import com.rd.c.c.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The page indicator's DrawController (com.rd.c.b.b_2). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawControllerTest {

    private a_2 config() {
        a_2 config = new a_2();
        config.setCount(3);
        config.setColors(Color.RED, Color.BLUE);
        // The assertions below expect position 1 in RED and the other positions in BLUE.
        config.setSelection(1, 1, 1);
        return config;
    }

    private int pixelAt(Bitmap bitmap, a_2 config, int position) {
        return bitmap.getPixel(com.rd.e.a_2.c(config, position), com.rd.e.a_2.d(config, position));
    }

    // Job 193: each item drawn at its position, the selected one plain or with the animation type.
    @Test
    public void drawsEachItemAndTheSelectedOneByItsAnimation() {
        a_2 config = config();
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        // A fresh controller draws with no animation value given.
        new b_2(config).a(new Canvas(bitmap));
        assertEquals(Color.BLUE, pixelAt(bitmap, config, 0));
        assertEquals(Color.RED, pixelAt(bitmap, config, 1));
        assertEquals(Color.BLUE, pixelAt(bitmap, config, 2));

        // With the COLOR type and a value whose colours are both GREEN, the test expects position
        // 1 green while position 2 keeps BLUE.
        config.setAnimationType(com.rd.b.d.a_2.COLOR);
        com.rd.b.c.a_2 value = new com.rd.b.c.a_2();
        value.color = Color.GREEN;
        value.colorReverse = Color.GREEN;
        b_2 controller = new b_2(config);
        controller.a(value);
        Bitmap animated = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        controller.a(new Canvas(animated));
        assertEquals(Color.GREEN, pixelAt(animated, config, 1));
        assertEquals(Color.BLUE, pixelAt(animated, config, 2));
    }

    // Job 194: a lifted finger maps to the item under it; a miss or no listener reports nothing.
    @Test
    public void liftedFingerReportsTheItemUnderIt() {
        a_2 config = config();
        b_2 controller = new b_2(config);
        // Sent before any listener is set, so the final count shows it was not reported later.
        controller.a(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, com.rd.e.a_2.c(config, 2), com.rd.e.a_2.d(config, 2), 0));
        List<Integer> taps = new ArrayList<>();
        // Each reported position is appended to taps.
        controller.a(taps::add);

        // An ACTION_DOWN over item 0 is expected to report nothing.
        controller.a(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, com.rd.e.a_2.c(config, 0), com.rd.e.a_2.d(config, 0), 0));
        // Only this release over item 2 is expected to be reported.
        controller.a(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, com.rd.e.a_2.c(config, 2), com.rd.e.a_2.d(config, 2), 0));
        // A release at (190, 55) is expected to hit no item.
        controller.a(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 190, 55, 0));

        assertEquals(1, taps.size());
        assertEquals(2, (int) taps.get(0));
    }
}
