package com.sylalix.sylalix.ui.reservation.opentable;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the Opentable screen; it adds nothing to BasePresenter2.
 */
public interface OpentableReservationPresenter extends BasePresenter2<OpentableReservationView> {
}
