package com.sylalix.sylalix.ui.login;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Package-private contract for the login presenter. It adds nothing to BasePresenterContract.
 */
interface LoginPresenterContract extends BasePresenterContract<LoginView> {
}
