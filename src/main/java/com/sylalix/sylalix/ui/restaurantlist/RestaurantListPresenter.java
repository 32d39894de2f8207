package com.sylalix.sylalix.ui.restaurantlist;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Adds nothing to BasePresenter2. It only fixes the view type to RestaurantListView.
 */
public interface RestaurantListPresenter extends BasePresenter2<RestaurantListView> {
}
