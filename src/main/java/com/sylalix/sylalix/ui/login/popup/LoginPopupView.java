/*
 * Adds closePopup to the shared login popup view contract.
 */
package com.sylalix.sylalix.ui.login.popup;

public interface LoginPopupView extends com.sylalix.sylalix.ui.login.abs.LoginPopupView {
    void closePopup();
}
