/*
 * Submits the typed approval code for the phone held by the ResendTimerPresenter base, and resends
 * the code on request. A correct code saves the returned user and tells the view verification is
 * complete; a rejected code shows the message as an invalid-code error. A resend restarts the
 * countdown with the server's seconds before the view shows it.
 */
package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.ResendVerificationCodeRequest;
import com.sylalix.sylalix.network.request.SubmitApprovalCodeRequest;
import com.sylalix.sylalix.network.response.ResendVerificationCodeResponse;
import com.sylalix.sylalix.network.response.SubmitApprovalCodeResponse;
import com.sylalix.sylalix.ui.verification.ResendTimerPresenter;

public class SignUpVerificationPresenterImpl extends ResendTimerPresenter<SignUpVerificationView> implements SignUpVerificationPresenter {

	@Override
	public void verify(String code) {
		getView().showLoadingDialog();
		// phone is the field inherited from ResendTimerPresenter; it is not set in this class.
		addSubscription(
				repository.submitVerificationCode(new SubmitApprovalCodeRequest(phone, code))
						.subscribeOn(subscribeScheduler)
						.observeOn(observeScheduler)
						.subscribe(new RezSubscriber<SubmitApprovalCodeResponse>(analytics) {
							@Override
							public void error(SubmitApprovalCodeResponse data, String message) {
								getView().hideLoadingDialog();
								// Every error callback is reported through showInvalidCode,
								// whereas resend failures use the general showMessage.
								getView().showInvalidCode(message);
							}

							@Override
							public void success(SubmitApprovalCodeResponse data) {
								sessionManager.saveUser(data.getUser());

								getView().hideLoadingDialog();
								getView().onVerificationComplete();
							}
						})
		);
	}

	@Override
	public void resend() {
		getView().showLoadingDialog();
		addSubscription(
				repository.resendVerificationCode(new ResendVerificationCodeRequest(phone))
						.subscribeOn(subscribeScheduler)
						.observeOn(observeScheduler)
						.subscribe(new RezSubscriber<ResendVerificationCodeResponse>(analytics) {
							@Override
							public void error(ResendVerificationCodeResponse data, String message) {
								getView().hideLoadingDialog();
								getView().showMessage(message);
							}

							@Override
							public void success(ResendVerificationCodeResponse data) {
								getView().hideLoadingDialog();
								// The countdown is restarted before showCountdown, so the view
								// shows the new server value; a response holding 60 starts a
								// 60-second wait.
								runCountdown(data.getCounterSeconds());
								getView().showCountdown();
							}
						})
		);
	}
}
