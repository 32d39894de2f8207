/*
 * View contract adding the step that opens verification after a code is sent.
 */
package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.ui.verification.PhoneScreenView;

public interface SavePhoneView extends PhoneScreenView {
	void openVerification(Phone phone, int timer);
}
