package com.evvorix.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the text of the primary clip of the system clipboard.
 */
public class ClipboardUtils {

    private ClipboardUtils() {
    }

    /**
     * Returns the primary clip's text, or "" when there is no clip, no text or no context.
     */
    public static String getClipboardText(Context context) {
        if (context == null) {
            return "";
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * Same as {@link #getClipboardText(Context)} with the running application as the context,
     * which is looked up through the framework's ActivityThread. Returns "" when it can't be had.
     */
    public static String getClipboardText() {
        return getClipboardText(currentApplication());
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            LogUtil.e("ClipboardUtils-->" + e.toString());
            return null;
        }
    }
}
