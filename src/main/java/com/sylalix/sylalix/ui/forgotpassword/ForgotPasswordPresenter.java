/*
 * Sends a password-reset request for an email and reports the outcome to the view. The call runs
 * on subscribeScheduler, its result arrives on observeScheduler, and the subscription is
 * registered through addSubscription. A loading dialog covers the whole call.
 */
package com.sylalix.sylalix.ui.forgotpassword;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.ForgotPasswordRequest;
import com.sylalix.sylalix.network.response.ForgotPasswordResponse;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> implements ForgotPasswordPresenterContract {

    public void requestPasswordReset(String email) {
        getView().showLoadingDialog();
        addSubscription(repository.sendLink(new ForgotPasswordRequest(email))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ForgotPasswordResponse>(analytics) {
                    @Override
                    public void error(ForgotPasswordResponse object, String message) {
                        // On error the message is shown before the loading dialog is hidden; on
                        // success the loading dialog is hidden first, then the dialog is shown.
                        getView().showMessage(message);
                        getView().hideLoadingDialog();
                    }

                    @Override
                    public void success(ForgotPasswordResponse object) {
                        // The success dialog appears only after the loading dialog is gone, and
                        // dismissing it finishes the activity.
                        getView().hideLoadingDialog();
                        getView().showSuccessDialog();
                    }
                }));
    }

}
