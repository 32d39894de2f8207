/*
 * Presenter contract that adds close requests and sign-in or sign-up results to the base contract.
 */
package com.sylalix.sylalix.ui.login.abs;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface LoginPopupPresenter<T extends LoginPopupView> extends BasePresenterContract<T> {

    void onCloseRequested();

    void onSignInResult();
}
