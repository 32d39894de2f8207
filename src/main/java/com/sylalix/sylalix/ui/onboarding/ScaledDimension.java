/*
 * Holds a width and height multiplied by one scale, so 100 by 50 at scale 1.5 becomes 150 by 75.
 */
package com.sylalix.sylalix.ui.onboarding;

import android.content.Context;

public class ScaledDimension {
    public final float width;
    public final float height;

    public ScaledDimension(Context context, float width, float height, float scale) {
        this.width = width * scale;
        this.height = height * scale;
    }
}
