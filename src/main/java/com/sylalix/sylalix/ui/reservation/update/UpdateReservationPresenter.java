/*
 * Presenter contract bound to UpdateReservationView through BasePresenterContract.
 */
package com.sylalix.sylalix.ui.reservation.update;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface UpdateReservationPresenter extends
        BasePresenterContract<UpdateReservationView> {

}
