/*
 * Shows a hint screen from activity_discover_hint with an empty anonymous BasePresenter, and
 * closes itself when onClick runs, which its binding triggers from the got-it button.
 */
package com.sylalix.sylalix.ui.discover;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.core.BasePresenter;

public class DiscoverHintActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_discover_hint;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }

    public void onClick() {
        closeScreen();
    }

    @Override
    public String getScreenName() {
        return "Discover Hint";
    }
}
