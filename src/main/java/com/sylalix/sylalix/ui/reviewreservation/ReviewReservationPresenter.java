/*
 * Presenter contract for the review screen, typed to ReviewReservationView.
 */
package com.sylalix.sylalix.ui.reviewreservation;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface ReviewReservationPresenter extends BasePresenterContract<ReviewReservationView> {

}
