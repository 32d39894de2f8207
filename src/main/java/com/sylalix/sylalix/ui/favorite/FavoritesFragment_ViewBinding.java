/*
 * Connects FavoritesFragment to the views in its layout. The constructor looks up each required
 * view by id, casts it, and stores it in the fragment's fields. It also attaches debounced click
 * listeners to the try-again and login buttons that call the fragment's onClick. unbind reverses
 * all of this and may run only once.
 */
package com.sylalix.sylalix.ui.favorite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezButton;

public class FavoritesFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private FavoritesFragment target;

    /**
     * Kept so unbind can detach the click listeners it attached.
     */
    private View tryAgainView;
    private View loginSignupView;

    /**
     * Every lookup is required, so a missing id or a wrong view type throws during construction,
     * and the message names the field.
     */
    public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
        this.target = target;

        View view;
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", LinearLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        // Looking the view up and casting it in two steps lets the error message mention both the
        // field and the onClick method.
        view = Utils.findRequiredView(source, R.id.try_again, "field 'tryAgain' and method 'onClick'");
        target.tryAgain = Utils.castView(view, R.id.try_again, "field 'tryAgain'", RezButton.class);
        tryAgainView = view;
        // The debouncing listener drops rapid repeat taps, so one tap triggers one retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_signup, "field 'loginSignup' and method 'onClick'");
        target.loginSignup = Utils.castView(view, R.id.login_signup, "field 'loginSignup'", RezButton.class);
        loginSignupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FavoritesFragment target = this.target;
        // A second unbind call fails here rather than clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.errorLayout = null;
        target.loginLayout = null;
        target.loading = null;
        target.tryAgain = null;
        target.loginSignup = null;
        target.recyclerView = null;

        // The listeners hold the fragment as target, so removing them stops the views from keeping
        // it reachable.
        tryAgainView.setOnClickListener(null);
        tryAgainView = null;
        loginSignupView.setOnClickListener(null);
        loginSignupView = null;
    }
}
