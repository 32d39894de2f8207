/*
 * View for UpdateVerificationPresenter, adding onVerified to the resend callbacks.
 */
package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.ui.verification.ResendView;

public interface UpdateVerificationView extends ResendView {
    void onVerified();
}
