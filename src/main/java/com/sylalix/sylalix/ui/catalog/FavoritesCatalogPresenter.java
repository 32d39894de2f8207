/*
 * Overrides the favourite toggle for the favourites screen. Once the save succeeds, the restaurant
 * is dropped from the shared list and the view removes that row, rather than just having its flag
 * flipped.
 */
package com.sylalix.sylalix.ui.catalog;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.RestaurantInfo;

public class FavoritesCatalogPresenter extends RestaurantCatalogPresenter {

    @Override
    public void onFavoriteClicked(final int position) {
        final RestaurantInfo restaurant = restaurants.get(position);
        saveFavourite(restaurant.getId(), new BasePresenter.SuccessCallback() {
            @Override
            public void onSuccess() {
                // The index is looked up again inside the callback because the list may have
                // changed since the click. If the restaurant is already gone, indexOf gives -1 and
                // nothing is removed.
                final int index = restaurants.indexOf(restaurant);
                if (index < 0) {
                    return;
                }
                restaurants.remove(index);

                getView().removeItem(index);
            }
        });
    }
}
