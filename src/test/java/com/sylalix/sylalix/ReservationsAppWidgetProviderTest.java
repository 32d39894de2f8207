/*
 * Tests the reservations home-screen widget under Robolectric against the backend that BackendTest
 * provides. Each test prepares an account, places the widget through the shadow AppWidgetManager,
 * and waits until the AdapterViewFlipper's adapter holds a given number of rows. It then reads the
 * current row's texts, or taps views and checks which activity was started. Three nested shadows
 * bridge Robolectric and a real launcher. The widget field links the helpers: addWidget must run
 * before view, flipper, shown or waitForRows, because they all look up the view of the id it
 * stores.
 */
package com.sylalix.sylalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsAdapter;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.network.Repository;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.ui.login.LoginActivity;
import com.sylalix.sylalix.ui.reservation.detail.ReservationDetailActivity;
import com.sylalix.sylalix.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowRemoteViewsAdapter;

import java.time.LocalDate;

/**
 * These shadows apply to every test in the class, so all widget rows and partial updates go
 * through them.
 */
@Config(shadows = {ReservationsAppWidgetProviderTest.PicassoOffMainThread.class,
        ReservationsAppWidgetProviderTest.CollectionRows.class,
        ReservationsAppWidgetProviderTest.PartialUpdates.class})
public class ReservationsAppWidgetProviderTest extends BackendTest {

    /**
     * Android calls a RemoteViewsFactory on a binder thread, Robolectric on its main thread: let
     * Picasso's synchronous load run there as it does on the device.
     */
    @Implements(className = "com.squareup.picasso.Utils", isInAndroidSdk = false)
    public static class PicassoOffMainThread {
        @Implementation
        protected static void checkNotMain() {
        }
    }

    /**
     * Rows reach a widget through RemoteViewsService, which marks them as collection items (so their
     * fill-in intents apply); Robolectric applies the factory's rows as they come: mark them.
     */
    @Implements(value = RemoteViewsAdapter.class, isInAndroidSdk = false)
    public static class CollectionRows extends ShadowRemoteViewsAdapter {
        /**
         * The adapter this shadow belongs to; its service intent is handed to the factory so the
         * factory sees the same intent the widget set.
         */
        @RealObject
        private RemoteViewsAdapter real;
        /**
         * Created on the first getView and reused for every later position of this adapter, so all
         * rows come from one factory instance.
         */
        private RemoteViewsService.RemoteViewsFactory factory;

        @Implementation
        @Override
        protected View getView(int position, View convertView, ViewGroup parent) {
            if (factory == null) {
                // setupService creates the service, and onGetViewFactory builds the factory from
                // the adapter's own intent.
                factory = Robolectric.setupService(ReservationWidgetViewService.class)
                        .onGetViewFactory(real.getRemoteViewsServiceIntent());
            }
            RemoteViews row = factory.getViewAt(position);
            // The image-tap test depends on this flag, because fill-in intents only apply to rows
            // marked as collection children.
            row.addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD);
            // Each call inflates a fresh row into the parent's context; convertView is ignored.
            return row.apply(parent.getContext(), parent);
        }
    }

    /** A launcher applies a partial update's actions to the widget's views as they stand. */
    @Implements(AppWidgetManager.class)
    public static class PartialUpdates extends ShadowAppWidgetManager {
        @Implementation
        protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
            // reapply changes the widget's existing view in place rather than replacing it. This
            // keeps the flipper, its adapter and the displayed child that earlier updates set up,
            // which the next/previous tests read after a tap.
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
        }
    }

    private Application app;
    private AppWidgetManager manager;
    // Id of the widget that addWidget placed last; all lookups use it, so the two-widget test
    // swaps it to inspect either widget.
    private int widget;
    // Phone number of the current user; book sends it with each booking and uses it to fetch the
    // verification code.
    private String phone;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
    }

    /** Signs a new user up and books two upcoming tables for them. */
    private void userWithTwoReservations() {
        Accounts.signUp();
        // "53" plus the last eight digits of nanoTime gives at most ten digits, e.g. a nanoTime
        // ending in 123456789 gives 5323456789. The number differs between runs, so earlier
        // bookings do not collide.
        phone = "53" + (System.nanoTime() % 100000000L);
        // Bookings five and six days ahead are both upcoming. The day-5 booking, with 2 covers at
        // 19:00, is the one asserted as the first row.
        book("1", 5, "19:00", 2);
        book("3", 6, "20:00", 3);
    }

    private void book(String restaurantId, int days, String slot, int cover) {
        Repository repository = Accounts.app().repository();
        String date = LocalDate.now().plusDays(days).toString();
        String code = null;
        // At most two attempts: first without a code, then with the code the backend last issued
        // for the number. The method returns as soon as a response carries a reservation.
        for (int i = 0; i < 2; i++) {
            if (repository.submitReservation(new ReservationRequest(restaurantId, "w@example.com", "Deniz", "Kaya",
                    new Phone("+90", phone), null, date, slot, cover, null, code, null, null, null, null, null, null,
                    null, null, null, null)).toBlocking().first().getReservation() != null) return;
            // The code is only looked up after an attempt that returned no reservation, since that
            // attempt is what makes the backend issue one.
            code = backend.BackendServer.lastCode("+90" + phone);
        }
    }

    /** Adds the widget to a home screen: its view sits in the launcher's host view. */
    private void addWidget() {
        // createWidget inflates the layout for a new id and lets the provider update it; the
        // returned id replaces any earlier one in widget.
        widget = shadowOf(manager).createWidget(ReservationsAppWidgetProvider.class, R.layout.layout_reservation_appwidget);
        new AppWidgetHostView(app).addView(shadowOf(manager).getViewFor(widget));
    }

    private View view(int id) {
        // The lookup goes through getViewFor on every call, so it always sees the widget's current
        // view after updates.
        return shadowOf(manager).getViewFor(widget).findViewById(id);
    }

    private AdapterViewFlipper flipper() {
        return (AdapterViewFlipper) view(R.id.list_view);
    }

    private String shown(int id) {
        // Reads from the flipper's current child, i.e. the reservation on display, not the first
        // row of the adapter.
        return ((TextView) flipper().getCurrentView().findViewById(id)).getText().toString();
    }

    private void waitForRows(int rows) {
        // The adapter is null until the provider sets its remote adapter, so null is checked
        // before getCount.
        waitFor(() -> flipper().getAdapter() != null && flipper().getAdapter().getCount() == rows);
    }

    private void tap(View view) {
        view.performClick();
        // idle runs what the click posted to the main looper, such as the pending intent's
        // broadcast, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // job 33
    @Test
    public void upcomingReservationsShowAsRows() {
        userWithTwoReservations();
        addWidget();
        waitForRows(2);
        assertEquals("Boğaziçi Balıkçısı", shown(R.id.name));
        assertEquals("Seafood", shown(R.id.kitchen));
        assertEquals("Beşiktaş", shown(R.id.location));
        assertEquals(app.getString(R.string.text_reserve_summary_final, "2", LocalDate.now().plusDays(5).toString(), "19:00"),
                shown(R.id.reserve_summary));
        // The drawable is a BitmapDrawable only after Picasso has loaded the image, which works
        // here because of PicassoOffMainThread.
        assertTrue(((ImageView) flipper().getCurrentView().findViewById(R.id.image)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, view(R.id.next).getVisibility());
    }

    // job 33: none -> empty view that opens the app
    @Test
    public void noReservationShowsEmptyViewOpeningApp() {
        Accounts.init();
        addWidget();
        // The next button turning GONE marks that the empty result has reached the widget, and
        // only then are the count and empty view checked.
        waitFor(() -> view(R.id.next).getVisibility() == View.GONE);
        assertEquals(0, flipper().getAdapter().getCount());
        assertEquals(View.VISIBLE, view(R.id.empty_view).getVisibility());
        tap(view(R.id.empty_view));
        // The empty view's pending intent starts the splash activity, recorded on the
        // application's shadow.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // job 33: failed call leaves the widget as it was
    @Test
    public void failedCallLeavesWidgetUnchanged() {
        Accounts.init();
        AppState.offline(() -> {
            addWidget();
            // 1500 ms of wall time pass while still offline, so the failing call has come back
            // before the checks run.
            long end = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > end);
        });
        // No adapter was ever set, and next keeps its visibility from the layout.
        assertNull(flipper().getAdapter());
        assertEquals(View.VISIBLE, view(R.id.next).getVisibility());
    }

    // job 34
    @Test
    public void nextAndPreviousFlipReservations() {
        userWithTwoReservations();
        addWidget();
        waitForRows(2);
        tap(view(R.id.next));
        assertEquals("Moda Trattoria", shown(R.id.name));
        tap(view(R.id.previous));
        assertEquals("Boğaziçi Balıkçısı", shown(R.id.name));
    }

    // job 34: with two widgets placed, each one's buttons page that widget
    @Test
    public void nextFlipsItsOwnWidget() {
        userWithTwoReservations();
        addWidget();
        int first = widget;
        waitForRows(2);
        // The second addWidget overwrites widget, which is why the first id was saved just before.
        addWidget();
        waitForRows(2);
        int second = widget;
        // Pointing widget back at the first id redirects view and shown to it; the tap must move
        // only that widget, and the second still shows its first row.
        widget = first;
        tap(view(R.id.next));
        assertEquals("Moda Trattoria", shown(R.id.name));
        widget = second;
        assertEquals("Boğaziçi Balıkçısı", shown(R.id.name));
    }

    // job 35
    @Test
    public void reservationImageOpensItsDetailThroughSplashAndHome() {
        userWithTwoReservations();
        AppState.started("34");
        addWidget();
        waitForRows(2);
        tap(flipper().getCurrentView().findViewById(R.id.image));
        Intent splashIntent = shadowOf(app).getNextStartedActivity();
        // The id travels in the splash intent and must match the reservation in the detail intent,
        // so the detail opened is the tapped row's.
        String id = splashIntent.getStringExtra("reservationId");
        Intent detail = AppState.throughSplashAndHome(splashIntent);
        assertEquals(ReservationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, ((ReservationInfo) detail.getParcelableExtra("key.reservation")).getId());
    }

    // job 36
    @Test
    public void loginReloadsWidget() {
        userWithTwoReservations();
        String email = Accounts.session().getUser().getEmail();
        // Clearing the token and re-initialising leaves a guest session, so the widget first shows
        // zero rows.
        Accounts.session().setToken(null);
        Accounts.init();
        addWidget();
        waitForRows(0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, LoginActivity.createIntent(app)).setup().get();
        ((TextInputLayout) login.findViewById(R.id.email)).getEditText().setText(email);
        ((TextInputLayout) login.findViewById(R.id.password)).getEditText().setText("secret12");
        // Lets the text changes settle on the main looper before the login click reads the fields.
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login).performClick();
        // The same widget, never placed again, must reach two rows once login succeeds.
        waitForRows(2);
    }
}
