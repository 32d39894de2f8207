/*
 * Shows a single email field for requesting a password reset. onCreate sets up the toolbar and
 * attaches an email validator to the field. The send button and the keyboard's Done action both
 * run the same validate-then-submit step, which passes the trimmed email to the presenter. The
 * presenter calls back showSuccessDialog, and dismissing that dialog closes the screen.
 */
package com.sylalix.sylalix.ui.forgotpassword;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog.Builder;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.InputValidator;
import com.sylalix.sylalix.view.RezTextInputLayout;

public class ForgotPasswordActivity extends ToolbarActivity<ForgotPasswordPresenter> implements ForgotPasswordView {

    /**
     * Assigned by ForgotPasswordActivity_ViewBinding, so it can only be used once the layout has
     * been bound.
     */
    RezTextInputLayout email;

    public static Intent newIntent(Context context) {
        // The bundle is left empty because the screen needs no input from its caller.
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    public String getScreenName() {
        return "Forgot Password";
    }

    @Override
    public void showSuccessDialog() {
        Builder builder = DialogFactory.createDialog(this, true,
                R.string.text_forgot_password_successful);

        // However the dialog is dismissed, including through the positive button whose null
        // listener only closes it, the activity finishes.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.alert_positive_button, null);
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureToolbar(R.drawable.ic_arrow_left, getString(R.string.title_forgot_password), null, null);

        // The validator returns InputValidator's message for the typed value, and validate() below
        // relies on it to decide whether to submit.
        email.setValidator(new RezTextInputLayout.Validator() {
            @Override
            public String getErrorMessage(String value) {
                return InputValidator.validateEmail(ForgotPasswordActivity.this, value);
            }
        });
    }

    private void setupNavigation() {
        getPresenter().requestPasswordReset(email.getTextTrimmed());
    }

    /**
     * Nothing is sent when validation fails, so the presenter only receives an address that passed
     * the validator.
     */
    private void validateAndSubmit() {
        if (email.validate()) {
            setupNavigation();
        }
    }

    public void onSendLinkClicked() {
        validateAndSubmit();
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the Done action; any other action returns false so the framework
        // handles it normally.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateAndSubmit();
            return true;
        }
        return false;
    }

    @Override
    protected ForgotPasswordPresenter createPresenter() {
        return new ForgotPasswordPresenter();
    }
}
