/*
 * Binds the base popup's views and routes clicks on the Facebook, login and sign-up buttons to the
 * fragment's onClick, which picks the action by view id. The three clicked views are kept only so
 * unbind can remove their listeners; a second unbind throws.
 */
package com.sylalix.sylalix.ui.login.abs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class AbsLoginPopupFragment_ViewBinding implements Unbinder {

    private AbsLoginPopupFragment target;

    private View facebookView;
    private View loginView;
    private View signupView;

    public AbsLoginPopupFragment_ViewBinding(AbsLoginPopupFragment target, View source) {
        this.target = target;

        // The Facebook button is both a field and a click source, so one lookup serves both; login
        // and sign-up are bound only for clicks.
        View facebookBtn = Utils.findRequiredView(source, R.id.facebook, "field 'loginFacebook' and method 'onClick'");

        target.loginFacebook = Utils.castView(facebookBtn, R.id.facebook, "field 'loginFacebook'", RezButton.class);
        facebookView = facebookBtn;
        // Butterknife's debouncing listener drops a click that follows another too closely, so a
        // double tap does not start two logins.
        facebookBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.titleMessage = Utils.findRequiredViewAsType(source, R.id.title_message, "field 'titleMessage'", RezTextView.class);
        View loginBtn = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
        loginView = loginBtn;
        loginBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View signUpBtn = Utils.findRequiredView(source, R.id.signup, "method 'onClick'");
        signupView = signUpBtn;
        signUpBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {

        AbsLoginPopupFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.loginFacebook = null;
        target.titleMessage = null;

        // Removing the listeners stops these views from calling onClick on a fragment whose fields
        // are now null.
        facebookView.setOnClickListener(null);
        facebookView = null;

        loginView.setOnClickListener(null);
        loginView = null;

        signupView.setOnClickListener(null);
        signupView = null;
    }
}
