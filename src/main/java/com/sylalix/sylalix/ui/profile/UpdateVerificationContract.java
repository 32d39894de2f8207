/*
 * Contract for the update verification presenter, taking its resend behaviour from
 * ResendPresenter.
 */
package com.sylalix.sylalix.ui.profile;

import com.sylalix.sylalix.ui.verification.ResendPresenter;

public interface UpdateVerificationContract extends
        ResendPresenter<UpdateVerificationView> {
}
