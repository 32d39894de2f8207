/*
 * Registration form with name, surname, email and password fields, each checked by an
 * InputValidator rule before the presenter's signUp runs. An optional ReservationInfo extra is
 * handed to the presenter, which prefills the fields from it and later uses its phone. After
 * signup the presenter opens SavePhoneActivity. Whatever that screen returns, control goes to
 * proceedAfterLogin, which opens TransferActivity or closes the screen, and any return from
 * TransferActivity finishes this activity. If the account already exists, a dialog offers to log
 * in with the typed credentials instead.
 */
package com.sylalix.sylalix.ui.signup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.model.ReservationInfo;
import com.sylalix.sylalix.ui.transfer.TransferActivity;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.InputValidator;
import com.sylalix.sylalix.view.RezTextInputLayout;

public class SignUpActivity extends ToolbarActivity<SignUpPresenterImpl> implements SignUpView {

	/**
	 * Distinct request codes that let onActivityResult tell the phone-saving screen from the
	 * transfer screen.
	 */
	private static final int REQUEST_VERIFY_PHONE = 5;
	private static final int REQUEST_TRANSFER = 16;

	/**
	 * These fields are assigned by SignUpActivity_ViewBinding and cleared on unbind. onCreate
	 * dereferences them right after super.onCreate, so binding must have happened by then.
	 */
	RezTextInputLayout email;

	RezTextInputLayout password;

	RezTextInputLayout name;

	RezTextInputLayout surname;

	/**
	 * With no reservation extra, onCreate passes null to the presenter and no fields are
	 * prefilled.
	 */
	public static Intent createIntent(Context context) {
		Bundle exrtas = new Bundle();

		Intent intent = new Intent(context, SignUpActivity.class);
		intent.putExtras(exrtas);

		return intent;
	}

	public static Intent createIntent(Context context, ReservationInfo reservation) {
		Bundle exrtas = new Bundle();
		exrtas.putParcelable("key.reservation", reservation);

		Intent intent = new Intent(context, SignUpActivity.class);
		intent.putExtras(exrtas);

		return intent;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_signup;
	}

	@Override
	protected SignUpPresenterImpl createPresenter() {
		return new SignUpPresenterImpl();
	}

	@Override
	public String getScreenName() {
		return "Signup";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		configureToolbar(R.drawable.ic_arrow_left, getString(R.string.title_signup), null, null);

		email.setValidator(new RezTextInputLayout.Validator() {
			@Override
			public String getErrorMessage(String text) {
				return InputValidator.validateEmail(SignUpActivity.this, text);
			}
		});

		password.setValidator(new RezTextInputLayout.Validator() {
			@Override
			public String getErrorMessage(String text) {
				return InputValidator.validatePassword(SignUpActivity.this, text);
			}
		});

		name.setValidator(new RezTextInputLayout.Validator() {
			@Override
			public String getErrorMessage(String text) {
				return InputValidator.validateName(SignUpActivity.this, text);
			}
		});

		surname.setValidator(new RezTextInputLayout.Validator() {
			@Override
			public String getErrorMessage(String text) {
				return InputValidator.validateSurname(SignUpActivity.this, text);
			}
		});

		// A missing extra yields null, which the presenter stores without filling any field.
		ReservationInfo reservation = getIntent().getParcelableExtra("key.reservation");
		getPresenter().setReservation(reservation);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result from the transfer screen, OK or not, ends signup.
		if (requestCode == REQUEST_TRANSFER) {
			finish();
		} else if (requestCode == REQUEST_VERIFY_PHONE) {
			getPresenter().proceedAfterLogin();
		}
	}

	/**
	 * Wired to the password field's editor action. Returning true for Done consumes the action and
	 * submits the form; other actions pass through to the system.
	 */
	public boolean onEditorAction(TextView v, int id, KeyEvent event) {
		if (id == EditorInfo.IME_ACTION_DONE) {
			submit();
			return true;
		}
		return false;
	}

	private void submit() {
		// The && chain stops at the first field that fails, so fields are checked in the order
		// name, surname, email, password, and later ones are not validated until earlier ones
		// pass.
		if (name.validate() && surname.validate() && email.validate() && password.validate()) {
			// Name, surname and email are trimmed, but the password goes through getTextAsString
			// rather than the trimmed form.
			getPresenter().signUp(name.getTextTrimmed(), surname.getTextTrimmed(), email.getTextTrimmed(), password.getTextAsString());
		}
	}

	public void onSignupClicked(View v) {
		submit();
	}

	@Override
	public void openTransfer(String transferCode) {
		startActivityForResult(TransferActivity.createIntent(this, transferCode), REQUEST_TRANSFER);
	}

	@Override
	public void showAccountExistsDialog(String message) {
		AlertDialog.Builder dialog = DialogFactory.createDialog(this, true, message);
		dialog.setPositiveButton(R.string.alert_continue_button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Reads the current email and password text when Continue is pressed and sends
				// them to the presenter's login.
				getPresenter().login(email.getTextAsString(), password.getTextAsString());
			}
		});
		// A null listener means Cancel only dismisses the dialog and leaves the form as filled.
		dialog.setNegativeButton(R.string.alert_cancel_button, null);
		dialog.show();
	}

	@Override
	public void finishWithOk() {
		// Only records RESULT_OK for the caller; the activity finishes later, through closeScreen
		// or the transfer result.
		setResult(Activity.RESULT_OK);
	}

	@Override
	public void showSavePhone(Phone phone) {
		// phone is null when no reservation was given, and SavePhoneActivity then shows no number.
		startActivityForResult(SavePhoneActivity.createIntent(this, phone), REQUEST_VERIFY_PHONE);
	}

	@Override
	public void fillFields(String name, String surname, String email) {
		this.name.getEditText().setText(name);
		this.surname.getEditText().setText(surname);
		this.email.getEditText().setText(email);
	}
}
