package com.sylalix.sylalix.ui.login.popup;

import com.sylalix.sylalix.ui.login.abs.AbsLoginPopupPresenter;

public class LoginPopupPresenter extends AbsLoginPopupPresenter<LoginPopupView> {
    /**
     * A close request calls closeScreen on the view rather than closing the popup.
     */
    @Override
    public void onCloseRequested() {
        getView().closeScreen();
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
