package com.sylalix.sylalix.ui.forgotpassword;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the forgot-password screen; it adds nothing to BasePresenter2.
 */
public interface ForgotPasswordPresenterContract extends BasePresenter2<ForgotPasswordView> {

}
