/*
 * Connects LoginActivity to its layout. The constructor fills the email, password and login
 * fields, sends login button clicks to onLoginClick, and sends editor actions from the password
 * text field to onEditorAction. unbind nulls those fields, removes both listeners, then delegates
 * to the superclass. It can run only once, since a second call finds target null and throws.
 */
package com.sylalix.sylalix.ui.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity_ViewBinding;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextInputLayout;

public class LoginActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private LoginActivity target;

  private View viewLogin;
  private View viewPasswordEt;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", RezTextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", RezTextInputLayout.class);
    // One lookup serves both the login field and its click handler; castView then requires the
    // view to be a RezButton.
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onLoginClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", RezButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onLoginClick(v);
      }
    });
    // password_et is a separate id from the password layout, and the cast below requires that view
    // to be a TextView.
    view = Utils.findRequiredView(source, R.id.password_et, "method 'onEditorAction'");
    viewPasswordEt = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Passing the activity's return value through lets the done action be marked as consumed.
        return target.onEditorAction(v, actionId, event);
      }
    });
  }

  @Override public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email = null;
    target.password = null;
    target.login = null;

    // Listeners are removed so the detached views no longer call into the activity.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    ((TextView) viewPasswordEt).setOnEditorActionListener(null);
    viewPasswordEt = null;

    super.unbind();
  }
}
