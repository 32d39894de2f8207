package com.sylalix.sylalix.core;

/**
 * Callbacks a presenter uses to drive a screen: messages, progress, empty state and retry.
 */
public interface ScreenView {
    void showMessage(String title);

    void showMessageWithAction(String title, BasePresenter.DismissCallback callback);

    void showProgress();

    void showEmptyState();

    void hideProgress();

    void hideEmptyState();

    void onRetry();

    String getScreenName();
}
