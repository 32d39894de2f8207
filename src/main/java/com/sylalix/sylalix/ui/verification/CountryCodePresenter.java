package com.sylalix.sylalix.ui.verification;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.CountryCode;

/**
 * Shows the chosen country code. Numbers are checked as they are typed only for the default
 * code, the one InputValidator.validatePhone knows.
 */
public abstract class CountryCodePresenter<V extends PhoneScreenView> extends BasePresenter<V>
        implements PhonePresenterContract<V> {

    private static final String VALIDATED_COUNTRY_CODE = "+90";

    public void applyDefaultCountry() {
        showCountryCode(sessionManager.getDefaultCountryCode());
    }

    public void onCountryCodeChanged(CountryCode countryCode) {
        showCountryCode(countryCode.getCode());
    }

    /** Shows a picked or prefilled code; the number check follows it either way. */
    public void showCountryCode(String code) {
        getView().showCountryCode(code);
        if (VALIDATED_COUNTRY_CODE.equals(code)) {
            getView().enablePhoneWatcher();
        } else {
            getView().disablePhoneWatcher();
        }
    }
}
