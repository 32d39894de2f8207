/*
 * Checks the calendar screen. Its maximum date must be the last day of the month three months
 * ahead, yesterday's cell must be disabled, and tapping today's cell must finish with RESULT_OK
 * and today as epoch milliseconds under key.date. Day cells are gathered by walking the whole view
 * tree for shown CheckedTextViews, and each cell's day is read through a reflective getDate call.
 */
package com.sylalix.sylalix.ui.availability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.sylalix.sylalix.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateActivityTest {

    /**
     * Depth-first walk that adds every shown CheckedTextView under v to out. isShown also requires
     * every ancestor to be visible.
     */
    private static void days(View v, List<CheckedTextView> out) {
        if (v instanceof CheckedTextView && v.isShown()) out.add((CheckedTextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) days(((ViewGroup) v).getChildAt(i), out);
        }
    }

    // job 106: a day from today to the end of the third month ahead is returned; earlier days are not offered
    @Test
    public void tappingADayReturnsItAndCloses() throws Exception {
        DateActivity a = Robolectric.buildActivity(DateActivity.class,
                DateActivity.createIntent(RuntimeEnvironment.getApplication(), new Date())).setup().get();
        // Example: opened on January 10, adding three months gives April 10, and clamping to that
        // month's actual maximum gives April 30.
        Calendar max = Calendar.getInstance();
        max.add(Calendar.MONTH, 3);
        max.set(Calendar.DAY_OF_MONTH, max.getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(CalendarDay.from(max), a.calendarView.getMaximumDate());
        List<CheckedTextView> days = new ArrayList<>();
        days(a.findViewById(R.id.calendar_view), days);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        CheckedTextView today = null;
        for (CheckedTextView d : days) {
            // getMethod finds only public methods, inherited ones included. setAccessible lets the
            // invoke succeed even when the declaring class is not public.
            java.lang.reflect.Method date = d.getClass().getMethod("getDate");
            date.setAccessible(true);
            if (CalendarDay.today().equals(date.invoke(d))) today = d;
            // The assertion runs only for a shown cell that matches yesterday, so it is skipped
            // when no such cell is found.
            if (CalendarDay.from(yesterday).equals(date.invoke(d))) assertFalse(d.isEnabled());
        }
        // If no shown cell matched today, today is still null and this call throws.
        today.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // A missing extra would fall back to 0, the epoch day, which fails this comparison.
        assertEquals(CalendarDay.today(), CalendarDay.from(new Date(shadowOf(a).getResultIntent().getLongExtra("key.date", 0))));
    }
}
