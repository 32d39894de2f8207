/*
 * View contract adding the callback for a successfully submitted code.
 */
package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.ui.verification.ResendView;

public interface SignUpVerificationView extends ResendView {
	void onVerificationComplete();
}
