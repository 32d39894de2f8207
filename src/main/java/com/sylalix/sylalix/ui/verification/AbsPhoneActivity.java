/*
 * Base screen for entering a phone number with a country code and asking the presenter to send a
 * code to it. Subclasses supply the message text through setupNavigation, and the presenter
 * applies the default country on start. Tapping the country code opens a picker, and its result
 * goes back to the presenter. Live validation stays off until the presenter calls
 * enablePhoneWatcher. While it is on, each edit shows the validator's warning and submission is
 * blocked unless the number passes. While it is off, the number is sent unchecked.
 */
package com.sylalix.sylalix.ui.verification;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.ui.countrycode.CountryCodeSelectionActivity;
import com.sylalix.sylalix.util.InputValidator;
import com.sylalix.sylalix.view.RezEditText;
import com.sylalix.sylalix.view.RezTextView;

public abstract class AbsPhoneActivity<T extends CountryCodePresenter> extends ToolbarActivity<T> implements PhoneScreenView, TextWatcher {
    /**
     * Request code for the country picker, matched in onActivityResult.
     */
    private static final int SELECT_COUNTRY_CODE = 6;

    /**
     * These views are assigned by AbsPhoneActivity_ViewBinding.
     */
    RezTextView countryCode;
    RezTextView error;
    RezEditText phone;
    RezTextView message;
    /**
     * Starts false, so numbers are not validated until enablePhoneWatcher runs.
     */
    private boolean phoneWatchEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresenter().applyDefaultCountry();
        // The int returned by setupNavigation is used as a string resource for the message line.
        message.setText(setupNavigation());
    }

    protected abstract int setupNavigation();

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = s.toString();
        // An empty result means the number is valid, and it also clears the error line.
        String warning = InputValidator.validatePhone(this, phone);
        error.setText(warning);
    }

    /**
     * Shows the country code and the number of the given phone.
     *
     * @param phone the phone to show
     */
    public void showPhone(Phone phone) {
        // The country code is passed through the presenter rather than set on the view directly.
        getPresenter().showCountryCode(phone.getCountryCode());
        this.phone.setText(phone.getNumber());
    }

    @Override
    public void showCountryCode(String code) {
        countryCode.setText(code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any other request code, or a cancelled picker, is ignored.
            switch (requestCode) {
                case SELECT_COUNTRY_CODE:
                    CountryCode code = data.getParcelableExtra("key.country.code");
                    getPresenter().onCountryCodeChanged(code);
            }
        }
    }

    public void onClick() {
        // The code currently shown is handed to the picker.
        startActivityForResult(CountryCodeSelectionActivity.createIntent(this, countryCode.getText().toString()), SELECT_COUNTRY_CODE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_save_phone;
    }

    /**
     * Returns true only for the Done action, consuming it. Other actions fall through to default
     * handling.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitPhone();
            return true;
        }
        return false;
    }

    public void onNextClicked() {
        submitPhone();

    }

    private void submitPhone() {
        if (phoneWatchEnabled) {
            // Validation is repeated here because the text watcher only shows a warning and does
            // not block input.
            String error = InputValidator.validatePhone(this, phone.getTextAsString());
            if (TextUtils.isEmpty(error)) {
                getPresenter().requestCode(countryCode.getText().toString(), phone.getTextAsString());
            }
        } else {
            getPresenter().requestCode(countryCode.getText().toString(), phone.getTextAsString());
        }
    }

    @Override
    public void disablePhoneWatcher() {
        phoneWatchEnabled = false;
        // Removing the watcher together with clearing the text keeps a stale warning from staying
        // on screen.
        phone.removeTextChangedListener(this);
        error.setText("");
    }

    @Override
    public void enablePhoneWatcher() {
        phoneWatchEnabled = true;
        phone.addTextChangedListener(this);
    }
}
