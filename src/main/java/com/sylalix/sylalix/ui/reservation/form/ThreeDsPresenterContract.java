package com.sylalix.sylalix.ui.reservation.form;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Ties the 3DS presenter to ThreeDsView and adds no methods.
 */
public interface ThreeDsPresenterContract extends BasePresenter2<ThreeDsView> {
}
