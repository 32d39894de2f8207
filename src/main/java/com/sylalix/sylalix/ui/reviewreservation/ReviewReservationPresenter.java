package com.sylalix.sylalix.ui.reviewreservation;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Marker interface; the activity calls ReviewReservationPresenterImpl directly.
 */
public interface ReviewReservationPresenter extends BasePresenter2<ReviewReservationView> {

}
