package com.sylalix.sylalix.view;

import android.view.animation.Interpolator;

/**
 * Starts fast and slows down: 1 - (1 - t)^power.
 */
public class EaseOutInterpolator implements Interpolator {

    private final int power;

    public EaseOutInterpolator(int power) {
        this.power = power;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (1 - Math.pow(1 - input, power));
    }
}
