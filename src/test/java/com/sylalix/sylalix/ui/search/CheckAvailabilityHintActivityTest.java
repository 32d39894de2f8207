/*
 * A single test covers the hint screen that SearchActivity starts when it opens. The started
 * intent must carry a positive "key.y" extra. Clicking the image finishes the hint, and handing
 * its result back to the search screen makes that screen start CheckAvailabilityActivity. A second
 * hint built from the same intent closes with RESULT_CANCELED when got_it is clicked.
 */
package com.sylalix.sylalix.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.AutoCompleteResult;
import com.sylalix.sylalix.ui.availability.CheckAvailabilityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CheckAvailabilityHintActivityTest extends BackendTest {

    // job 52
    @Test
    public void iconTapOpensCheckAvailabilityAndGotItOnlyCloses() {
        Accounts.init();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, SearchActivity.createIntent(RuntimeEnvironment.getApplication(),
                new AutoCompleteResult(Accounts.session().getCity("34"), null, null, null, 0, 0, null, false))).setup().get();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(CheckAvailabilityHintActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getIntExtra("key.y", 0) > 0);

        CheckAvailabilityHintActivity hint = Robolectric.buildActivity(CheckAvailabilityHintActivity.class, started).setup().get();
        hint.findViewById(R.id.image).performClick();
        assertTrue(hint.isFinishing());
        // Activities built separately in Robolectric are not linked. The hint's result code is
        // therefore handed to the search screen by hand, with null data.
        shadowOf(search).receiveResult(started, shadowOf(hint).getResultCode(), null);
        assertEquals(CheckAvailabilityActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // A fresh hint is built from the same intent, so the got_it path starts from the same
        // state as the image path.
        hint = Robolectric.buildActivity(CheckAvailabilityHintActivity.class, started).setup().get();
        hint.findViewById(R.id.got_it).performClick();
        assertTrue(hint.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hint).getResultCode());
    }
}
