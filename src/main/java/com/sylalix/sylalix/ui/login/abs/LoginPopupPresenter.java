package com.sylalix.sylalix.ui.login.abs;

import com.sylalix.sylalix.core.BasePresenter2;

public interface LoginPopupPresenter<T extends com.sylalix.sylalix.ui.login.abs.LoginPopupView> extends BasePresenter2<T> {

    void onCloseRequested();

    /**
     * Called for both a successful sign-in and a successful sign-up.
     */
    void onSignInResult();
}
