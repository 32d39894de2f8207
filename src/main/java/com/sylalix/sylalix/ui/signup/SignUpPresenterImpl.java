/*
 * Runs signup, and login as a fallback, against the repository, then decides where the user goes
 * next. Each successful call saves the returned user, refreshes widgets and marks the screen's
 * result OK. After signup the view is always asked to save a phone; after login it goes straight
 * to transfer or closes. askTransfer and transferCode are stored on success so that
 * proceedAfterLogin, called when the phone screen returns, can make the same decision later.
 */
package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.LoginRequest;
import com.sylalix.sylalix.network.request.SignUpRequest;
import com.sylalix.sylalix.network.response.LoginResponse;
import com.sylalix.sylalix.network.response.SignUpResponse;

public class SignUpPresenterImpl extends BasePresenter<SignUpView> implements SignUpPresenter {

	private ReservationInfo reservation;

	/**
	 * Both are set only on a successful signup or login. Before that, askTransfer is false, so
	 * proceedAfterLogin closes the screen.
	 */
	private boolean askTransfer;
	private String transferCode;

	/**
	 * Replays the transfer decision saved by the last successful call. For example, if askTransfer
	 * was true it opens transfer with the stored guest id; otherwise it closes the screen.
	 */
	public void proceedAfterLogin() {
		if (askTransfer) {
			getView().openTransfer(transferCode);
		} else {
			getView().closeScreen();
		}
	}

	public void login(String email, String password) {
		getView().showLoadingDialog();
		addSubscription(repository.login(new LoginRequest(email, password))
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
				.subscribe(new RezSubscriber<LoginResponse>(analytics) {
					@Override
					public void error(LoginResponse data, String message) {
						getView().hideLoadingDialog();
						getView().showMessage(message);
					}

					@Override
					public void success(LoginResponse data) {
						askTransfer = data.isAskTransfer();
						// The current guest id is the code the transfer screen receives.
						transferCode = sessionManager.getGuestId();

						// The guest id above is read before saveUser stores the returned user.
						sessionManager.saveUser(data.getUser());

						getView().refreshWidgets();
						getView().hideLoadingDialog();
						getView().finishWithOk();

						if (data.isAskTransfer()) {
							getView().openTransfer(transferCode);
						} else {
							getView().closeScreen();
						}
					}
				}));
	}

	public void signUp(String name, String surname, String email, String password) {
		getView().showLoadingDialog();
		addSubscription(repository.signup(new SignUpRequest(name, surname, email, password))
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
				.subscribe(new RezSubscriber<SignUpResponse>(analytics) {
					@Override
					public void error(SignUpResponse data, String message) {
						getView().hideLoadingDialog();
						// Only a non-null body with status code 2017 shows the account-exists
						// dialog, which offers login. Any other failure, including a null body,
						// shows the plain message.
						if (data != null && data.getStatus().getCode() == 2017) {
							getView().showAccountExistsDialog(data.getStatus().getMessage());
						} else {
							getView().showMessage(message);
						}
					}

					@Override
					public void success(SignUpResponse data) {
						askTransfer = data.isAskTransfer();
						transferCode = sessionManager.getGuestId();

						sessionManager.saveUser(data.getUser());

						getView().refreshWidgets();
						getView().hideLoadingDialog();
						getView().finishWithOk();

						// Without a reservation, the phone screen opens with no prefilled number.
						Phone phone = null;
						if (reservation != null) {
							phone = reservation.getPhone();
						}
						getView().showSavePhone(phone);
					}
				}));
	}

	public void setReservation(ReservationInfo reservation) {
		this.reservation = reservation;

		if (reservation != null) {
			// Calls getView() immediately, so the view must already be attached when the
			// reservation is set.
			getView().fillFields(reservation.getName(), reservation.getSurname(), reservation.getEmail());
		}
	}
}
