/*
 * Builds, in code, a horizontal row of a country-code label and a phone-number field. isValid asks
 * InputValidator for a warning only when validation is on and the label's text equals the code
 * exactly, then shows or clears that warning on the number field. The callers reach both inner
 * views through the getters to set listeners or read the text.
 */
package com.sylalix.sylalix.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylalix.sylalix.util.InputValidator;

/**
 * A country code (tap to pick another) beside the number field. Numbers are checked only for the
 * "+90" code, the one InputValidator.validatePhone knows, and only while validation is enabled.
 */
public class PhoneView extends LinearLayout {

    /**
     * Compared as plain text, so a label reading "90" or "+1" skips validation.
     */
    private static final String VALIDATED_COUNTRY_CODE = "+90";

    private RezTextView countryCode;
    private RezEditText number;
    /**
     * True from construction, so numbers are checked until a caller turns this off.
     */
    private boolean validationEnabled = true;

    public PhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        countryCode = new RezTextView(context, null);
        countryCode.setGravity(Gravity.CENTER);
        number = new RezEditText(context, null);
        number.setInputType(InputType.TYPE_CLASS_PHONE);
        number.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The code label is as wide as its text and fills the row's height.
        addView(countryCode, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Width 0 with weight 1 gives the number field all the width the label leaves.
        addView(number, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public TextView getCountryCode() {
        return countryCode;
    }

    public RezEditText getNumber() {
        return number;
    }

    public void setCountryCode(String code) {
        countryCode.setText(code);
    }

    public void setText(String text) {
        number.setText(text);
    }

    public void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
    }

    /**
     * Shows the warning on the number field when it is not valid.
     */
    public boolean isValid() {
        String warning = null;
        // With validation off or another code, warning stays null and the number counts as valid.
        if (validationEnabled && VALIDATED_COUNTRY_CODE.equals(countryCode.getText().toString())) {
            warning = InputValidator.validatePhone(getContext(), number.getTextAsString());
        }
        // Passing null clears a warning left by an earlier call.
        number.setError(warning);
        // TextUtils.isEmpty treats both null and "" as no warning.
        return TextUtils.isEmpty(warning);
    }
}
