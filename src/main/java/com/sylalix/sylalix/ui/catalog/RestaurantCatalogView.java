/*
 * Actions the restaurant catalog presenter calls on its screen. They show the list, reflect the
 * favourite state, remove rows, and open the follow-up screens.
 */
package com.sylalix.sylalix.ui.catalog;

import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.ui.catalog.abs.CatalogView;

import java.util.List;

public interface RestaurantCatalogView extends CatalogView {
    void showRestaurants(List<RestaurantInfo> restaurantInfoList, int position, SelectedParameters parameters);

    void setFavouriteState(boolean isFavourite);

    /**
     * Only notifies the list display. The caller must already have removed the item from the
     * backing list.
     */
    void removeItem(int adapterPosition);

    void openAvailability(SelectedParameters selectedParameters);

    void openDetail(RestaurantInfo restaurantInfo, SelectedParameters selectedParameters);

    /**
     * Receives every slot of the restaurant together with the one the user tapped.
     */
    void openReservation(RestaurantInfo restaurantInfo, SelectedParameters selectedParameters, List<Slot> availableTimes, Slot selectedTime);

    void openOpentableReservation(RestaurantInfo restaurantInfo);
}
