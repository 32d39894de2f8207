/*
 * Package-private contract that binds the base presenter contract to SignUpView, adding no
 * methods.
 */
package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.core.BasePresenterContract;

interface SignUpPresenter extends BasePresenterContract<SignUpView> {
}
