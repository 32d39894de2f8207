package com.sylalix.sylalix.ui.restaurantlist;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Adds nothing to BasePresenterContract. It only fixes the view type to RestaurantListView.
 */
public interface RestaurantListPresenter extends BasePresenterContract<RestaurantListView> {
}
