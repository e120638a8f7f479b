package com.evvorix.shoppingguide.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.evvorix.shoppingguide.util.common.DensityUtil;

/**
 * Fades a title bar's background in as its page scrolls: the background's alpha is
 * min(1, offset / title height), so it is clear at the top and opaque once the page has scrolled
 * by the title's height.
 */
public class ScrollTitleHelper {

    /**
     * Height used while the title has not been laid out yet.
     */
    private static final double DEFAULT_TITLE_HEIGHT_DP = 48.0;

    private ScrollTitleHelper() {
    }

    /**
     * Sets the alpha of the title's background for the vertical scroll offset t; a negative offset
     * counts as 0. context and the previous offset oldT are not needed for that. A null title, or
     * one without background, is left alone.
     */
    public static void updateTitle(Context context, int t, int oldT, View title) {
        if (title == null) {
            return;
        }
        Drawable background = title.getBackground();
        if (background == null) {
            return;
        }
        int height = title.getHeight();
        if (height <= 0) {
            height = DensityUtil.dp2px(DEFAULT_TITLE_HEIGHT_DP);
        }
        float fraction = Math.min(1f, Math.max(0f, (float) t / height));
        background.mutate().setAlpha(Math.round(fraction * 255));
    }
}
