/*
 * Base for fragments that pair with a BasePresenter. Each fragment gets its own presenter, created
 * and injected in onCreate and detached in onDestroy, while loading, messages, login prompts and
 * widget refresh are forwarded to the host core BaseActivity, so fragments share its single dialog
 * and loading count. onBecameVisible is called whenever the fragment becomes visible through
 * resume or unhiding, and the hidden flag is saved and applied again when state is restored.
 */
package com.sylalix.sylalix.core;

import android.os.Bundle;

public abstract class BaseFragment<P extends BasePresenter>
        extends com.sylalix.sylalix.base.BaseFragment
        implements ScreenView {

    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    /**
     * Forwards to the host, so the host's loading count includes this fragment's requests; the
     * host must be a core BaseActivity or the cast throws ClassCastException.
     */
    protected void hideLoading() {
        ((BaseActivity) getActivity()).hideLoading();
    }

    protected void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    /**
     * Empty hook for subclasses; it runs from onResume when the fragment is not hidden and from
     * onHiddenChanged when it is shown.
     */
    public void onBecameVisible() {
    }

    protected abstract P createPresenter();

    @Override public void showMessage(String message) {
        ((BaseActivity) getActivity()).showMessage(message);
    }

    @Override public void showMessageWithAction(String message, BasePresenter.DismissCallback callback) {
        ((BaseActivity) getActivity()).showMessageWithAction(message, callback);
    }

    @Override public void showLoginRequired() {
        ((BaseActivity) getActivity()).showLoginRequired();
    }

    @Override public void showLoadingDialog() {
        ((BaseActivity) getActivity()).showLoading();
    }

    @Override
    public void refreshWidgets() {
        ((BaseActivity) getActivity()).refreshWidgets();
    }

    @Override public void closeScreen() {
        getActivity().finish();
    }

    /**
     * The presenter is injected from the host's application component before setView, matching the
     * order in BaseActivity.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        ((SylalixApp) getActivity().getApplication()).getAppComponent().inject(presenter);
        presenter.setView(this);
    }

    @Override public void onDestroy() {
        // detachView releases the presenter's subscriptions and view before the fragment is
        // destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onBecameVisible();
        }
    }

    @Override public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onBecameVisible();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores whether this fragment is hidden so onViewStateRestored can hide it again after
        // recreation; a missing key is read back as visible.
        outState.putBoolean("key.fragment.visibility", isHidden());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            boolean isHidden = savedInstanceState.getBoolean("key.fragment.visibility", false);
            if (isHidden) {
                androidx.fragment.app.FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.hide(this);
                transaction.commit();
            }
        }
    }

    @Override
    public void hideLoadingDialog() {
        this.hideLoading();
    }
}
