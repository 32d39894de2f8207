package com.sylalix.sylalix.ui.verification;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for code entry: send the typed code, or ask for a new one.
 */
public interface ResendPresenter<V extends ResendView> extends BasePresenter2<V> {
    void verify(String code);

    void resend();
}
