/*
 * Screen contract for the 3-D Secure step, adding nothing to ScreenView.
 */
package com.sylalix.sylalix.ui.reservation.form;

import com.sylalix.sylalix.core.ScreenView;

public interface ThreeDsView extends ScreenView {
}
