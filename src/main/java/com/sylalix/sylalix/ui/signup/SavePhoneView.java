package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.ui.verification.PhoneView2;

public interface SavePhoneView extends PhoneView2 {
	/**
	 * Called once a code has been sent. The timer is the server's counter in seconds.
	 */
	void openVerification(Phone phone, int timer);
}
