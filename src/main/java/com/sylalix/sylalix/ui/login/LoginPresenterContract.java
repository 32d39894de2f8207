package com.sylalix.sylalix.ui.login;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Package-private contract for the login presenter. It adds nothing to Presenter.
 */
interface LoginPresenterContract extends BasePresenter2<LoginView> {
}
