/*
 * Stand-in for Upload Service 4.x's configuration (net.gotev:uploadservice, not served here in 4.x).
 * Holds the HTTP stack the uploads run on (OkHttp; a plain client until the app sets its own).
 * As with the library, uploads need initialize first; the stand-in shows no upload notifications.
 * Only the members the app calls.
 */
package net.gotev.uploadservice;

import android.app.Application;
import net.gotev.uploadservice.network.HttpStack;
import net.gotev.uploadservice.okhttp.OkHttpStack;
import okhttp3.OkHttpClient;

public final class UploadServiceConfig {
    private static Application context;
    private static HttpStack httpStack;

    private UploadServiceConfig() {
    }

    public static void initialize(Application context, String defaultNotificationChannel, boolean debug) {
        UploadServiceConfig.context = context;
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static synchronized HttpStack getHttpStack() {
        // The default here is a plain OkHttp client, where the library's default stack is
        // HurlStack on HttpURLConnection.
        if (httpStack == null) httpStack = new OkHttpStack(new OkHttpClient());
        return httpStack;
    }

    public static synchronized void setHttpStack(HttpStack httpStack) {
        UploadServiceConfig.httpStack = httpStack;
    }
}
