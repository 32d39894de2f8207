/*
 * Narrows the resend presenter contract to the reservation verification view.
 */
package com.sylalix.sylalix.ui.reservation.verification;

import com.sylalix.sylalix.ui.verification.ResendPresenter;

public interface ReservationVerificationPresenter extends ResendPresenter<ReservationVerificationView> {
}
