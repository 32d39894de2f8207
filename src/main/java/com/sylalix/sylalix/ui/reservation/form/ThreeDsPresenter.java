/*
 * Presenter for the 3-D Secure screen; it adds nothing to BasePresenter.
 */
package com.sylalix.sylalix.ui.reservation.form;

import com.sylalix.sylalix.core.BasePresenter;

class ThreeDsPresenter extends BasePresenter<ThreeDsView> implements ThreeDsPresenterContract {
}
