/*
 * Shows an informational screen about the money code and closes when the got-it button is tapped.
 * It has no presenter logic of its own, so it supplies an empty anonymous BasePresenter and
 * reports a null screen name.
 */
package com.sylalix.sylalix.ui.reservation.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.core.BasePresenter;

public class MoneyCodeInfoActivity extends BaseActivity<BasePresenter> {

    /**
     * Builds the launch intent with an empty extras bundle; the screen reads nothing from it.
     */
    public static Intent createIntent(Context context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, MoneyCodeInfoActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_cde_info);
        findViewById(R.id.got_it).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
