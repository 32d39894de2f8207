/*
 * Detail-screen presenter contract: the shared abs contract bound to RestaurantDetailView.
 */
package com.sylalix.sylalix.ui.detail;

public interface RestaurantDetailPresenter extends com.sylalix.sylalix.ui.detail.abs.RestaurantDetailPresenter<RestaurantDetailView> {
}
