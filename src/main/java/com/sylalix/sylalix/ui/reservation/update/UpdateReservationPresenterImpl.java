/*
 * Drives the update screen. loadReservation stores the reservation, shows it and fetches the
 * restaurant's availability; cancelReservation and updateReservation then send requests for that
 * stored reservation. Each request shows the loading dialog, runs on subscribeScheduler, returns
 * on observeScheduler and is registered with addSubscription, and each callback hides the dialog
 * before reporting to the view. loadReservation must run first, because the other requests read
 * the fields it sets.
 */
package com.sylalix.sylalix.ui.reservation.update;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.CancelReason;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.Slot;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.CancelReservationRequest;
import com.sylalix.sylalix.network.request.RestaurantAvailabilityRequest;
import com.sylalix.sylalix.network.request.UpdateReservationRequest;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.network.response.RestaurantAvailabilityResponse;

import java.util.List;

class UpdateReservationPresenterImpl extends BasePresenter<UpdateReservationView> implements UpdateReservationPresenter {
    /**
     * Must be set by loadReservation before cancelReservation or updateReservation reads its id.
     */
    private ReservationInfo reservation;
    /**
     * Slot string sent by updateReservation; after loading, only selectSlot with an active slot
     * changes it.
     */
    private String selectedSlot;

    public void loadReservation(final ReservationInfo reservationInfo) {
        reservation = reservationInfo;
        selectedSlot = reservation.getSlot();
        // The details are shown before the network call, so the header is visible while
        // availability loads.
        getView().showReservation(reservationInfo);
        getView().showLoadingDialog();
        // Asks for availability on the reservation's own date, slot and cover. Integer.parseInt
        // throws NumberFormatException if the cover string is not a whole number.
        RestaurantAvailabilityRequest request = new RestaurantAvailabilityRequest(
                reservationInfo.getRestaurant().getId(), reservationInfo.getDate(),
                reservationInfo.getSlot(), Integer.parseInt(reservationInfo.getCover()));
        addSubscription(repository.getRestaurantAvailability(request)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<RestaurantAvailabilityResponse>(analytics) {

                    @Override
                    public void error(RestaurantAvailabilityResponse response, String errorMessage) {
                        getView().hideLoadingDialog();
                        // Without availability there are no slots to choose from, so dismissing
                        // the error closes the screen.
                        getView().showMessageWithAction(errorMessage, new DismissCallback() {
                            @Override
                            public void onDismiss() {
                                getView().closeScreen();
                            }
                        });
                    }

                    @Override
                    public void success(RestaurantAvailabilityResponse response) {
                        getView().hideLoadingDialog();
                        // Passes the original reservation along so the view can activate its
                        // current slot.
                        getView().showSlots(reservationInfo, response.getRestaurantSlots());
                    }
                }));
    }

    public void cancelReservation(int index) {
        String reasonId = null;
        // -1 means no reason and sends a null id. Any other index must lie within the session's
        // reason list, the same list the activity built its choices from.
        if(index != -1) {
            reasonId = sessionManager.getCancelReasons().get(index).getId();
        }
        getView().showLoadingDialog();
        addSubscription(repository.cancelReservation(new CancelReservationRequest(reservation.getId(), reasonId))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ReservationResponse>(analytics) {
                    @Override
                    public void error(ReservationResponse response, String errorMessage) {
                        getView().hideLoadingDialog();
                        getView().showMessage(errorMessage);
                    }

                    @Override
                    public void success(ReservationResponse response) {
                        getView().hideLoadingDialog();
                        // The success dialog is shown before the widgets are refreshed.
                        getView().showCancellationSuccess(response);
                        getView().refreshWidgets();
                    }
                }));
    }

    public List<CancelReason> getCancelReasons() {
        return sessionManager.getCancelReasons();
    }

    public void updateReservation() {
        getView().showLoadingDialog();
        addSubscription(repository.updateReservation(new UpdateReservationRequest(reservation.getId(), selectedSlot))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ReservationResponse>(analytics) {
                    @Override
                    public void error(ReservationResponse response, String errorMessage) {
                        getView().hideLoadingDialog();
                        getView().showMessage(errorMessage);
                    }

                    @Override
                    public void success(ReservationResponse response) {
                        getView().hideLoadingDialog();
                        // Navigates before refreshing widgets, the same order used after a
                        // cancellation.
                        getView().navigateToHome(response);
                        getView().refreshWidgets();
                    }
                })
        );
    }

    public void selectSlot(Slot slot) {
        // Only an active slot becomes the selection. Tapping an inactive slot leaves selectedSlot
        // unchanged and shows the slot's message instead.
        if(slot.isActive()){
            selectedSlot = slot.getSlot();
            getView().highlightSlot(slot);
        } else {
            getView().showSlotMessage(slot);
        }
    }
}
