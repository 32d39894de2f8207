/*
 * Screen where a user enters a phone number to attach to their account, optionally prefilled from
 * a Phone passed in the launching intent. It creates a SavePhonePresenterImpl, which sends the
 * code request and, on success, calls openVerification. That method launches
 * SignUpVerificationActivity for a result, and an OK result from it closes this screen as well.
 */
package com.sylalix.sylalix.ui.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.ui.verification.AbsPhoneActivity;

public class SavePhoneActivity extends AbsPhoneActivity<SavePhonePresenterImpl> implements TextWatcher, SavePhoneView {

	/**
	 * Request code matched in onActivityResult, so only a result from the verification screen can
	 * finish this activity.
	 */
	private static final int REQUEST_VERIFY_PHONE = 4;

	/**
	 * The phone is stored under "key.phone" and may be null; onCreate reads back the same key.
	 */
	public static Intent createIntent(Context context, Phone phone) {
		Bundle exrtas = new Bundle();
		exrtas.putParcelable("key.phone", phone);

		Intent intent = new Intent(context, SavePhoneActivity.class);
		intent.putExtras(exrtas);

		return intent;
	}

	@Override
	protected SavePhonePresenterImpl createPresenter() {
		return new SavePhonePresenterImpl();
	}

	@Override
	protected int setupNavigation() {
		return R.string.text_save_phone;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling or backing out of verification leaves this screen open, so the number can be
		// edited and sent again.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VERIFY_PHONE) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		configureToolbar(R.drawable.ic_close, getString(R.string.title_save_phone), null, null);

		Phone phone = getIntent().getParcelableExtra("key.phone");
		if (phone != null) {
			showPhone(phone);
		}
	}

	@Override
	public void openVerification(Phone phone, int timer) {
		// timer is the countdown in seconds that the presenter took from the send-code response.
		startActivityForResult(SignUpVerificationActivity.createIntent(this, phone, timer), REQUEST_VERIFY_PHONE);
	}

	@Override
	public String getScreenName() {
		return "Add Phone";
	}
}
