/*
 * Presenter for the Opentable screen, using only what BasePresenter provides.
 */
package com.sylalix.sylalix.ui.reservation.opentable;

import com.sylalix.sylalix.core.BasePresenter;

public class OpentableReservationPresenterImpl extends BasePresenter<OpentableReservationView> implements OpentableReservationPresenter {
}
