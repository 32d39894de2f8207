/*
 * Loads and holds one reservation for the detail screen and answers its actions. loadReservation
 * must be called first: it stores the reservation, shows any restaurant already attached, and
 * requests the full detail. On success the stored reservation is rebuilt from the response and the
 * restaurant is set. Change and share use whichever reservation is stored at the time, so before
 * the response arrives they act on the passed-in one. The restaurant actions use the inherited
 * restaurant field.
 */
package com.sylalix.sylalix.ui.reservation.detail;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.MenuInfo;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.ReservationDetailRequest;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;
import com.sylalix.sylalix.ui.detail.abs.BaseDetailPresenter;

public class ReservationDetailPresenterImpl extends BaseDetailPresenter<ReservationDetailView> implements ReservationDetailPresenter {

    private ReservationInfo reservation;

    @Override
    public void showPhoto(int index) {
        getView().showPhotos(restaurant.getPhotos(), restaurant.getSmallPhotos(), index);
    }

    @Override
    public void toggleFavourite() {
        saveFavourite(restaurant.getId(), new BasePresenter.SuccessCallback() {
            @Override
            public void onSuccess() {
                restaurant.setFavourite(!restaurant.isFavourite());
                // The icon follows the local flag, which is flipped only once the save reports
                // success.
                getView().setFavourite(restaurant.isFavourite());
                getView().hideLoadingDialog();
            }
        });
    }

    @Override
    public void showRestaurantInfo() {
        // The restaurant field is set in the success path through setRestaurant; until then it may
        // be null, and the request is ignored.
        if (restaurant == null) {
            return;
        }
        getView().showInfo(restaurant);
    }

    @Override
    public void openDetails() {
        getView().openRestaurantPage(restaurant.getId());
    }

    public void onChangeClick() {
        getView().openUpdate(reservation);
    }

    @Override
    public void onShareClicked() {
        getView().share(reservation.getShareText());
    }

    public void loadReservation(ReservationInfo reservation) {
        this.reservation = reservation;
        final RestaurantInfo restaurant = reservation.getRestaurant();
        ReservationDetailRequest reservationDetailRequest = new ReservationDetailRequest(reservation.getId());

        // The dialog is hidden again in both the error and the success callback.
        getView().showLoadingDialog();

        // Shows the restaurant data passed in right away when there is some, before the network
        // result arrives.
        if(reservation.getRestaurant() != null) {
            getView().showRestaurantInfo(restaurant);
        }

        // The request runs on subscribeScheduler and its callbacks arrive on observeScheduler;
        // addSubscription keeps it with the presenter's other subscriptions.
        addSubscription(repository.getReservationDetail(reservationDetailRequest)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ReservationDetailResponse>(analytics) {
                    @Override
                    public void error(ReservationDetailResponse response, String message) {
                        getView().hideLoadingDialog();
                        // On error the message offers an action whose dismissal calls closeScreen on
                        // the view.
                        getView().showMessageWithAction(message, new BasePresenter.DismissCallback() {
                            @Override
                            public void onDismiss() {
                                getView().closeScreen();
                            }
                        });
                    }


                    @Override
                    public void success(ReservationDetailResponse response) {
                        // Replaces the stored reservation, so later change and share clicks use
                        // the reloaded data.
                        ReservationDetailPresenterImpl.this.reservation = ReservationInfo.from(response.getReservation());
                        getView().hideLoadingDialog();
                        setRestaurant(response.getReservation().getRestaurant());
                        // Here reservation is the method parameter, which hides the field, so the
                        // past flag set by the catalog on the passed-in object is used rather than
                        // one from the rebuilt copy.
                        getView().showReservation(response, response.getReservation(), reservation.isPastReservation());
                    }
                }));
    }

    @Override
    public void showMenu(MenuInfo menu) {
        getView().showMenu(restaurant, menu);
    }
}
