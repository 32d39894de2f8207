/*
 * Callbacks the detail presenter uses to drive the screen. They show the full detail response with
 * date, slot to highlight and party size, and refresh slots with optional closed information. They
 * also open the reservation form, the availability check or an Opentable reservation, and show
 * info messages. RestaurantDetailActivity implements it on top of the shared abs view.
 */
package com.sylalix.sylalix.ui.detail;

import com.sylalix.sylalix.model.Restaurant;
import com.sylalix.sylalix.model.RestaurantClosedInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.SelectedParameters;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.response.RestaurantDetailResponse;

import java.util.Date;
import java.util.List;

public interface RestaurantDetailView extends com.sylalix.sylalix.ui.detail.abs.RestaurantDetailView {
    void showRestaurantDetail(RestaurantDetailResponse response, Date date, String slotToHighlight, int partySize);
    void showRestaurantInfo(RestaurantInfo restaurantInfo);
    void showAvailableSlots(List<Slot> slots, Date date, String slotToHighlight, int partySize, RestaurantClosedInfo restaurantClosedInfo);
    void showReservation(Restaurant restaurant, SelectedParameters selectedParameters, List<Slot> slots, Slot slot);
    void showCheckAvailability(SelectedParameters selectedParameters);
    void showOpentableReservation(RestaurantInfo restaurantInfo);
    void showInfoMessage(String message);
}
