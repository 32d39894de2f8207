/*
 * Opens the login popup: newIntent builds the launching intent, the activity hosts the fragment
 * returned by setupNavigation, and the toolbar shows a close icon with an empty title. The
 * activity's own presenter is an empty anonymous BasePresenter, so the popup's behaviour comes
 * from LoginPopupFragment and its presenter.
 */
package com.sylalix.sylalix.ui.login.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.ui.login.abs.AbsLoginPopupFragment;
import com.sylalix.sylalix.ui.login.abs.AbsLoginPopupActivity;

public class LoginPopupActivity extends AbsLoginPopupActivity {
    /**
     * The extras bundle is empty because the popup takes no arguments.
     */
    public static Intent newIntent(Context context) {
        Bundle args = new Bundle();
        Intent instance = new Intent(context, LoginPopupActivity.class);
        instance.putExtras(args);
        return instance;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    protected AbsLoginPopupFragment setupNavigation() {
        return LoginPopupFragment.newInstance();
    }

    @Override
    public Integer getToolbarIcon() {
        return R.drawable.ic_close;
    }

    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public String getScreenName() {
        return "Login Signup";
    }
}
