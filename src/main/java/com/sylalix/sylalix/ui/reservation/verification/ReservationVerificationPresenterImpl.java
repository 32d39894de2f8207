/*
 * Submits a reservation after the user enters an SMS code, and requests a new code on demand.
 * verify writes the code into the request given by setRequest and sends it. On success it either
 * returns the response to the view or, when the response carries a 3-D Secure form, asks the view
 * to open that form. resend requests a new code for the phone kept by the base class and restarts
 * the countdown with the seconds the server returns. Both calls show a loading dialog first and
 * hide it in each callback.
 */
package com.sylalix.sylalix.ui.reservation.verification;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.ResendVerificationCodeRequest;
import com.sylalix.sylalix.network.request.ReservationRequest;
import com.sylalix.sylalix.network.response.ResendVerificationCodeResponse;
import com.sylalix.sylalix.network.response.ReservationResponse;
import com.sylalix.sylalix.ui.verification.ResendTimerPresenter;

public class ReservationVerificationPresenterImpl
        extends ResendTimerPresenter<ReservationVerificationView>
        implements ReservationVerificationPresenter {

    /**
     * Set by the activity in onCreate. verify uses it without a null check, so it must be set
     * before the first verify.
     */
    private ReservationRequest request;

    @Override
    public void verify(String smsCode) {
        getView().showLoadingDialog();

        // The code goes into the same request object, so a retry after showInvalidCode overwrites
        // the earlier code instead of building a new request.
        request.setApprovalCode(smsCode);
        addSubscription(repository
                .submitReservation(request)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ReservationResponse>(analytics) {
                    @Override
                    public void error(@Nullable ReservationResponse errorResponse, String message) {
                        getView().hideLoadingDialog();
                        // Any submission failure is shown as an invalid code, using the message
                        // text from the subscriber.
                        getView().showInvalidCode(message);
                    }

                    @Override
                    public void success(ReservationResponse successResponse) {
                        getView().hideLoadingDialog();
                        getView().refreshWidgets();

                        // A null or empty form string means there is no 3-D Secure step, and the
                        // response goes straight back as the result. Otherwise the form content
                        // goes to the view, and the final result arrives later from that form.
                        if (TextUtils.isEmpty(successResponse.getThreeDsForm())) {
                            getView().returnResult(successResponse, null, null);
                        } else {
                            getView().openThreeDsForm(successResponse.getThreeDsForm());
                        }
                    }
                }));
    }

    @Override
    public void resend() {
        getView().showLoadingDialog();

        addSubscription(repository
                .resendVerificationCode(new ResendVerificationCodeRequest(phone))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ResendVerificationCodeResponse>(analytics) {
                    @Override
                    public void error(@Nullable ResendVerificationCodeResponse errorResponse, String message) {
                        getView().hideLoadingDialog();
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(ResendVerificationCodeResponse successResponse) {
                        getView().hideLoadingDialog();
                        // The server sets the countdown length. It is passed to the base class
                        // timer before the view is told to show the countdown.
                        runCountdown(successResponse.getCounterSeconds());

                        getView().showCountdown();
                    }
                }));
    }

    public void setRequest(ReservationRequest request) {
        this.request = request;
    }
}
