/*
 * Base screen for entering a five-digit verification code sent to a phone. Input goes into one
 * edit text, and each character is mirrored into the first five children of codeContainer, with
 * the next empty slot marked as selected. The code is submitted to the presenter as soon as the
 * fifth character arrives. Done also submits, with a length warning if the code is short. The
 * phone and a starting countdown in seconds come from the intent extras written by putPhoneExtras.
 * The presenter drives the countdown, and the view switches between countdown, resend and
 * invalid-code states.
 */
package com.sylalix.sylalix.ui.verification;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.Phone;
import com.sylalix.sylalix.view.RezTextView;

public abstract class AbsVerificationActivity<T extends ResendTimerPresenter> extends ToolbarActivity<T> implements
        ResendView, TextWatcher {
    EditText editText;
    LinearLayout codeContainer;
    RezTextView countryCode;
    RezTextView phone;
    RezTextView countDown;
    LinearLayout resendLayout;
    RezTextView invalidCode;

    /**
     * Callers building the intent use this so onCreate finds both keys. A missing counter reads as
     * 0.
     */
    public static void putPhoneExtras(Bundle bundle, Phone phone, int initialCounter) {
        bundle.putParcelable("key.phone", phone);
        bundle.putInt("key.counter.seconds", initialCounter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any text is set, so every change updates the slots.
        editText.addTextChangedListener(this);
        configureToolbar(R.drawable.ic_close, setupNavigation(), null, null);
        // Requires the "key.phone" extra, because the phone is dereferenced below.
        Phone phone = getIntent().getParcelableExtra("key.phone");
        int initialCounter = getIntent().getIntExtra("key.counter.seconds", 0);
        getPresenter().startCountdown(phone, initialCounter);
        this.phone.setText(phone.getNumber());
        this.countryCode.setText(phone.getCountryCode());
    }

    protected abstract String setupNavigation();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verification;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        // Assumes codeContainer has at least five TextView children. Example: input "12" shows 1
        // and 2 in slots 0 and 1, marks slot 2 selected and blanks slots 3 and 4. At five
        // characters, no slot is selected.
        for (int i = 0; i < 5; i++) {
            TextView textView = (TextView) codeContainer.getChildAt(i);
            textView.setText(i < input.length() ? String.valueOf(input.charAt(i)) : "");
            textView.setSelected(i == input.length());
        }
        // Submits automatically as soon as the fifth character arrives.
        if (s.length() == 5) {
            submitCode();
        }
    }

    private void submitCode() {
        // Reached directly from the Done key, so this length check is what catches partial input.
        if (editText.getText().toString().length() != 5) {
            showMessage(getString(R.string.warn_verification_code_length, 5));
        } else {
            getPresenter().verify(editText.getText().toString());
        }
    }

    @Override
    public void showInvalidCode(String message) {
        // Invalid-code state: show the message and the resend option, and hide the countdown.
        invalidCode.setVisibility(View.VISIBLE);
        invalidCode.setText(message);
        resendLayout.setVisibility(View.VISIBLE);
        countDown.setVisibility(View.GONE);
    }

    @Override
    public void showTimer(String time) {
        countDown.setText(time);
    }

    @Override
    public void onTimerFinished() {
        invalidCode.setVisibility(View.GONE);
        resendLayout.setVisibility(View.VISIBLE);
        countDown.setVisibility(View.GONE);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Clearing the text here also resets the slot views through afterTextChanged, so a partly
        // entered code is not carried over.
        editText.setText("");
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // submit the entered code.
            submitCode();
            return true;
        }
        return false;
    }

    @Override
    public void showCountdown() {
        // Countdown state hides both the error message and the resend option.
        invalidCode.setVisibility(View.GONE);
        resendLayout.setVisibility(View.GONE);
        countDown.setVisibility(View.VISIBLE);
    }

    public void onClick(View v) {
        // Tapping the slot row moves focus to the edit text and opens the keyboard for it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public void onResendClicked() {
        getPresenter().resend();
    }
}
