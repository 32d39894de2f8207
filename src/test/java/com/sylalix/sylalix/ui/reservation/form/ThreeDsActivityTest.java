/*
 * Tests for ThreeDsActivity, which loads a bank's 3-D Secure HTML into a web view and turns the
 * page it is sent to into an activity result. open() submits a paid reservation to get that HTML.
 * follow() finds a link in the loaded page, requests it without following redirects, and hands the
 * Location header to the web view client as if the page had navigated there.
 */
package com.sylalix.sylalix.ui.reservation.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.ui.reservation.ReservationTest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ThreeDsActivityTest extends ReservationTest {

    /**
     * days sets the reservation date, so the two tests submit for different days.
     */
    private static ThreeDsActivity open(int days) {
        Accounts.login("ada@example.com", "secret12");
        // A request carrying card data; blocking on the first emission gives the response whose
        // getThreeDsForm() is the page's HTML.
        String form = Accounts.app().repository().submitReservation(new ReservationRequest("1", "ada@example.com", "Ada",
                "Yilmaz", new Phone("+90", "5321234567"), null, day(days), "20:00", 2, null, null, null, "t1",
                "Ada Yilmaz", "4111111111111111", "123", "2030", "05", "12345678901", "Moda Cd. 1", "İstanbul"))
                .toBlocking().first().getThreeDsForm();
        return Robolectric.buildActivity(ThreeDsActivity.class,
                ThreeDsActivity.createIntent(RuntimeEnvironment.getApplication(), form)).setup().get();
    }

    /** The bank page's link, followed the way the web view does: the answer redirects to the app's page. */
    private static void follow(ThreeDsActivity a, String link) throws Exception {
        WebView web = a.findViewById(R.id.webview);
        // Matches an anchor whose id attribute equals link and whose href comes right after it,
        // within the HTML last loaded with loadDataWithBaseURL. Group 1 is the link.
        Matcher m = Pattern.compile("id=\"" + link + "\" href=\"([^\"]+)\"").matcher(shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertTrue(m.find());
        HttpURLConnection c = (HttpURLConnection) new URL(m.group(1)).openConnection();
        // Redirects are not followed, so the Location header can be read and passed on by hand.
        c.setInstanceFollowRedirects(false);
        String next = c.getHeaderField("Location");
        c.disconnect();
        // The client must claim the URL by returning true; in the tests this is what sets the
        // result.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next));
    }

    // job 123: the bank form completes -> reservation id returned
    @Test
    public void completedFormReturnsReservationId() throws Exception {
        ThreeDsActivity a = open(43);
        follow(a, "confirm");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String id = shadowOf(a).getResultIntent().getStringExtra("result.reservation.id");
        // The returned id must name a reservation the repository can load.
        assertNotNull(Accounts.app().repository().getReservationDetail(
                new com.sylalix.sylalix.network.request.ReservationDetailRequest(id)).toBlocking().first().getReservation());
    }

    // job 123: fail page -> its message goes back to the form, which shows it
    @Test
    public void failPageReturnsItsMessage() throws Exception {
        ThreeDsActivity a = open(44);
        follow(a, "cancel");
        Intent result = shadowOf(a).getResultIntent();
        // On the cancel path no id is returned, only the error message.
        assertNull(result.getStringExtra("result.reservation.id"));
        assertEquals("The payment was declined", result.getStringExtra("result.error.message"));
    }
}
