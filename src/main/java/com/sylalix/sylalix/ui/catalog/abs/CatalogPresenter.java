/*
 * Actions the catalog screen reports to its presenter, each identified by a card's adapter
 * position.
 */
package com.sylalix.sylalix.ui.catalog.abs;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface CatalogPresenter<T extends CatalogView> extends BasePresenterContract<T> {

    void onFavoriteClicked(int position);

    void onPositionSettled(int position);

    void onPositionChanged(int position);

    void onShareClicked(int position);
}
