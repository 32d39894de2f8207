/*
 * Binds the shared resend presenter contract to SignUpVerificationView, adding no methods.
 */
package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.ui.verification.ResendPresenter;

public interface SignUpVerificationPresenter extends ResendPresenter<SignUpVerificationView> {
}
