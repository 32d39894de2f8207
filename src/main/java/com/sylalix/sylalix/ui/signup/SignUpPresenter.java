package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for SignUpActivity, with no methods of its own.
 */
interface SignUpPresenter extends BasePresenter2<SignUpView> {
}
