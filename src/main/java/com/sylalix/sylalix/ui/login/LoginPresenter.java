package com.sylalix.sylalix.ui.login;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.LoginRequest;
import com.sylalix.sylalix.network.response.LoginResponse;

/**
 * Sends the login request and decides whether the user goes on to the transfer screen.
 */
public class LoginPresenter extends BasePresenter<LoginView> implements LoginPresenterContract {

  public void login(String email, String password) {
    getView().showLoadingDialog();
    addSubscription(repository.login(new LoginRequest(email, password))
        .subscribeOn(subscribeScheduler)
        .observeOn(observeScheduler)
        .subscribe(new RezSubscriber<LoginResponse>(analytics) {
          // On failure the loading dialog is hidden and the message is shown to the user.
          @Override public void error(LoginResponse response, String message) {
            getView().hideLoadingDialog();
            getView().showMessage(message);
          }

          @Override public void success(LoginResponse response) {
            // Guest id of the previous session, read before the new user is stored
            String userToken = sessionManager.getGuestId();
            sessionManager.saveUser(response.getUser());
            getView().refreshWidgets();
            getView().hideLoadingDialog();
            getView().onLoginSuccess(response.getUser());

            // openTransfer receives the guest id of the session that was active before this login,
            // not the new user's token.
            if (response.isAskTransfer()) {
              getView().openTransfer(userToken);
            } else {
              getView().closeScreen();
            }
          }
        }));
  }
}
