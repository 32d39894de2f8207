/*
 * Restaurant catalog presenter contract. It adds nothing to the generic catalog presenter tied to
 * RestaurantCatalogView.
 */
package com.sylalix.sylalix.ui.catalog;

import com.sylalix.sylalix.ui.catalog.abs.CatalogPresenter;

public interface RestaurantCatalogPresenterContract extends CatalogPresenter<RestaurantCatalogView> {

}
