/*
 * Drives the review screen: loadReservation prefills the logged-in user, fetches the reservation
 * detail and keeps it, and addComment builds a review request from that kept reservation plus the
 * form values. Both calls show a loading dialog, run the repository call on subscribeScheduler,
 * deliver results on observeScheduler and register the subscription through addSubscription.
 * addComment needs a prior successful load, because it reads the restaurant and reservation ids
 * from the stored reservation.
 */
package com.sylalix.sylalix.ui.reviewreservation;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.Reservation;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.AddCommentRequest;
import com.sylalix.sylalix.network.request.ReservationDetailRequest;
import com.sylalix.sylalix.network.response.AddCommentResponse;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;

class ReviewReservationPresenterImpl extends BasePresenter<ReviewReservationView> implements ReviewReservationPresenter {

    /**
     * Null until the detail request succeeds; addComment dereferences it without a check.
     */
    private Reservation reservation;

    public void loadReservation(String reservationId) {
        if (sessionManager.isLoggedIn())
            getView().showUser(sessionManager.getUser());

        getView().showLoadingDialog();
        addSubscription(repository.getReservationDetail(new ReservationDetailRequest(reservationId))
                .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ReservationDetailResponse>(analytics) {
                    @Override
                    public void error(ReservationDetailResponse response, String message) {
                        // The loading dialog is hidden before any outcome is shown, on both the
                        // error and success paths.
                        getView().hideLoadingDialog();
                        // Dismissing the error message triggers closeScreen on the view.
                        getView().showMessageWithAction(message, new DismissCallback() {
                            @Override
                            public void onDismiss() {
                                getView().closeScreen();
                            }
                        });
                    }

                    @Override
                    public void success(ReservationDetailResponse response) {
                        getView().hideLoadingDialog();
                        // Stored before showReservation so a submit made after the screen is
                        // filled finds it.
                        reservation = response.getReservation();
                        getView().showReservation(response);
                    }
                }));
    }

    /**
     * reservationS is the score for the reservation category; the request takes the restaurant id
     * first and the reservation id last, around the form values in this parameter order.
     */
    public void addComment(String review, String name, String surname, int ambiance, int service, int taste, int price, int reservationS) {
        AddCommentRequest commentRequest = new AddCommentRequest(reservation.getRestaurant().getId(),
                review, name, surname, ambiance, service, taste, price, reservationS, reservation.getId());
        getView().showLoadingDialog();
        addSubscription(repository.addComment(commentRequest)
                .subscribeOn(subscribeScheduler).observeOn(observeScheduler)
                .subscribe(new RezSubscriber<AddCommentResponse>(analytics) {
                    @Override
                    public void error(AddCommentResponse response, String message) {
                        getView().hideLoadingDialog();
                        // Unlike a load failure, a submit failure only shows the message and
                        // leaves the form open for another attempt.
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(AddCommentResponse response) {
                        getView().hideLoadingDialog();
                        getView().showCommentSuccess();
                    }
                }));
    }
}
