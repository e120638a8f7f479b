package com.evvorix.shoppingguide.util.common;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the system display density.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Returns dp converted to pixels, rounded to the nearest int (halves away from zero).
     */
    public static int dp2px(double dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        double px = dp * density;
        return (int) (px >= 0 ? px + 0.5 : px - 0.5);
    }
}
