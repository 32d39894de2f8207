/*
 * Confirms a pending profile change with the code the user enters, and resends that code on
 * request. setRequest must be called before verify, which writes the code into the request and
 * submits it; on success, the returned user is saved and onVerified is called. resend sends a new
 * code to the inherited phone and restarts the countdown with the server's timing.
 */
package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.ResendVerificationCodeRequest;
import com.sylalix.sylalix.network.request.UpdateProfileRequest;
import com.sylalix.sylalix.network.response.ResendVerificationCodeResponse;
import com.sylalix.sylalix.network.response.UpdateProfileResponse;
import com.sylalix.sylalix.ui.verification.ResendTimerPresenter;

public class UpdateVerificationPresenter extends ResendTimerPresenter<UpdateVerificationView>
        implements UpdateVerificationContract {

    private UpdateProfileRequest request;

    @Override
    public void verify(String code) {
        getView().showLoadingDialog();
        // The code is written into the shared request object, so each attempt resubmits the same
        // request with the latest code.
        request.setApprovalCode(code);
        addSubscription(repository.verify(request)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<UpdateProfileResponse>(analytics) {
                    @Override
                    public void error(UpdateProfileResponse updateProfileResponse, String error) {
                        getView().hideLoadingDialog();
                        // A failed call is shown as an invalid code rather than as a general
                        // message.
                        getView().showInvalidCode(error);
                    }

                    @Override
                    public void success(UpdateProfileResponse updateProfileResponse) {
                        // If verification is still required after a code is submitted, the change
                        // counts as not verified: the dialog closes and the screen stays open.
                        if (!updateProfileResponse.isRequireVerification()) {
                            sessionManager.saveUser(updateProfileResponse.getUser());
                            getView().hideLoadingDialog();
                            getView().onVerified();
                        } else {
                            getView().hideLoadingDialog();
                            getView().showMessage("");
                        }
                    }
                }));
    }

    @Override
    public void resend() {
        getView().showLoadingDialog();

        addSubscription(repository.resendVerificationCode(
                new ResendVerificationCodeRequest(phone))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ResendVerificationCodeResponse>(analytics) {
                    @Override
                    public void error(ResendVerificationCodeResponse resendVerificationCodeResponse,
                            String error) {
                        getView().hideLoadingDialog();
                        getView().showMessage(error);
                    }

                    @Override
                    public void success(ResendVerificationCodeResponse resendVerificationCodeResponse) {
                        getView().hideLoadingDialog();
                        // The countdown restarts with the server's value before the view shows it.
                        runCountdown(resendVerificationCodeResponse.getCounterSeconds());
                        getView().showCountdown();
                    }
                }));
    }

    public void setRequest(UpdateProfileRequest request) {
        this.request = request;
    }

}
