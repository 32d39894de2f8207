/*
 * Runs the network work and session reads for the confirmation screen. addPhoneToProfile and
 * loadReservationDetail each show the loading dialog, subscribe to a repository call on
 * subscribeScheduler with results observed on observeScheduler, and register the subscription
 * through addSubscription. RezSubscriber then routes each result to success or error.
 * isUserLoggedIn and saveReservation read the session without making a request.
 */
package com.sylalix.sylalix.ui.reservation.result;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.AddPhoneToProfileRequest;
import com.sylalix.sylalix.network.request.ReservationDetailRequest;
import com.sylalix.sylalix.network.response.AddPhoneToProfileResponse;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;

public class ReservationCompletePresenterImpl extends BasePresenter<ReservationCompleteView> implements ReservationCompletePresenter {

    /**
     * On success, the user returned in the response is saved to the session manager before the
     * view shows its confirmation dialog.
     */
    public void addPhoneToProfile(String reservationId) {
        getView().showLoadingDialog();
        addSubscription(repository.addPhoneToProfile(new AddPhoneToProfileRequest(reservationId))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<AddPhoneToProfileResponse>(analytics) {
                    @Override
                    public void error(AddPhoneToProfileResponse response, String message) {
                        // Both outcomes hide the loading dialog before updating the view. On error the
                        // message from the subscriber is shown unchanged.
                        getView().hideLoadingDialog();
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(AddPhoneToProfileResponse response) {
                        getView().hideLoadingDialog();
                        sessionManager.saveUser(response.getUser());
                        getView().showAddPhoneSuccess();
                    }
                }));
    }

    /**
     * Used when the screen is opened by id; success hands the whole response to
     * showReservationDetail, which then runs the normal display path.
     */
    public void loadReservationDetail(String reservationId) {
        getView().showLoadingDialog();
        addSubscription(repository.getReservationDetail(new ReservationDetailRequest(reservationId))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ReservationDetailResponse>(analytics) {
                    @Override
                    public void error(ReservationDetailResponse response, String message) {
                        getView().hideLoadingDialog();
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(ReservationDetailResponse response) {
                        getView().hideLoadingDialog();
                        getView().showReservationDetail(response);
                    }
                }));
    }

    /**
     * Reads the session state on each call; the activity uses it to disable the create-account
     * button.
     */
    public boolean isUserLoggedIn() {
        return sessionManager.isLoggedIn();
    }

    /**
     * Makes no request: it reports a purchase to analytics with the view's screen name, the
     * session user and the commission.
     */
    public void saveReservation(ReservationInfo reservation, double commission) {
        analytics.trackPurchase(getView().getScreenName(), reservation, sessionManager.getUser(), commission);
    }
}
