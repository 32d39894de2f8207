/*
 * Robolectric test for PhotoActivity, opened at photo 2 of five: it checks the pager position and
 * one indicator per photo, pages forward, double-taps to zoom and closes. The zoom check walks
 * every page the pager holds and expects only the visible one to be scaled.
 */
package com.sylalix.sylalix.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PhotoActivityTest extends BackendTest {

    // job 95
    @Test
    public void pagesAndZoomsPhotosThenCloses() {
        PhotoActivity a = Robolectric.buildActivity(PhotoActivity.class, PhotoActivity.newIntent(
                RuntimeEnvironment.getApplication(), GalleryActivityTest.photos(""), 2)).setup().get();
        ViewPager pager = a.findViewById(R.id.photo_pager);
        ViewGroup indicator = a.findViewById(R.id.photo_indicator);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(5, indicator.getChildCount());
        // Idling lets the pager finish the page change before its current item is read.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());

        long t = SystemClock.uptimeMillis();
        // Two down/up pairs at the same point, 100 ms apart with each up 50 ms after its down,
        // make a double tap.
        for (long at : new long[]{t, t + 100}) {
            pager.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        for (int i = 0; i < pager.getChildCount(); i++) {
            PhotoView page = (PhotoView) pager.getChildAt(i);
            // The page whose left edge equals the pager's scroll offset is the one on screen, and
            // it alone should reach 1.75 scale; the other loaded pages stay at 1, within 0.01.
            assertEquals(page.getLeft() == pager.getScrollX() ? 1.75f : 1f, page.getScale(), 0.01f);
        }
        // The close button finishes the viewer.
        a.findViewById(R.id.close_photo).performClick();
        assertTrue(a.isFinishing());
    }
}
