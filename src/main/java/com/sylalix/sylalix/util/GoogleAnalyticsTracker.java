package com.sylalix.sylalix.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.d_2;
import com.google.android.gms.analytics.g.a_2;
import com.google.android.gms.analytics.g.b_2;
import com.onesignal.e1;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.model.User;

public class GoogleAnalyticsTracker implements AnalyticsTracker {

    private Tracker tracker;

    /**
     * Each instance makes its own tracker for trackingId from the shared GoogleAnalytics instance.
     */
    public GoogleAnalyticsTracker(Context context, String trackingId) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(trackingId);
    }

    @Override
    public void setUserEmail(User user) {
        // Throws if user is null, unlike the track methods, which send hits without user values
        // when user is null.
        e1.g(user.getEmail());
    }

    @Override
    public void trackSupportEmail() {
        // Passes a fixed address through the same call setUserEmail uses.
        e1.g("info@dinerly.example");
    }

    /**
     * A null user is allowed: the hit is then sent without the user values.
     */
    @Override
    public void trackScreen(String screenName, User user) {
        d_2 builder = new d_2();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        tracker.g(screenName);
        tracker.a(builder.a());

    }

    @Override
    public void trackRestaurantView(String screenName, Restaurant restaurant, User user) {
        a_2 builder = new a_2();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(restaurant, builder);
        // The restaurant values and the "detail" action are combined and sent as one hit.
        b_2 eventBuilder = new b_2("detail");

        d_2 builder1 = new d_2();
        builder1.a(builder);
        builder1.a(eventBuilder);

        tracker.g(screenName);
        tracker.a(builder1.a());
    }

    @Override
    public void trackCheckIn(RestaurantInfo restaurant, User user, Slot slot, SelectedParameters params, double value) {
        a_2 builder = new a_2();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(restaurant, builder);
        builder.b(params.getCover());
        // Index 16 carries the slot. Indexes 1–5 and 13 hold user values and 14–15 restaurant
        // values, so any new value needs an unused index.
        builder.a(16, slot.getSlot());
        builder.a(value);
        b_2 eventBuilder = new b_2("add");

        d_2 builder1 = new d_2();
        builder1.a(builder);
        builder1.a(eventBuilder);

        tracker.g("Check-in");
        tracker.a(builder1.a());
    }

    @Override
    public void trackCheckout(String screenName, RestaurantInfo restaurant, User user, Slot slot, SelectedParameters params, double value) {
        a_2 builder = new a_2();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(restaurant, builder);
        builder.b(params.getCover());
        builder.a(16, slot.getSlot());
        builder.a(value);

        b_2 eventBuilder = new b_2("checkout");
        eventBuilder.a(1);
        eventBuilder.a(null);

        d_2 builder1 = new d_2();
        builder1.a(builder);
        builder1.a(eventBuilder);

        tracker.g(screenName);
        tracker.a(builder1.a());
    }

    @Override
    public void trackPurchase(String screenName, ReservationInfo reservationInfo, User user, double value) {
        a_2 builder = new a_2();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(reservationInfo.getRestaurant(), builder);
        // The reservation keeps cover as a String. Integer.parseInt throws NumberFormatException
        // on an empty or non-numeric value, and then no hit is sent.
        builder.b(Integer.parseInt(reservationInfo.getCover()));
        builder.a(16, reservationInfo.getSlot());
        builder.a(value);

        b_2 eventBuilder = new b_2("purchase");
        eventBuilder.e(reservationInfo.getId());
        eventBuilder.c("App - Online");
        // These three amounts are the same for every purchase; only value changes per reservation.
        eventBuilder.a(15.0);
        eventBuilder.c(0.0);
        eventBuilder.b(0.0);

        d_2 builder1 = new d_2();
        builder1.a(builder);
        builder1.a(eventBuilder);

        tracker.g(screenName);
        tracker.a(builder1.a());
    }

    @Override
    public void trackLanguageChange(String language) {
        // This b_2 comes from the analytics package itself, not the one imported from its g
        // subpackage.
        com.google.android.gms.analytics.b_2 eventBuilder = new com.google.android.gms.analytics.b_2();
        eventBuilder.c("Language");
        eventBuilder.b("Change");
        eventBuilder.d(language);
        tracker.a(eventBuilder.a());
    }

    @Override
    public void trackScreenChange(String category, String screenName) {
        tracker.g(screenName);
        d_2 builder = new d_2();
        builder.a(category);
        tracker.a(builder.a());
    }

    @Override
    public void trackRestaurantClick(String screenName, RestaurantInfo restaurant, User user, int index,
                                     String list) {
        a_2 builder = new a_2();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(restaurant, builder);
        // Positions are sent one-based, so list index 0 is reported as 1.
        builder.a(index + 1);

        b_2 eventBuilder = new b_2("click");
        eventBuilder.b(list);

        d_2 builder1 = new d_2();
        builder1.a(builder);
        builder1.a(eventBuilder);

        tracker.a(builder1.a());
    }

    @Override
    public void trackRestaurantPosition(String screenName, RestaurantInfo restaurant, User user, int index) {
        a_2 builder = new a_2();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(restaurant, builder);
        builder.a(index + 1);

        d_2 builder1 = new d_2();
        // Here the screen name goes into the builder along with the restaurant, instead of being
        // set on the tracker.
        builder1.a(builder, screenName);

        tracker.a(builder1.a());
    }

    /**
     * The a_2 overload below sets the same six values at the same indexes. Keep the two in step.
     */
    private void addUserDimensions(User user, d_2 builder) {
        builder
                .a(1, user.getId())
                .a(2, user.getEmail())
                .a(3, user.isFacebookUser() ? "Facebook" : "Dinerly")
                .a(4, user.getCreateDate())
                .a(5, user.getLastLoginDate())
                .a(13, user.isWantsEmail() ? "Yes" : "No");
    }

    private void addUserDimensions(User user, a_2 builder) {
        builder.a(1, user.getId());
        builder.a(2, user.getEmail());
        builder.a(3, user.isFacebookUser() ? "Facebook" : "Dinerly");
        builder.a(4, user.getCreateDate());
        builder.a(5, user.getLastLoginDate());
        builder.a(13, user.isWantsEmail() ? "Yes" : "No");
    }

    /**
     * For name "A", city "B" and kitchen "C", this gives "A B" and "B/C". A null part concatenates
     * as "null".
     */
    private void addRestaurantProperties(RestaurantInfo restaurant, a_2 builder) {
        builder.d(restaurant.getName() + " " + restaurant.getCityName());
        builder.e(restaurant.getName());
        builder.b(restaurant.getCityName() + "/" + restaurant.getKitchenName());
        builder.a(restaurant.getKitchenName());
        builder.a(14, restaurant.getAvgPrice());
        builder.a(15, restaurant.getWorkingHours());
    }
}
