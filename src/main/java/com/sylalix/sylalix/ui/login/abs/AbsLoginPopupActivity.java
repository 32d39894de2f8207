/*
 * Hosts a login popup fragment chosen by the subclass, under a toolbar whose button forwards to
 * that fragment's close handling.
 */
package com.sylalix.sylalix.ui.login.abs;

import android.os.Bundle;
import android.view.View;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.core.ToolbarActivity;

public abstract class AbsLoginPopupActivity extends ToolbarActivity<BasePresenter> {

    AbsLoginPopupFragment popupFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before the click listener is created, since the listener reads this field when
        // the button is clicked, and before the fragment is added to the container.
        this.popupFragment = setupNavigation();

        configureToolbar(getToolbarIcon(), null, getToolbarTitle(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupFragment.onCloseClicked();
            }
        });

        addFragment(popupFragment, R.id.container);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_popup;
    }

    protected abstract AbsLoginPopupFragment setupNavigation();

    public abstract Integer getToolbarIcon();

    public abstract String getToolbarTitle();
}
