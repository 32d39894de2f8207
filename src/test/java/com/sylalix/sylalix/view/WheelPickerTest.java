package com.sylalix.sylalix.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WheelPickerTest {

    @Test
    public void dragSettlesOnAnItemAndReportsIt() {
        WheelPicker picker = new WheelPicker(RuntimeEnvironment.getApplication(), null);
        List<String> scores = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            scores.add(String.valueOf(i));
        }
        picker.setData(scores);
        picker.setSelectedItemPosition(2);
        final Object[] selected = new Object[2];
        picker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker p, Object data, int position) {
                selected[0] = data;
                selected[1] = position;
            }
        });

        long time = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 5000, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_MOVE, 50, 0, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, MotionEvent.ACTION_UP, 50, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("10", selected[0]);
        assertEquals(9, selected[1]);
    }
}
