/*
 * Opens the OpenTable reservation screen for restaurant "6" and checks that its WebView loaded the
 * booking URL from the test server with the referral parameter. It then calls the WebViewClient's
 * page-start and page-finish callbacks by hand, so the loading indicator can be seen turning on
 * and then off.
 */
package com.sylalix.sylalix.ui.reservation.opentable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ui.reservation.ReservationTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OpentableReservationActivityTest extends ReservationTest {

    // job 136: the opentable booking page with the referral id, a spinner while it loads
    @Test
    public void loadsBookingPageWithSpinner() {
        Accounts.init();
        OpentableReservationActivity a = Robolectric.buildActivity(OpentableReservationActivity.class,
                OpentableReservationActivity.createIntent(RuntimeEnvironment.getApplication(), restaurant("6"))).setup().get();
        WebView web = a.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The expected URL is built from the test server's baseUrl, so the check holds whatever
        // port that server runs on.
        assertEquals(server().baseUrl() + "opentable/81234?ref=sylalix", url);
        // The client callbacks are invoked directly with the last loaded URL to stand in for a
        // real page load; loading() must flip between the two calls.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertTrue(loading());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertFalse(loading());
    }
}
