package com.sylalix.sylalix.view;

import android.view.animation.DecelerateInterpolator;

/**
 * Starts fast and slows down: 1 - (1 - t)^power.
 */
public class EaseOutInterpolator extends DecelerateInterpolator {

    public EaseOutInterpolator(int power) {
        super(power / 2f);
    }
}
