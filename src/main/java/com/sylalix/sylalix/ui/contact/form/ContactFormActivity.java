/*
 * Lets the user send a contact message. onCreate wires the country-code picker, turns off phone
 * validation and asks the presenter to load the user, and showUser then prefills the fields. The
 * send button, or Done on the note field, reads every field and passes it to
 * ContactFormPresenter.submitContactForm. A successful send shows a dialog, and dismissing it
 * finishes the activity. A country code chosen in CountryCodeSelectionActivity comes back through
 * onActivityResult.
 */
package com.sylalix.sylalix.ui.contact.form;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.CountryCode;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.ui.countrycode.CountryCodeSelectionActivity;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.view.PhoneView;
import com.sylalix.sylalix.view.RezTextInputLayout;

public class ContactFormActivity extends ToolbarActivity<ContactFormPresenter> implements ContactFormView {

    /**
     * Request code used when the picker is launched in onCreate and checked again in
     * onActivityResult.
     */
    private static final int REQUEST_COUNTRY_CODE = 6;

    RezTextInputLayout name;

    RezTextInputLayout surname;

    PhoneView phone;

    RezTextInputLayout email;

    RezTextInputLayout note;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_contact_form;
    }

    /**
     * Only IME_ACTION_DONE submits the form and consumes the event. Any other action returns
     * false, so the default editor handling continues.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            setupNavigation();
            return true;
        }
        return false;
    }

    public void onSendClick() {
        setupNavigation();
    }

    /**
     * Reads every field as it stands and submits it. No validation happens here, and phone
     * validation is switched off in onCreate.
     */
    private void setupNavigation() {

        String name = this.name.getTextAsString();
        String surname = this.surname.getTextAsString();
        String email = this.email.getTextAsString();

        // The country code comes from the text of the phone view's code widget, and the same text
        // is passed to the picker.
        String countryCode = phone.getCountryCode().getText().toString();
        String number = phone.getNumber().getText().toString();
        String note = this.note.getTextAsString();

        getPresenter().submitContactForm(name, surname, email, countryCode, number, note);
    }

    public static Intent newIntent(Context context) {
        Bundle extras = new Bundle();
        Intent intent = new Intent(context, ContactFormActivity.class);
        intent.putExtras(extras);
        return intent;
    }

    @Override
    protected ContactFormPresenter createPresenter() {
        return new ContactFormPresenter();
    }

    @Override
    public String getScreenName() {
        return "Contact Form";
    }

    @Override
    public void showUser(User user) {

        // "+90" is set first as the default. It is replaced only when the user has a phone, so a
        // null user or a missing phone keeps "+90".
        phone.setCountryCode("+90");

        if (user != null) {
            if (user.getPhone() != null) {
                phone.setCountryCode(user.getPhone().getCountryCode());
                phone.setText(user.getPhone().getNumber());
            }

            // Name, surname and email are prefilled only when a user exists; otherwise they keep
            // their layout contents.
            name.getEditText().setText(user.getName());
            surname.getEditText().setText(user.getSurname());
            email.getEditText().setText(user.getEmail());
        }
    }

    @Override
    public void showSuccessDialog() {

        AlertDialog.Builder builder = DialogFactory.createDialog(this, true, R.string.text_message_sent);
        // With a null listener the button only dismisses the dialog. Any dismissal then fires the
        // listener below, which finishes the screen.
        builder.setPositiveButton(R.string.alert_positive_button, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The extra is read only when the result is RESULT_OK and the request code matches. The
        // picker must put a CountryCode under "key.country.code", or getCode fails on null.
        if (resultCode == RESULT_OK && requestCode == REQUEST_COUNTRY_CODE) {
            CountryCode countryCode = data.getParcelableExtra("key.country.code");
            phone.setCountryCode(countryCode.getCode());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureToolbar(R.drawable.ic_arrow_left, getString(R.string.title_contact_form), null, null);

        phone.getCountryCode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current code text is sent to the picker.
                startActivityForResult(CountryCodeSelectionActivity.createIntent(ContactFormActivity.this, phone.getCountryCode().getText().toString()), REQUEST_COUNTRY_CODE);
            }
        });

        phone.setValidationEnabled(false);

        // loadUser calls showUser straight away with the session user, so the fields are filled
        // during onCreate.
        getPresenter().loadUser();
    }
}
