/*
 * Lets the user edit email, name, surname and phone. onCreate attaches validators, wires the
 * country-code picker and the keyboard's done action, then asks UpdateProfilePresenter to load the
 * profile, which comes back through setCountryCode and showUser. Saving validates the fields and
 * submits them; the presenter then either closes the screen with RESULT_OK or opens
 * UpdateVerificationActivity. That activity's OK result returns with request code 4 and finishes
 * the edit, while a picked country code returns with request code 6.
 */
package com.sylalix.sylalix.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.network.request.UpdateProfileRequest;
import com.sylalix.sylalix.ui.countrycode.CountryCodeSelectionActivity;
import com.sylalix.sylalix.util.InputValidator;
import com.sylalix.sylalix.view.PhoneView;
import com.sylalix.sylalix.view.RezTextInputLayout;

public class UpdateProfileActivity extends ToolbarActivity<UpdateProfilePresenter>
        implements UpdateProfileView {

    /**
     * These are assigned by UpdateProfileActivity_ViewBinding, and onCreate uses them right after
     * super.onCreate, so binding must be complete by then.
     */
    RezTextInputLayout email;
    RezTextInputLayout name;
    RezTextInputLayout surname;
    PhoneView phone;

    @Override
    public void showUser(User user) {
        email.getEditText().setText(user.getEmail());
        name.getEditText().setText(user.getName());
        surname.getEditText().setText(user.getSurname());
        // Phone is optional on the user; without it, the phone view keeps the default country code
        // that the presenter set before the fetch.
        if (user.getPhone() != null) {
            phone.setCountryCode(user.getPhone().getCountryCode());
            phone.setText(user.getPhone().getNumber());
        }
    }

    @Override
    public void setCountryCode(String countryCode) {
        phone.setCountryCode(countryCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both requests, so backing out of verification leaves
        // this screen open with its input intact.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    // 4 is the request code used in openVerification, and an OK result means the
                    // change was verified.
                    getPresenter().finishEditing();
                    break;
                case 6:
                    // 6 is the request code of the country-code picker started below, and its
                    // result carries the chosen CountryCode under key.country.code.
                    CountryCode countryCode = data
                            .getParcelableExtra("key.country.code");
                    phone.setCountryCode(countryCode.getCode());
                    break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureToolbar(R.drawable.ic_arrow_left, getString(R.string.title_update_profile), null,
                null);

        email.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String v) {
                return InputValidator.validateEmail(UpdateProfileActivity.this, v);
            }
        });

        name.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String v) {
                return InputValidator.validateName(UpdateProfileActivity.this, v);
            }
        });

        surname.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String v) {
                return InputValidator.validateSurname(UpdateProfileActivity.this, v);
            }
        });
        // The picker opens with the code currently shown, and its choice comes back through
        // onActivityResult.
        phone.getCountryCode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(
                        CountryCodeSelectionActivity
                                .createIntent(
                                        UpdateProfileActivity.this,
                                        phone.getCountryCode().getText().toString()),
                        6);
            }
        });
        phone.getNumber().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action submits; returning false lets other actions get their
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitForm();
                    return true;
                }
                return false;
            }
        });
        // Called last, after the validators and listeners are in place.
        getPresenter().loadProfile();
    }

    public void onSaveClicked(View view) {
        submitForm();
    }

    private void submitForm() {
        // The && chain stops at the first failing check, so later fields are not validated in that
        // pass; name, surname and email are sent trimmed, and the number is sent as typed.
        if (name.validate() && surname.validate() && email.validate() && phone.isValid()) {
            getPresenter().submitProfile(
                    name.getTextTrimmed(),
                    surname.getTextTrimmed(),
                    email.getTextTrimmed(),
                    phone.getNumber().getTextAsString(),
                    phone.getCountryCode().getText().toString()
            );
        }
    }

    @Override
    public void openVerification(UpdateProfileRequest request, int counterSeconds) {
        startActivityForResult(
                UpdateVerificationActivity.createIntent(this, request, counterSeconds),
                4);
    }

    @Override
    public void finishWithSuccess() {
        // Only sets the result; the presenter closes the screen right after calling this.
        setResult(RESULT_OK);
    }

    public static Intent createIntent(Context context) {
        Bundle arguments = new Bundle();

        Intent intent = new Intent(context, UpdateProfileActivity.class);
        intent.putExtras(arguments);
        return intent;
    }

    @Override
    protected UpdateProfilePresenter createPresenter() {
        return new UpdateProfilePresenter();
    }

    @Override
    public String getScreenName() {
        return "Update Profile";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_profile;
    }
}
