/*
 * Callbacks LoginPresenter makes after a successful login, on top of ScreenView.
 */
package com.sylalix.sylalix.ui.login;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.User;

interface LoginView extends ScreenView {
  void onLoginSuccess(User user);

  void openTransfer(String userToken);
}
