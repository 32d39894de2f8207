/*
 * Presenter contract for the reservation catalog; it only narrows the shared catalog presenter to
 * this screen's view type.
 */
package com.sylalix.sylalix.ui.reservation.catalog;

import com.sylalix.sylalix.ui.catalog.abs.CatalogPresenter;

public interface ReservationCatalogPresenter extends CatalogPresenter<ReservationCatalogView> {
}
