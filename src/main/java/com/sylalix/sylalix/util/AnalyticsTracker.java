/*
 * Declares the reporting calls the app makes for analytics: screen views, restaurant impressions,
 * clicks and detail views, the check-in, checkout and purchase steps of a booking, language
 * changes, and the email tied to the current user or guest. Callers depend on this interface, and
 * GoogleAnalyticsTracker is the implementation given here.
 */
package com.sylalix.sylalix.util;

import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.model.User;

public interface AnalyticsTracker {

    void setUserEmail(User user);

    void setGuestEmail();

    void trackScreen(String screenName, User user);

    void trackRestaurantView(String screenName, Restaurant restaurant, User user);

    void trackCheckIn(RestaurantInfo restaurant, User user, Slot slot, SelectedParameters params, double value);

    void trackCheckout(String screenName, RestaurantInfo restaurant, User user, Slot slot, SelectedParameters params, double value);

    void trackPurchase(String screenName, ReservationInfo reservationInfo, User user, double value);

    void trackLanguageChange(String language);

    void trackScreenChange(String category, String screenName);

    /**
     * index is the restaurant's zero-based place in its list; GoogleAnalyticsTracker reports it as
     * index + 1.
     */
    void trackRestaurantClick(String screenName, RestaurantInfo restaurant, User user, int index, String list);

    void trackRestaurantPosition(String screenName, RestaurantInfo restaurant, User user, int index);
}
