/*
 * Operations SignUpPresenterImpl performs on the signup screen: prefilling fields, showing the
 * account-exists dialog, setting the OK result, and opening the phone or transfer screens.
 */
package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.Phone;

interface SignUpView extends ScreenView {
	void showSavePhone(Phone phone);

	void fillFields(String name, String surname, String email);

	void openTransfer(String transferCode);

	void showAccountExistsDialog(String message);

	void finishWithOk();
}
