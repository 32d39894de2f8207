package com.sylalix.sylalix.ui.reservation.update;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Ties the update presenter to UpdateReservationView. It declares nothing of its own.
 */
public interface UpdateReservationPresenter extends
        BasePresenter2<UpdateReservationView> {

}
