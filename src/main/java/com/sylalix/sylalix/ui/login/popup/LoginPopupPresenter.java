package com.sylalix.sylalix.ui.login.popup;

import com.sylalix.sylalix.ui.login.abs.AbsLoginPopupPresenter;

public class LoginPopupPresenter extends AbsLoginPopupPresenter<LoginPopupView> {
    /**
     * A close request calls onRetry on the view rather than closing the popup.
     */
    @Override
    public void onCloseRequested() {
        getView().onRetry();
    }

    @Override
    public void onSignInResult() {
        getView().closePopup();
    }

    @Override
    protected void navigateAfterLogin() {
        getView().closePopup();
    }
}
