package com.sylalix.sylalix.ui.forgotpassword;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for the forgot-password screen; it adds nothing to BasePresenterContract.
 */
public interface ForgotPasswordPresenterContract extends BasePresenterContract<ForgotPasswordView> {

}
