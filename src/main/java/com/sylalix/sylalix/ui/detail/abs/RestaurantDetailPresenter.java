package com.sylalix.sylalix.ui.detail.abs;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for restaurant detail screens, adding onShareClicked.
 */
public interface RestaurantDetailPresenter<T extends RestaurantDetailView> extends BasePresenter2<T> {
    void onShareClicked();
}
