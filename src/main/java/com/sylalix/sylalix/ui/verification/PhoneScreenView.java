/*
 * Lets a phone presenter show a country code and turn live validation on or off.
 */
package com.sylalix.sylalix.ui.verification;

import com.sylalix.sylalix.core.ScreenView;

public interface PhoneScreenView extends ScreenView {
    void showCountryCode(String code);

    void disablePhoneWatcher();

    void enablePhoneWatcher();
}
