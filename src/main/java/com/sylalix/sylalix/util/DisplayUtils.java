/*
 * Converts between display units and reads the screen size from the context's display metrics. It
 * also picks the density bucket name sent with requests.
 */
package com.sylalix.sylalix.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sylalix.sylalix.core.SylalixApp;

public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 16 dp at density 2.0 gives 32, and 15 dp at 1.5 gives 22.5,
        // which rounds to 23.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The X-photo-size header: the density bucket of the screen, so the backend picks photo sizes.
     */
    public static String getApiKey(SylalixApp app) {
        int dpi = app.getResources().getDisplayMetrics().densityDpi;
        // The checks rise in order and the first match wins. For example, 420 dpi passes 320 and
        // stops at 480, giving "xxhdpi", and anything under 160 still gives "mdpi".
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }
}
