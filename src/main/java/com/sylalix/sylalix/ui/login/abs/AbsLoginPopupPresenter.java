/*
 * Holds the popup logic shared by all popup variants: login and sign-up clicks open their screens,
 * and Facebook login calls the repository, stores the returned user, then either opens the
 * transfer screen or moves on. Both routes end in navigateAfterLogin; the transfer route reaches
 * it after the transfer screen returns and calls onTransferFinished.
 */
package com.sylalix.sylalix.ui.login.abs;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.FacebookLoginRequest;
import com.sylalix.sylalix.network.response.LoginResponse;

public abstract class AbsLoginPopupPresenter<T extends LoginPopupView> extends BasePresenter<T> implements LoginPopupPresenter<T> {

    public void onLoginClicked() {
        getView().openLoginScreen();
    }

    public void onSignUpClicked() {
        getView().openSignUpScreen();
    }

    public void onTransferFinished() {
        navigateAfterLogin();
    }

    public void loginWithFacebook(FacebookLoginRequest request) {

        getView().showLoadingDialog();

        // The call runs on subscribeScheduler and reports back on observeScheduler; the
        // subscription is kept through addSubscription.
        addSubscription(repository.loginWithFacebook(request)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new RezSubscriber<LoginResponse>(analytics) {
                    @Override
                    public void error(LoginResponse body, String message) {
                        getView().hideLoadingDialog();
                        getView().showMessage(message);
                    }

                    @Override
                    public void success(LoginResponse body) {
                        // Read before saveUser stores the new user, so the transfer screen gets the
                        // guest id held before this login.
                        String transferId = sessionManager.getGuestId();
                        sessionManager.saveUser(body.getUser());

                        getView().refreshWidgets();
                        getView().hideLoadingDialog();

                        // A flag in the response decides between opening the transfer screen and
                        // leaving the popup directly.
                        if (body.isAskTransfer()) {
                            getView().openTransferScreen(transferId);
                        } else {
                            navigateAfterLogin();
                        }
                    }
                }));
    }

    protected abstract void navigateAfterLogin();
}
