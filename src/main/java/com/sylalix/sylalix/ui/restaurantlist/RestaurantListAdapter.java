/*
 * Adapts the shared restaurant adapter for this list screen. Rows are not numbered, and after the
 * base binding each bound row is reported to an extra listener. The activity uses that callback to
 * have the presenter track the restaurant and its position.
 */
package com.sylalix.sylalix.ui.restaurantlist;

import android.content.Context;

import com.sylalix.sylalix.model.LocationModel;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.RestaurantAdapter;

import java.util.List;

class RestaurantListAdapter extends RestaurantAdapter {

    public interface RestaurantItemListener {
        void onRestaurantBound(RestaurantInfo restaurant, int position);
    }

    private final RestaurantItemListener itemListener;

    public RestaurantListAdapter(Context context, List<RestaurantInfo> items, LocationModel locationModel, OnRestaurantActionListener listener, RestaurantItemListener itemListener) {
        super(context, items, locationModel, listener);

        this.itemListener = itemListener;
    }

    @Override
    protected void bindRestaurant(RestaurantInfo item, int position) {
        super.bindRestaurant(item, position);

        // Runs after the base binding on every bind. itemListener is used without a null check, so
        // the constructor must receive a non-null one.
        itemListener.onRestaurantBound(item, position);
    }

    @Override
    protected boolean isNumbered() {
        // Returning false turns off the base adapter's numbered mode for these rows.
        return false;
    }
}
