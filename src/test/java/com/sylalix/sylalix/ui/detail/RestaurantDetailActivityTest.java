package com.sylalix.sylalix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RestaurantDetailActivityTest extends BackendTest {

    private static RestaurantDetailActivity open(String id) {
        final RestaurantDetailActivity a = Robolectric.buildActivity(RestaurantDetailActivity.class,
                RestaurantDetailActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        waitFor(() -> a.findViewById(R.id.call).getVisibility() == View.VISIBLE || a.isFinishing()
                || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // job 81
    @Test
    public void opensWithTheRestaurantDetail() {
        RestaurantDetailActivity a = open("1");
        assertEquals("Boğaziçi Balıkçısı", text(a, R.id.toolbar_title));
        assertEquals("Cevdet Paşa Cd. 12, Bebek", text(a, R.id.address));
        assertEquals(View.VISIBLE, a.findViewById(R.id.menu_container).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.check_availability).getVisibility());
        System.out.println(GoogleAnalytics.getInstance(a).getHits());
        assertTrue(FirebaseUserActions.getInstance().getStartedActions().size() > 0);
    }
}
