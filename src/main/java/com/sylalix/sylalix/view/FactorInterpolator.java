package com.sylalix.sylalix.view;

import android.view.animation.DecelerateInterpolator;

/**
 * Decelerates by the given factor.
 */
public class FactorInterpolator extends DecelerateInterpolator {

    public FactorInterpolator(int factor) {
        super(factor);
    }
}
