/*
 * Adds to the login popup presenter a step that records in preferences that the popup has been
 * shown.
 */
package com.sylalix.sylalix.ui.reservation.form;

import com.sylalix.sylalix.ui.login.popup.LoginPopupPresenter;

public class ReserveLoginPopupPresenter extends LoginPopupPresenter {

	public void onPopupShown() {
		preferences.markReserveGuestShown();
	}
}
