/*
 * Reports whether a named WebView feature is supported by delegating to
 * WebViewFeatureInternal.isSupported.
 */
package app.webview;

import androidx.annotation.NonNull;
import androidx.webkit.internal.WebViewFeatureInternal;

public class WebViewFeatureSupport {
    private WebViewFeatureSupport() {}

    public static boolean isFeatureSupported(@NonNull String feature) {
        return WebViewFeatureInternal.isSupported(feature);
    }
}
