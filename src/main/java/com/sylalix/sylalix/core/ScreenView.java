package com.sylalix.sylalix.core;

/**
 * Callbacks a presenter uses to drive a screen: messages, the loading dialog, the login prompt,
 * the widgets and closing.
 */
public interface ScreenView {
    void showMessage(String title);

    void showMessageWithAction(String title, BasePresenter.DismissCallback callback);

    void showLoginRequired();

    void showLoadingDialog();

    void hideLoadingDialog();

    void refreshWidgets();

    void closeScreen();

    String getScreenName();
}
