/*
 * Adds a toolbar with a title and an optional right button on top of BaseActivity, using its own
 * layout. The three views are filled in by view binding during BaseActivity.onCreate, so
 * setupNavigation runs only after super.onCreate; by default the navigation icon is a left arrow
 * that acts as back. configureToolbar lets a screen replace the icon, title, right button and back
 * handler.
 */
package com.sylalix.sylalix.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public abstract class ToolbarActivity<P extends BasePresenter>
        extends BaseActivity<P> {

    Toolbar toolbar;

    RezTextView toolbarTitle;

    RezTextView rightButton;

    private void setupNavigation() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);


    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    protected void configureToolbar(Integer drawable, String title, String buttonText, View.OnClickListener clickListener) {
        this.configureToolbar(drawable, null, title, buttonText, clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupNavigation();
    }

    /**
     * A null drawable removes the navigation icon; an empty buttonText leaves the right button as
     * it was; a null backClickListener sets the default onBackPressed behaviour again.
     */
    protected void configureToolbar(Integer drawable, View.OnClickListener backClickListener, String title, String buttonText, View.OnClickListener clickListener) {
        if (drawable != null) {
            toolbar.setNavigationIcon(drawable);
        } else {
            toolbar.setNavigationIcon(null);
        }
        toolbarTitle.setText(title);
        if (!TextUtils.isEmpty(buttonText)) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(buttonText);
            rightButton.setOnClickListener(clickListener);
        }
        if (backClickListener != null) {
            toolbar.setNavigationOnClickListener(backClickListener);
        } else {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    ToolbarActivity.this.onBackPressed();
                }
            });
        }
    }

    @Override protected int getLayoutResId() {
        return R.layout.base_activity_toolbar;
    }


}
