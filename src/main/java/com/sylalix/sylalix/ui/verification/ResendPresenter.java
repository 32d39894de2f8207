package com.sylalix.sylalix.ui.verification;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for code entry: send the typed code, or ask for a new one.
 */
public interface ResendPresenter<V extends ResendView> extends BasePresenterContract<V> {
    void verify(String code);

    void resend();
}
