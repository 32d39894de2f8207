package com.sylalix.sylalix.ui.catalog;

import com.sylalix.sylalix.core.BasePresenter;

/**
 * Unfavouriting here removes the restaurant from the list instead of toggling its flag.
 */
public class FavoritesCatalogPresenter extends RestaurantCatalogPresenter {

    @Override
    public void onFavoriteClicked(final int position) {
        saveFavourite(restaurants.get(position).getId(), new BasePresenter.SuccessCallback() {
            @Override
            public void onSuccess() {
                // Removed from the shared list before notifying, so the adapter's count already
                // matches.
                restaurants.remove(position);

                getView().removeItem(position);
            }
        });
    }
}
