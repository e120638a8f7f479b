// Stand-in for the Android-AdvancedWebView library (im.delight.android.webview), which no
// registry serves. Only the members that the app calls are written: the app calls onResume()
// and onPause(), which WebView itself has, so only the constructors are here.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView, inflated from layouts.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
