/*
 * Robolectric test that the discover hint screen finishes when its got-it button is tapped.
 */
package com.sylalix.sylalix.ui.discover;

import static org.junit.Assert.assertTrue;

import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DiscoverHintActivityTest extends BackendTest {

    // job 23
    @Test
    public void gotItClosesHint() {
        // Built with no intent; the click finishes the screen straight away, so no idling is
        // needed.
        DiscoverHintActivity hint = Robolectric.buildActivity(DiscoverHintActivity.class).setup().get();
        hint.findViewById(R.id.got_it).performClick();
        assertTrue(hint.isFinishing());
    }
}
