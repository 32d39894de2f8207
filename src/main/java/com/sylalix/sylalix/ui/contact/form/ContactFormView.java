/*
 * Screen contract for the form: prefill from a user and confirm sending.
 */
package com.sylalix.sylalix.ui.contact.form;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.User;

public interface ContactFormView extends ScreenView {
    void showUser(User user);

    void showSuccessDialog();
}
