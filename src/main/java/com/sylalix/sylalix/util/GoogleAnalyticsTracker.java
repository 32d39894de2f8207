/*
 * Reports app events to Google Analytics and ties push identity to an email through OneSignal.
 * Most tracking methods build one ecommerce Product, fill it through the helpers at the end with
 * user dimensions and restaurant properties, pair it with a ProductAction or an impression list on
 * a screen-view hit, and send it. The single Tracker is shared state: a screen name set on it
 * stays for every later hit, so methods that set none send under the last name set elsewhere.
 */
package com.sylalix.sylalix.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.onesignal.OneSignal;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.model.User;

public class GoogleAnalyticsTracker implements AnalyticsTracker {

    private Tracker tracker;

    public GoogleAnalyticsTracker(Context context, String trackingId) {
        // Each instance creates its own tracker for trackingId from the shared GoogleAnalytics
        // singleton.
        tracker = GoogleAnalytics.getInstance(context).newTracker(trackingId);
    }

    @Override
    public void setUserEmail(User user) {
        OneSignal.setEmail(user.getEmail());
    }

    @Override
    public void setGuestEmail() {
        // A guest has no email of their own: the same call setUserEmail uses gets a fixed address.
        OneSignal.setEmail("info@dinerly.example");
    }

    @Override
    public void trackScreen(String screenName, User user) {
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // A null user sends an anonymous hit with no user dimensions; every tracking method below
        // follows the same rule.
        if (user != null) {
            addUserDimensions(user, builder);
        }
        tracker.setScreenName(screenName);
        tracker.send(builder.build());

    }

    @Override
    public void trackRestaurantView(String screenName, Restaurant restaurant, User user) {
        Product builder = new Product();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        // The helper takes RestaurantInfo, so Restaurant must be assignable to RestaurantInfo for
        // this call to compile.
        addRestaurantProperties(restaurant, builder);
        ProductAction eventBuilder = new ProductAction("detail");

        HitBuilders.ScreenViewBuilder builder1 = new HitBuilders.ScreenViewBuilder();
        builder1.addProduct(builder);
        builder1.setProductAction(eventBuilder);

        tracker.setScreenName(screenName);
        tracker.send(builder1.build());
    }

    @Override
    public void trackCheckIn(RestaurantInfo restaurant, User user, Slot slot, SelectedParameters params, double value) {
        Product builder = new Product();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(restaurant, builder);
        // Quantity is the number of covers and price is the value passed in; slot and params must
        // be non-null because both are dereferenced, and the screen name is always "Check-in".
        builder.setQuantity(params.getCover());
        builder.setCustomDimension(16, slot.getSlot());
        builder.setPrice(value);
        ProductAction eventBuilder = new ProductAction("add");

        HitBuilders.ScreenViewBuilder builder1 = new HitBuilders.ScreenViewBuilder();
        builder1.addProduct(builder);
        builder1.setProductAction(eventBuilder);

        tracker.setScreenName("Check-in");
        tracker.send(builder1.build());
    }

    @Override
    public void trackCheckout(String screenName, RestaurantInfo restaurant, User user, Slot slot, SelectedParameters params, double value) {
        Product builder = new Product();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(restaurant, builder);
        builder.setQuantity(params.getCover());
        builder.setCustomDimension(16, slot.getSlot());
        builder.setPrice(value);

        // Every checkout is reported as step 1 with no checkout options.
        ProductAction eventBuilder = new ProductAction("checkout");
        eventBuilder.setCheckoutStep(1);
        eventBuilder.setCheckoutOptions(null);

        HitBuilders.ScreenViewBuilder builder1 = new HitBuilders.ScreenViewBuilder();
        builder1.addProduct(builder);
        builder1.setProductAction(eventBuilder);

        tracker.setScreenName(screenName);
        tracker.send(builder1.build());
    }

    @Override
    public void trackPurchase(String screenName, ReservationInfo reservationInfo, User user, double value) {
        Product builder = new Product();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(reservationInfo.getRestaurant(), builder);
        // The cover count arrives as a string here; a non-numeric one throws NumberFormatException
        // before anything is sent.
        builder.setQuantity(Integer.parseInt(reservationInfo.getCover()));
        builder.setCustomDimension(16, reservationInfo.getSlot());
        builder.setPrice(value);

        ProductAction eventBuilder = new ProductAction("purchase");
        // The reservation id becomes the transaction id; revenue, tax and shipping are constants,
        // and value reaches the hit only as the product price.
        eventBuilder.setTransactionId(reservationInfo.getId());
        eventBuilder.setTransactionAffiliation("App - Online");
        eventBuilder.setTransactionRevenue(15.0);
        eventBuilder.setTransactionTax(0.0);
        eventBuilder.setTransactionShipping(0.0);

        HitBuilders.ScreenViewBuilder builder1 = new HitBuilders.ScreenViewBuilder();
        builder1.addProduct(builder);
        builder1.setProductAction(eventBuilder);

        tracker.setScreenName(screenName);
        tracker.send(builder1.build());
    }

    @Override
    public void trackLanguageChange(String language) {
        // This is the analytics EventBuilder, not the ecommerce ProductAction the other methods
        // use.
        HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.setCategory("Language");
        eventBuilder.setAction("Change");
        eventBuilder.setLabel(language);
        tracker.send(eventBuilder.build());
    }

    @Override
    public void trackScreenChange(String category, String screenName) {
        tracker.setScreenName(screenName);
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
        // category is parsed as a campaign URL, and its utm parameters, if any, become the hit's
        // campaign fields.
        builder.setCampaignParamsFromUrl(category);
        tracker.send(builder.build());
    }

    @Override
    public void trackRestaurantClick(String screenName, RestaurantInfo restaurant, User user, int index,
                                     String list) {
        Product builder = new Product();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(restaurant, builder);
        // Positions are one-based, so index 0 is sent as position 1. The hit goes out under the
        // tracker's current screen name, and list names the product list that was clicked from.
        builder.setPosition(index + 1);

        ProductAction eventBuilder = new ProductAction("click");
        eventBuilder.setProductActionList(list);

        HitBuilders.ScreenViewBuilder builder1 = new HitBuilders.ScreenViewBuilder();
        builder1.addProduct(builder);
        builder1.setProductAction(eventBuilder);

        tracker.send(builder1.build());
    }

    @Override
    public void trackRestaurantPosition(String screenName, RestaurantInfo restaurant, User user, int index) {
        Product builder = new Product();
        if (user != null) {
            addUserDimensions(user, builder);
        }
        addRestaurantProperties(restaurant, builder);
        builder.setPosition(index + 1);

        HitBuilders.ScreenViewBuilder builder1 = new HitBuilders.ScreenViewBuilder();
        // Sends the restaurant as an impression in a product list named after screenName rather
        // than as a product action.
        builder1.addImpression(builder, screenName);

        tracker.send(builder1.build());
    }

    /**
     * The Product overload below sets the same six values at the same indexes. Keep the two in step.
     */
    private void addUserDimensions(User user, HitBuilders.ScreenViewBuilder builder) {
        builder
                .setCustomDimension(1, user.getId())
                .setCustomDimension(2, user.getEmail())
                .setCustomDimension(3, user.isFacebookUser() ? "Facebook" : "Dinerly")
                .setCustomDimension(4, user.getCreateDate())
                .setCustomDimension(5, user.getLastLoginDate())
                .setCustomDimension(13, user.isWantsEmail() ? "Yes" : "No");
    }

    /**
     * Sets the same six dimensions as the ScreenViewBuilder overload, ids 1 to 5 and 13, with both
     * boolean flags sent as one of two fixed labels.
     */
    private void addUserDimensions(User user, Product builder) {
        builder.setCustomDimension(1, user.getId());
        builder.setCustomDimension(2, user.getEmail());
        builder.setCustomDimension(3, user.isFacebookUser() ? "Facebook" : "Dinerly");
        builder.setCustomDimension(4, user.getCreateDate());
        builder.setCustomDimension(5, user.getLastLoginDate());
        builder.setCustomDimension(13, user.isWantsEmail() ? "Yes" : "No");
    }

    /**
     * The id is name and city joined by a space, so "Roma" in "Lyon" gives "Roma Lyon" and two
     * same-named restaurants in one city share an id; the category is city, slash, kitchen, as in
     * "Lyon/Italian". Average price and working hours go to dimensions 14 and 15.
     */
    private void addRestaurantProperties(RestaurantInfo restaurant, Product builder) {
        builder.setId(restaurant.getName() + " " + restaurant.getCityName());
        builder.setName(restaurant.getName());
        builder.setCategory(restaurant.getCityName() + "/" + restaurant.getKitchenName());
        builder.setBrand(restaurant.getKitchenName());
        builder.setCustomDimension(14, restaurant.getAvgPrice());
        builder.setCustomDimension(15, restaurant.getWorkingHours());
    }
}
