/*
 * Loads reservations through the inherited repository and schedulers, then hands the results to
 * the view. A loading flag allows at most one request at a time. start and retry both share this
 * path. Favourite toggles persist first and only then flip the local flag and refresh the affected
 * row.
 */
package com.sylalix.sylalix.ui.reservation.list;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.response.ReservationsResponse;
import com.sylalix.sylalix.util.ListUtils;

public class ReservationsPresenterImpl extends BasePresenter<ReservationsView> implements ReservationsPresenter {

    private boolean loading = false;

    private void loadReservations() {
        // A call while a request is in flight is ignored. Both callbacks reset the flag, so a
        // later start or retry can load again.
        if (!loading) {
            loading = true;
            getView().showLoading();
            addSubscription(repository.getReservations()
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(new RezSubscriber<ReservationsResponse>(analytics) {
                        @Override
                        public void error(ReservationsResponse response, String error) {
                            getView().showMessage(error);
                            loading = false;
                        }

                        @Override
                        public void success(ReservationsResponse response) {
                            // Past reservations are tagged before display, since the response
                            // lists alone do not mark them.
                            if (!ListUtils.isNullOrEmpty(response.getPastReservations())) {
                                for (int i = 0; i < response.getPastReservations().size(); i++) {
                                    response.getPastReservations().get(i).setPastReservation(true);
                                }
                            }
                            getView().showReservations(response.getUpcomingReservations(), response.getPastReservations(),
                                    sessionManager.isLoggedIn());
                            loading = false;
                        }
                    })
            );
        }
    }

    public void start() {
        loadReservations();
    }

    public void retry() {
        loadReservations();
    }

    public void toggleFavorite(ReservationInfo reservation, int position) {
        saveFavourite(reservation.getRestaurant().getId(), new SuccessCallback() {
            @Override
            public void onSuccess() {
                // Flips the in-memory flag only after saving succeeds, so a failed save leaves the
                // icon as it was when the row is rebound.
                reservation.getRestaurant().setFavourite(!reservation.getRestaurant().isFavourite());
                getView().onItemChanged(position);
            }
        });
    }
}
