/*
 * Holds the combined reservation list behind the catalog screen and answers the pager's position
 * events. loadReservations must run first: it builds the list that every other method indexes by
 * position. Position callbacks update the favourite icon or record the selection, share pushes the
 * reservation's share text to the view, and favourite toggling flips the restaurant's flag only
 * after the save reports success.
 */
package com.sylalix.sylalix.ui.reservation.catalog;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.ui.catalog.abs.BaseCatalogPresenter;
import com.sylalix.sylalix.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ReservationCatalogPresenterImpl extends BaseCatalogPresenter<ReservationCatalogView> implements ReservationCatalogPresenter {

    protected List<ReservationInfo> reservations;

    /**
     * position must be a valid index into the combined list, since it is read back right after the
     * list is shown.
     */
    public void loadReservations(List<ReservationInfo> upcoming, List<ReservationInfo> past, int position) {
        reservations = new ArrayList<>();
        if(!ListUtils.isNullOrEmpty(upcoming)) {
            for (ReservationInfo reservationInfo : upcoming) {
                // The flags are set on the passed-in objects themselves, so the catalog marks each
                // entry upcoming or past before any detail screen sees it.
                reservationInfo.setPastReservation(false);
                reservations.add(reservationInfo);
            }
        }
        if(!ListUtils.isNullOrEmpty(past)) {
            for (ReservationInfo reservationInfo : past) {
                reservationInfo.setPastReservation(true);
                reservations.add(reservationInfo);
            }
        }
        // With 2 upcoming and 3 past entries the list has 5 items and the count passed is 2; a
        // null or empty upcoming list gives 0, so every row is treated as past.
        getView().showReservations(reservations, position, ListUtils.isNullOrEmpty(upcoming) ? 0 : upcoming.size());
        getView().setFavouriteState(reservations.get(position).getRestaurant().isFavourite());
    }

    @Override
    public void onPositionSettled(int position) {
        // Settling refreshes the favourite icon, while onPositionChanged below only records the
        // selection.
        RestaurantInfo restaurant = reservations.get(position).getRestaurant();
        getView().setFavouriteState(restaurant.isFavourite());
    }

    @Override
    public void onPositionChanged(int position) {
        ReservationInfo reservationInfo = reservations.get(position);
        trackRestaurantSelection(reservationInfo.getRestaurant(), position);
    }

    @Override
    public void onShareClicked(int position) {
        ReservationInfo reservationInfo = reservations.get(position);
        getView().share(reservationInfo.getShareText());
    }

    @Override
    public void onFavoriteClicked(int position) {
        // The restaurant is captured when the click happens, so a later swipe does not change
        // which restaurant the callback flips.
        final RestaurantInfo restaurant = reservations.get(position).getRestaurant();
        saveFavourite(restaurant.getId(), new BasePresenter.SuccessCallback() {

            @Override
            public void onSuccess() {
                // The local flag is inverted only when the save succeeds; on failure the icon
                // keeps its old state.
                restaurant.setFavourite(!restaurant.isFavourite());
                getView().setFavouriteState(restaurant.isFavourite());
            }
        });
    }
}
