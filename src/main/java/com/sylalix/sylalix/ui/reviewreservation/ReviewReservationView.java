/*
 * Callbacks the presenter uses to fill the review screen with user and reservation details and to
 * report a successful submission.
 */
package com.sylalix.sylalix.ui.reviewreservation;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.network.response.ReservationDetailResponse;

public interface ReviewReservationView extends ScreenView {

    void showUser(User user);

    void showReservation(ReservationDetailResponse response);

    void showCommentSuccess();
}
