/*
 * Collects an email and password, validates both as the user types, and hands them to
 * LoginPresenter. Each text change re-runs both validators and slides the login button in or out.
 * buttonShown ensures an animation starts only when that state changes. A login is tried from the
 * button or the keyboard's done action, only when both fields validate. The presenter then calls
 * onLoginSuccess and either closeScreen or openTransfer, which starts the transfer screen with
 * request code 16. When that screen returns, this activity finishes as well.
 */
package com.sylalix.sylalix.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.User;
import com.sylalix.sylalix.ui.forgotpassword.ForgotPasswordActivity;
import com.sylalix.sylalix.ui.transfer.TransferActivity;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.util.InputValidator;
import com.sylalix.sylalix.view.FactorInterpolator;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextInputLayout;

public class LoginActivity extends ToolbarActivity<LoginPresenter>
    implements LoginView, TextWatcher {

  public static Intent createIntent(Context context) {
    return new Intent(context, LoginActivity.class);
  }

  RezTextInputLayout email;
  RezTextInputLayout password;
  RezButton login;

  /**
   * Tracks whether the button was last animated into place; it starts false, so the first valid
   * input slides it to translationY 0.
   */
  private boolean buttonShown = false;

  @Override protected int getLayoutResId() {
    return R.layout.activity_login;
  }

  @Override public String getScreenName() {
    return "Login";
  }

  /**
   * The result code is not checked, so any return from request 16 closes the login screen.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Close the login screen once the transfer screen returns
    if (requestCode == 16) {
      finish();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    email.setValidator(new RezTextInputLayout.Validator() {
      @Override public String getErrorMessage(String value) {
        return InputValidator.validateEmail(LoginActivity.this, value);
      }
    });
    password.setValidator(new RezTextInputLayout.Validator() {
      @Override public String getErrorMessage(String value) {
        // Reads the field itself instead of the value argument, and only checks for emptiness.
        if (TextUtils.isEmpty(password.getTextAsString())) {
          return getString(R.string.warn_password_empty);
        }
        return null;
      }
    });
    configureToolbar(R.drawable.ic_arrow_left, getString(R.string.title_login),
        getString(R.string.label_forgot_password), new View.OnClickListener() {
          @Override public void onClick(View v) {
            startActivity(ForgotPasswordActivity.newIntent(LoginActivity.this));
          }
        });
    email.getEditText().addTextChangedListener(this);
    password.getEditText().addTextChangedListener(this);
  }

  @Override protected LoginPresenter createPresenter() {
    return new LoginPresenter();
  }

  public void onLoginClick(View view) {
    attemptLogin();
  }

  /**
   * Bound to the password text field by the view binding; returning false for other actions leaves
   * them to default handling.
   */
  public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
    if (id == EditorInfo.IME_ACTION_DONE) {
      attemptLogin();
      return true;
    }
    return false;
  }

  @Override public void openTransfer(String userToken) {
    // Request code 16 is the one onActivityResult watches for.
    startActivityForResult(TransferActivity.createIntent(this, userToken), 16);
  }

  private void attemptLogin() {
    // Because of short-circuit evaluation, password.validate() runs only once the email passes.
    if (email.validate() && password.validate()) {
      setupNavigation();
    }
  }

  private void setupNavigation() {
    // The email is trimmed but the password is sent as typed, so spaces around it are kept.
    getPresenter().login(email.getTextTrimmed(), password.getTextAsString());
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable s) {
    // Example: with a valid email, typing the first password character makes both fields valid
    // while buttonShown is false, so the button slides to 0 over 600 ms. Deleting that character
    // makes the password invalid while buttonShown is true, so the button drops 100 dp over 300
    // ms.
    if (email.validate() && password.validate() && !buttonShown) {
      ViewPropertyAnimatorCompat animator = ViewCompat.animate(login);
      animator.translationY(0);
      animator.setInterpolator(new FactorInterpolator(4));
      animator.setDuration(600);
      animator.start();
      buttonShown = true;
    } else if ((!email.validate() || !password.validate()) && buttonShown) {
      ViewPropertyAnimatorCompat animator = ViewCompat.animate(login);
      animator.translationY(DisplayUtils.dpToPx(this, 100));
      animator.setInterpolator(new DecelerateInterpolator());
      animator.setDuration(300);
      animator.start();
      buttonShown = false;
    }
  }

  /**
   * Sets RESULT_OK but does not finish. What happens next depends on the presenter calling
   * openTransfer or closeScreen.
   */
  @Override public void onLoginSuccess(User user) {
    refreshWidgets();
    setResult(RESULT_OK);
  }
}
