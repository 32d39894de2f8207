package com.sylalix.sylalix.ui.login;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Package-private contract for the login presenter. It adds nothing to BasePresenter2.
 */
interface LoginPresenterContract extends BasePresenter2<LoginView> {
}
