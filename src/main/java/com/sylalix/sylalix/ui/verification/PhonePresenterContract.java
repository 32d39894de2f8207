package com.sylalix.sylalix.ui.verification;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for phone-entry screens.
 */
public interface PhonePresenterContract<T extends PhoneView2> extends BasePresenter2<T> {
    /**
     * The country code and the local number arrive separately, as typed in the two fields.
     */
    void requestCode(String countryCode, String mobileNumberWithoutCountryCode);
}
