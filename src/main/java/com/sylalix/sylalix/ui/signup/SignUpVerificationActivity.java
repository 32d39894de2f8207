/*
 * Verification step of the signup phone flow. It receives the phone and countdown from
 * SavePhoneActivity through putPhoneExtras, and its code entry and resend UI come from
 * AbsVerificationActivity driven by a SignUpVerificationPresenterImpl. When the presenter reports
 * success, it returns RESULT_OK, which makes SavePhoneActivity finish too.
 */
package com.sylalix.sylalix.ui.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.ui.verification.AbsVerificationActivity;

public class SignUpVerificationActivity extends AbsVerificationActivity<SignUpVerificationPresenterImpl> implements SignUpVerificationView, TextWatcher {

	public static Intent createIntent(Context context, Phone phone, int timer) {
		Bundle bundle = new Bundle();
		putPhoneExtras(bundle, phone, timer);

		Intent intent = new Intent(context, SignUpVerificationActivity.class);
		intent.putExtras(bundle);

		return intent;
	}

	@Override
	protected SignUpVerificationPresenterImpl createPresenter() {
		return new SignUpVerificationPresenterImpl();
	}

	@Override
	protected String setupNavigation() {
		return getString(R.string.title_save_phone);
	}

	@Override
	public void onVerificationComplete() {
		// The OK result is set before finish so SavePhoneActivity receives it in onActivityResult.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public String getScreenName() {
		return "Signup Verification";
	}
}
