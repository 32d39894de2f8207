/*
 * Screen contract for opening the transfer, login and sign-up screens.
 */
package com.sylalix.sylalix.ui.login.abs;

import com.sylalix.sylalix.core.ScreenView;

public interface LoginPopupView extends ScreenView {

    void openTransferScreen(String transferId);

    void openLoginScreen();

    void openSignUpScreen();
}
