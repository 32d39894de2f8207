/*
 * Binds the shared phone presenter contract to SavePhoneView, adding no methods.
 */
package com.sylalix.sylalix.ui.signup;

import com.sylalix.sylalix.ui.verification.PhonePresenterContract;

public interface SavePhonePresenter extends PhonePresenterContract<SavePhoneView> {
}
