/*
 * Handles the photo-click step shared by catalog presenters. It sends the restaurant's full and
 * small photo lists and the tapped index to the view. Subclasses implement the remaining
 * CatalogPresenter actions.
 */
package com.sylalix.sylalix.ui.catalog.abs;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.RestaurantInfo;

public abstract class BaseCatalogPresenter<T extends CatalogView> extends BasePresenter<T>
        implements CatalogPresenter<T> {

    public void onPhotoClick(RestaurantInfo restaurantInfo, int position) {
        getView().showPhotos(restaurantInfo.getPhotos(), restaurantInfo.getSmallPhotos(), position);
    }
}
