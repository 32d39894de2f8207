package com.sylalix.sylalix.ui.verification;

import android.os.CountDownTimer;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.model.Phone;

import java.util.Locale;

/**
 * Keeps the phone the code was sent to and counts down until resend is offered. Each tick shows
 * the remaining time as m:ss; at zero the view offers resend.
 */
public abstract class ResendTimerPresenter<V extends ResendView> extends BasePresenter<V>
        implements ResendPresenter<V> {

    protected Phone phone;
    private CountDownTimer timer;

    public void startCountdown(Phone phone, int seconds) {
        this.phone = phone;
        runCountdown(seconds);
    }

    /**
     * A new countdown replaces any one still running.
     */
    protected void runCountdown(int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = (millisUntilFinished + 999) / 1000;
                getView().showTimer(String.format(Locale.ENGLISH, "%d:%02d", left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                getView().onTimerFinished();
            }
        };
        timer.start();
    }

    @Override
    public void detachView() {
        if (timer != null) {
            timer.cancel();
        }
        super.detachView();
    }
}
