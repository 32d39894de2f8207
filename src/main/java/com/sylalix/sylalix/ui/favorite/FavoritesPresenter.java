package com.sylalix.sylalix.ui.favorite;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Ties FavoritesView to BasePresenterContract and adds no methods.
 */
interface FavoritesPresenter extends BasePresenterContract<FavoritesView> {
}
