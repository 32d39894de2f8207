package com.sylalix.sylalix.ui.catalog.abs;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Positions are card indices in the pager and are never NO_POSITION.
 */
public interface CatalogPresenter<T extends CatalogView> extends BasePresenter2<T> {

    void onFavoriteClicked(int position);

    void onPositionSettled(int position);

    void onPositionChanged(int position);

    void onShareClicked(int position);
}
