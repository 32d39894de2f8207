/*
 * Callbacks the reservation catalog presenter uses to fill the list and to set the favourite icon
 * for the restaurant on screen.
 */
package com.sylalix.sylalix.ui.reservation.catalog;

import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.ui.catalog.abs.CatalogView;

import java.util.List;

public interface ReservationCatalogView extends CatalogView {
    /**
     * upcomingCount is the number of leading entries that are upcoming; the rest are past.
     */
    void showReservations(List<ReservationInfo> restaurants, int position, int upcomingCount);
    void setFavouriteState(boolean isFavourite);
}
