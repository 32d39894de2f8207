package com.sylalix.sylalix.ui.verification;

import com.sylalix.sylalix.core.ScreenView;

/**
 * A code-entry screen with a resend countdown.
 */
public interface ResendView extends ScreenView {
    /**
     * Shows the server's message for a rejected code and offers resend.
     */
    void showInvalidCode(String message);

    void showTimer(String time);

    void onTimerFinished();

    /**
     * Hides resend and shows the countdown again.
     */
    void showCountdown();
}
