package com.sylalix.sylalix.ui.favorite;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Ties FavoritesView to BasePresenter2 and adds no methods.
 */
interface FavoritesPresenter extends BasePresenter2<FavoritesView> {
}
