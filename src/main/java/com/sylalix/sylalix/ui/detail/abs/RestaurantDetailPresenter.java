package com.sylalix.sylalix.ui.detail.abs;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for restaurant detail screens, adding onShareClicked.
 */
public interface RestaurantDetailPresenter<T extends RestaurantDetailView> extends BasePresenterContract<T> {
    void onShareClicked();
}
