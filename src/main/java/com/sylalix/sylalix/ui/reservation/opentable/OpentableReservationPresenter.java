package com.sylalix.sylalix.ui.reservation.opentable;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for the Opentable screen; it adds nothing to BasePresenterContract.
 */
public interface OpentableReservationPresenter extends BasePresenterContract<OpentableReservationView> {
}
