/*
 * Extends the resend view with the two outcomes of a reservation submission: returning a result or
 * opening a 3-D Secure form.
 */
package com.sylalix.sylalix.ui.reservation.verification;

import androidx.annotation.Nullable;

import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.verification.ResendView;

public interface ReservationVerificationView extends ResendView {

    void returnResult(@Nullable ReservationResponse reservationResponse, String reservationId, String threeDsResultMessage);

    void openThreeDsForm(String content);
}
