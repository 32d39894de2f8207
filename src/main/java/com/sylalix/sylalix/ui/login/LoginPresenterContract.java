package com.sylalix.sylalix.ui.login;

import com.sylalix.sylalix.core.Presenter;

/**
 * Package-private contract for the login presenter. It adds nothing to Presenter.
 */
interface LoginPresenterContract extends Presenter<LoginView> {
}
