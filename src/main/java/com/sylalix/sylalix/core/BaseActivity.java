/*
 * Base screen for activities that pair with a BasePresenter. onCreate binds views, builds a
 * spinner dialog that cannot be cancelled, then creates the subclass's presenter, injects it from
 * the application's component and attaches this activity as its view; onDestroy undoes these
 * steps. Presenters and fragments report through the ScreenView methods here: loading calls share
 * one reference-counted dialog, messages become error dialogs, and the rate and login prompts send
 * button presses back to the presenter or to other screens. Every context is wrapped with the
 * session's language.
 */
package com.sylalix.sylalix.core;

import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.ReservationWidgetUpdater;
import com.sylalix.sylalix.ReservationsAppWidgetProvider;
import com.sylalix.sylalix.ui.login.popup.LoginPopupActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.DialogFactory;
import com.sylalix.sylalix.util.LocaleContextWrapper;
import com.sylalix.sylalix.view.LoadingDialog;

import java.util.Locale;

public abstract class BaseActivity<P extends BasePresenter>
        extends com.sylalix.sylalix.base.BaseActivity
        implements ScreenView {

    /**
     * Created by createPresenter in onCreate and null before that.
     */
    private P presenter;

    private Unbinder unbinder;
    /**
     * Number of showLoading calls not yet matched by hideLoading; the dialog is dismissed only
     * when this falls below one.
     */
    private int loadingCount = 0;
    private LoadingDialog progressDialog;
    /**
     * True between onResume and onPause; read through isScreenResumed.
     */
    private boolean resumed = false;

    /**
     * Back presses and outside taps cannot cancel the dialog, so it stays up until hideLoading
     * dismisses it.
     */
    private void initProgressDialog() {
        progressDialog = new LoadingDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }


    public P getPresenter() {
        return presenter;
    }

    /**
     * Example: two overlapping requests call showLoading and the count becomes 2; the first
     * hideLoading lowers it to 1 and the dialog stays, the second lowers it to 0 and dismisses it.
     * Nothing is dismissed while finishing or when the dialog is not showing, but the count is
     * still lowered.
     */
    protected void hideLoading() {
        --this.loadingCount;
        if (!(isFinishing() || !this.progressDialog.isShowing() || this.loadingCount >= 1)) {
            this.progressDialog.dismiss();
            this.loadingCount = 0;
        }
    }

    public boolean isScreenResumed() {
        return this.resumed;
    }

    /**
     * Every call raises the count, but show() is skipped while the activity is finishing; calling
     * show() on a dialog that is already visible still leaves a single dialog.
     */
    protected void showLoading() {
        ++this.loadingCount;
        if (!isFinishing()) {
            this.progressDialog.show();
        }
    }

    /**
     * Positive marks the prompt unwanted through the presenter and then opens the store; negative
     * only marks it unwanted; neutral calls onRateLaterClicked, which does nothing in
     * BasePresenter, so onActivityResult can offer the prompt again later.
     */
    public void showRateDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.text_rate_us);

        builder.setPositiveButton(R.string.label_rate_button, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface actualDialog, int which) {
                getPresenter().onRateClicked();
                DateFormatter.openAppStore(BaseActivity.this);
            }
        });

        builder.setNegativeButton(R.string.label_rate_never, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface actualDialog, int which) {
                getPresenter().onRateNeverClicked();
            }
        });

        builder.setNeutralButton(R.string.label_rate_later, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface actualDialog, int which) {
                getPresenter().onRateLaterClicked();
            }
        });

        builder.show();
    }

    /**
     * Plain messages take the error dialog path with no dismiss callback.
     */
    @Override public void showMessage(String message) {
        this.showMessageWithAction(message, null);
    }



    /**
     * Copies the base context's current configuration onto the override and restores only its
     * uiMode, so locale and the other settings come from the locale-wrapped base context and only
     * the override's uiMode is kept.
     */
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // SylalixApp.language is set in Application.onCreate before any activity attaches.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, new Locale(SylalixApp.language)));
    }

    protected abstract P createPresenter();

    @Override
    protected int getLayoutResId() {
        return R.layout.base_activity;
    }

    /**
     * Does nothing while finishing. A null or empty message falls back to the generic error
     * string. The callback is tied to dismissal, so it runs after the OK button closes the dialog
     * and also after any other dismissal.
     */
    public void showErrorDialog(String message, final BasePresenter.DismissCallback callback) {
        if (!isFinishing()) {
            if (TextUtils.isEmpty(message)) {
                message = getString(R.string.error);
            }
            androidx.appcompat.app.AlertDialog.Builder dialog = DialogFactory.createDialog(progressDialog.getContext(), true, message);
            dialog.setPositiveButton(R.string.alert_positive_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            if (callback != null) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        callback.onDismiss();
                    }
                });
            }
            dialog.show();
        }

    }

    @Override
    public void showLoadingDialog() {
        // This shows the loading dialog and adds to loadingCount. hideLoadingDialog is the call
        // that lowers it.
        showLoading();

    }

    /**
     * Looks up placed widgets of ReservationsAppWidgetProvider and creates an updater only when at
     * least one exists, so with no widgets only the lookup runs.
     */
    @Override
    public void refreshWidgets() {
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplicationContext());
        int widgetIds[] = widgetManager
                .getAppWidgetIds(new ComponentName(getApplicationContext(),
                        ReservationsAppWidgetProvider.class));
        if (widgetIds != null && widgetIds.length > 0) {
            // The application is assumed to be SylalixApp.
            ReservationWidgetUpdater updater = new ReservationWidgetUpdater((SylalixApp) getApplicationContext());
            updater.updateWidgets(widgetManager, widgetIds);

        }
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 21 offers the rate dialog only on RESULT_OK, request 19 on any result.
        if (resultCode == RESULT_OK && requestCode == 21 && this.getPresenter().isRateDialogWanted()) {
            this.showRateDialog();
        }

        // The two request codes differ, so at most one rate dialog is shown for a single result.
        if (requestCode == 19 && this.getPresenter().isRateDialogWanted()) {
            this.showRateDialog();
        }
    }

    /**
     * Order matters: the presenter is injected from the application's component before setView, so
     * its analytics, preferences and session are set before onResume calls trackScreen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unbinder = ButterKnife.bind(this);
        initProgressDialog();
        presenter = createPresenter();
        ((SylalixApp) getApplication()).getAppComponent().inject(presenter);
        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        // detachView clears the presenter's subscriptions and drops its view and preferences.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();

    }

    /**
     * Consumes the {@link KeyEvent#KEYCODE_MENU} event.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cleared before super.onPause, so isScreenResumed reports false from here on.
     */
    @Override protected void onPause() {
        resumed = false;
        super.onPause();
    }

    /**
     * Tracking runs on every resume, including returns from other activities, and is skipped when
     * getScreenName returns null or an empty string.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        String title = getScreenName();
        if (!TextUtils.isEmpty(title)) {
            getPresenter().trackScreen(title);
        }
    }

    /**
     * Messages with or without an action both go through showErrorDialog.
     */
    @Override public void showMessageWithAction(String message, BasePresenter.DismissCallback callback) {
        showErrorDialog(message, callback);
    }

    @Override
    public void hideLoadingDialog() {
        this.hideLoading();
    }

    @Override
    public void showLoginRequired() {
        // This shows a login-required prompt. The login button opens
        // LoginPopupActivity, and cancel only closes the prompt.
        androidx.appcompat.app.AlertDialog.Builder dialog = DialogFactory.createDialog(this, true, R.string.text_login_required_favorite);
        dialog.setPositiveButton(R.string.alert_login_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(LoginPopupActivity.newIntent(BaseActivity.this));
            }
        });
        dialog.setNegativeButton(R.string.alert_cancel_button, null);
        dialog.show();
    }


}
