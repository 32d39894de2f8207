/*
 * Contract for the 3-D Secure presenter, typed to ThreeDsView, with no added members.
 */
package com.sylalix.sylalix.ui.reservation.form;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface ThreeDsPresenterContract extends BasePresenterContract<ThreeDsView> {
}
