/*
 * Returns the WebViewClient currently set on a WebView, with three outcomes. It uses the
 * platform's own getter when the framework supports it. It uses an adapter over the WebView
 * provider when only the installed WebView supports it. Otherwise it throws an
 * UnsupportedOperationException.
 */
package app.webview;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;
import androidx.webkit.internal.WebViewProviderFactory;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewClientHelper {
    private static final Uri wildcardUri = Uri.parse("*");
    private static final Uri emptyUri = Uri.parse("");

    @SuppressLint("NewApi")
    @NonNull
    public static WebViewClient getWebViewClient(@NonNull WebView webview) {
        // The framework check comes first, so the adapter path is taken only when the platform
        // lacks the API. The @SuppressLint covers the direct call, which this check guards.
        if (WebViewFeatureInternal.GET_WEB_VIEW_CLIENT.isSupportedByFramework()) {
            return webview.getWebViewClient();
        } else if (WebViewFeatureInternal.GET_WEB_VIEW_CLIENT.isSupportedByWebView()) {
            return createAdapter(webview).getWebViewClient();
        }

        // If no appropriate backwards-compatible implementation could be found: fall back to
        // always throwing an UnsupportedOperationException
        throw WebViewFeatureInternal.getUnsupportedOperationException();
    }

    /**
     * Blocks instantiation, since every member is static.
     */
    private WebViewClientHelper() {}

    private static WebViewProviderBoundaryInterface createProvider(WebView webView) {
        return getFactory().createWebView(webView);
    }

    private static WebViewProviderFactory getFactory() {
        return WebViewGlueCommunicator.getFactory();
    }

    /**
     * Builds a new provider and adapter on every call; nothing is cached between calls.
     */
    private static WebViewProviderAdapter createAdapter(WebView webview) {
        return new WebViewProviderAdapter(createProvider(webview));
    }
}
