/*
 * Checks that the money code info screen shows its Got it button and that clicking it finishes the
 * activity.
 */
package com.sylalix.sylalix.ui.reservation.form;

import static org.junit.Assert.assertTrue;

import com.sylalix.sylalix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoneyCodeInfoActivityTest {

    // job 116: the explanation shows; Got it closes
    @Test
    public void gotItCloses() {
        MoneyCodeInfoActivity a = Robolectric.buildActivity(MoneyCodeInfoActivity.class,
                MoneyCodeInfoActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(a.findViewById(R.id.got_it).isShown());
        a.findViewById(R.id.got_it).performClick();
        // isFinishing is read right after the click with no looper idling, so the click must end
        // the activity synchronously.
        assertTrue(a.isFinishing());
    }
}
