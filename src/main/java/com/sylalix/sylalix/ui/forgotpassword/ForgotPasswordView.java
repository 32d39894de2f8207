/*
 * Screen contract adding one callback for a successful reset request.
 */
package com.sylalix.sylalix.ui.forgotpassword;

import com.sylalix.sylalix.core.ScreenView;

public interface ForgotPasswordView extends ScreenView {
    void showSuccessDialog();
}
