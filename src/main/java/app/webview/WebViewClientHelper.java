package app.webview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.webkit.internal.WebViewFeatureInternal;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import u0.f_2;
import u0.g_2;
import u0.h_2;

/**
 * Reads a WebView's client through the platform API when the framework has it, and otherwise
 * through the WebView provider.
 */
public class WebViewClientHelper {
    private static final Uri wildcardUri = Uri.parse("*");
    private static final Uri emptyUri = Uri.parse("");

    /**
     * The API-level lint warning is suppressed because the framework call is reached only after
     * the isSupportedByFramework check.
     */
    @SuppressLint("NewApi")
    @NonNull
    public static WebViewClient getWebViewClient(@NonNull WebView webview) {
        if (WebViewFeatureInternal.GET_WEB_VIEW_CLIENT.isSupportedByFramework()) {
            return webview.getWebViewClient();
        } else if (WebViewFeatureInternal.GET_WEB_VIEW_CLIENT.isSupportedByWebView()) {
            // A new provider adapter is built for this WebView on each call.
            return createAdapter(webview).a();
        }

        // If no appropriate backwards-compatible implementation could be found: fall back to
        // always throwing an UnsupportedOperationException
        throw WebViewFeatureInternal.getUnsupportedOperationException();
    }

    private WebViewClientHelper() {}

    private static WebViewProviderBoundaryInterface createProvider(WebView webView) {
        return getFactory().createWebView(webView);
    }

    private static h_2 getFactory() {
        return f_2.d();
    }

    private static g_2 createAdapter(WebView webview) {
        return new g_2(createProvider(webview));
    }
}
