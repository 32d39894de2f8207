/*
 * Fragment shown inside the login popup; its presenter calls closePopup after sign-in, which ends
 * the host activity with a success result.
 */
package com.sylalix.sylalix.ui.login.popup;

import android.app.Activity;
import android.os.Bundle;

import com.sylalix.sylalix.ui.login.abs.AbsLoginPopupFragment;

public class LoginPopupFragment extends AbsLoginPopupFragment<LoginPopupPresenter> implements LoginPopupView {
    public static LoginPopupFragment newInstance() {
        Bundle args = new Bundle();
        LoginPopupFragment instance = new LoginPopupFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void closePopup() {
        // RESULT_OK is set before finish so that a caller which started the popup for a result
        // sees success.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    protected LoginPopupPresenter createPresenter() {
        return new LoginPopupPresenter();
    }
}
