package com.sylalix.sylalix.ui.forgotpassword;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.ForgotPasswordRequest;
import com.sylalix.sylalix.network.response.ForgotPasswordResponse;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordView> implements ForgotPasswordPresenterContract {

    /**
     * The email is sent as given; ForgotPasswordActivity validates and trims it first.
     */
    public void requestPasswordReset(String email) {
        getView().showEmptyState();
        addSubscription(repository.sendLink(new ForgotPasswordRequest(email))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<ForgotPasswordResponse>(analytics) {
                    @Override
                    public void error(ForgotPasswordResponse object, String message) {
                        // On error the message is shown before progress is hidden; on success
                        // progress is hidden first, then the dialog is shown.
                        getView().showMessage(message);
                        getView().hideProgress();
                    }

                    @Override
                    public void success(ForgotPasswordResponse object) {
                        getView().hideProgress();
                        getView().showSuccessDialog();
                    }
                }));
    }

}
