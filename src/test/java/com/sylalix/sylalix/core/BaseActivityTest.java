/*
 * Checks the dialog helpers that DiscoverHintActivity exposes, on a fresh activity built in setUp
 * for each test. The loading dialog stays up until it has been hidden as many times as it was
 * shown. The message dialog shows the generic error string for an empty message and runs its
 * callback when dismissed.
 */
package com.sylalix.sylalix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.discover.DiscoverHintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private DiscoverHintActivity activity;

    @Before
    public void setUp() {
        // setup drives the activity through create, start and resume, so it can show dialogs.
        activity = Robolectric.buildActivity(DiscoverHintActivity.class).setup().get();
    }

    @Test
    public void loadingDialogNeedsAsManyHidesAsShows() {
        activity.showLoadingDialog();
        activity.showLoadingDialog();
        // The same dialog instance is then checked across both hides.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        activity.hideLoadingDialog();
        // Two shows and one hide leave one show outstanding; the second hide closes it.
        assertTrue(loading.isShowing());
        activity.hideLoadingDialog();
        assertFalse(loading.isShowing());
    }

    @Test
    public void errorDialogFallsBackToGenericTextAndRunsCallbackOnDismiss() {
        final boolean[] dismissed = {false};
        // An empty message is what makes the dialog fall back to the generic error string.
        activity.showMessageWithAction("", new BasePresenter.DismissCallback() {
            @Override
            public void onDismiss() {
                dismissed[0] = true;
            }
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.error), message.getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dismiss handling is posted to the main looper, so idle must run before the callback's
        // flag is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dismissed[0]);
    }
}
