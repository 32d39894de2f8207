/*
 * Contract for phone presenters, adding a code request for a country code and local number.
 */
package com.sylalix.sylalix.ui.verification;

import com.sylalix.sylalix.core.BasePresenterContract;

public interface PhonePresenterContract<T extends PhoneScreenView> extends BasePresenterContract<T> {
    void requestCode(String countryCode, String mobileNumberWithoutCountryCode);
}
