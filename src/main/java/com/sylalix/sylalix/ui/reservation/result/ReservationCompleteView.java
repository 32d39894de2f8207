/*
 * Callbacks the confirmation presenter uses for a loaded reservation detail and a successful phone
 * save.
 */
package com.sylalix.sylalix.ui.reservation.result;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;

public interface ReservationCompleteView extends ScreenView {

    void showReservationDetail(ReservationDetailResponse response);

    void showAddPhoneSuccess();
}
