/*
 * Sends an approval code to a phone number and, on success, tells the view to open verification
 * with the server's countdown. The repository, schedulers and analytics it uses come from the
 * CountryCodePresenter base.
 */
package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.SendApprovalCodeRequest;
import com.sylalix.sylalix.network.response.SendApprovalCodeResponse;
import com.sylalix.sylalix.ui.verification.CountryCodePresenter;

public class SavePhonePresenterImpl extends CountryCodePresenter<SavePhoneView> implements SavePhonePresenter {

	@Override
	public void requestCode(String countryCode, String number) {
		// Held in a final local so the success callback passes the same number on to verification.
		final Phone phone = new Phone(countryCode, number);
		getView().showLoadingDialog();
		// Both callbacks hide the loading dialog shown above, so it stays up only while the
		// request is pending.
		addSubscription(
				repository.sendApprovalCode(new SendApprovalCodeRequest(phone))
						.subscribeOn(subscribeScheduler)
						.observeOn(observeScheduler)
						.subscribe(new RezSubscriber<SendApprovalCodeResponse>(analytics) {

							@Override
							public void error(SendApprovalCodeResponse data, String message) {
								getView().hideLoadingDialog();
								getView().showMessage(message);
							}

							@Override
							public void success(SendApprovalCodeResponse data) {
								getView().hideLoadingDialog();
								getView().openVerification(phone, data.getCounterSeconds());
							}
						})
		);
	}
}
