/*
 * Material text input layout that shows errors produced by a pluggable Validator. After inflation
 * it listens to its child EditText and rechecks the text on every change and whenever focus leaves
 * the field. validate() runs the same check on demand.
 */
package com.sylalix.sylalix.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.TypefaceCache;

public class RezTextInputLayout extends TextInputLayout implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Returns the message to show for the given text, or null or an empty string when the text is
     * acceptable.
     */
    public interface Validator {
        String getErrorMessage(String input);
    }

    private Validator validator;

    public RezTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.rezTextInputLayoutStyle);
    }

    public RezTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, R.attr.rezTextInputLayoutStyle);

        applyTypeface(context, attrs, R.attr.rezTextInputLayoutStyle);
    }

    private void applyTypeface(Context context, AttributeSet attrs, int defStyleAttr) {
        if (isInEditMode()) {
            return;
        }
        Typeface typeface = TypefaceCache.fromAttributes(context, attrs, defStyleAttr);
        setTypeface(typeface);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (validator != null) {
            setError(validator.getErrorMessage(editable.toString()));
        }
    }

    /**
     * Requires setValidator to have been called first, because this method, unlike the listeners,
     * does not check for null. It returns true only when the message is null or empty; any
     * non-empty message makes it return false.
     */
    public boolean validate() {
        String error = validator.getErrorMessage(getTextAsString());
        setError(error);

        return TextUtils.isEmpty(error);
    }

    public String getTextAsString() {
        return getEditText().getText().toString();
    }

    public String getTextTrimmed() {
        return getEditText().getText().toString().trim();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // getEditText only returns the child once inflation has finished, so the listeners are
        // attached here rather than in the constructor.
        getEditText().addTextChangedListener(this);
        getEditText().setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && validator != null) {
            setError(validator.getErrorMessage(getTextAsString()));
        }
    }

    public void setValidator(Validator validator) {
        this.validator = validator;
    }
}
