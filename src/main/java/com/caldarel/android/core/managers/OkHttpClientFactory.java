/*
 * Builds the app's OkHttpClient with three application interceptors that run in the order they are
 * added. The first stamps device, version, request-id and Authorization headers onto each request.
 * The second handles 401 and 403 answers for a logged-in user, either refreshing the token and
 * retrying once or clearing the session. The third marks the app version as unsupported on a 426.
 * Device details and the guest token are cached in static fields on first use and shared by every
 * client built here, and the client also becomes the upload service's HTTP stack.
 */
package com.caldarel.android.core.managers;

import android.content.Context;
import android.os.Build;

import com.caldarel.android.App;
import com.caldarel.android.ApplicationConfigConstants;
import app.storage2.AppStorage;
import app.storage2.UserStorage;
import com.caldarel.android.core.model.AppVersionStatus;
import com.caldarel.android.utils.AndroidUtils;
import com.caldarel.android.utils.DeviceName;
import com.caldarel.android.utils.Times;
import com.caldarel.android.utils.TokenHelper;
import session.IdUtils;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.gotev.uploadservice.UploadService;
import net.gotev.uploadservice.okhttp.OkHttpStack;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientFactory {

    /**
     * Built once by getGuestToken and reused for the rest of the process, across all clients.
     */
    private static String guestToken;
    /**
     * Filled lazily inside the first interceptor; deviceId is asked for again on each request
     * while idUtils still returns null.
     */
    private static String deviceName, deviceId, appVersion;

    public static OkHttpClient createClient(
            Context context,
            UserStorage userStorage,
            AppStorage settingsStorage,
            IdUtils idUtils,
            TokenRefreshManager tokenRefreshManager,
            BaseUrlSelector baseUrlSelector) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added first, so the interceptors below already see these headers on chain.request().
        builder.interceptors().add(chain -> {
            HttpUrl.Builder url = chain.request().url().newBuilder();
            if (deviceName == null) deviceName = DeviceName.getDeviceName();
            if (deviceId == null) deviceId = idUtils.getDeviceId();
            if (appVersion == null) appVersion = ApplicationConfigConstants.APP_VERSION;

            Request request = chain.request();

            // A fresh id per pass through this interceptor; the retry issued by the 401
            // interceptor does not come back through here, so it carries the same id.
            String requestId = UUID.randomUUID().toString();

            Request.Builder builder1 = request.newBuilder();
            // Until an id is known, the device-id header is left out entirely.
            if (deviceId != null) builder1.addHeader("device-id", deviceId);
            builder1.addHeader("device", deviceName);
            builder1.addHeader("software", Build.VERSION.RELEASE);
            builder1.addHeader("resolution", AndroidUtils.getScreenWidth() + "-" + AndroidUtils.getScreenHeight());
            builder1.addHeader("timezone", Times.getTimezone());
            builder1.addHeader("Mobile-App-Version", appVersion);
            builder1.addHeader("X-Request-Id", requestId);
            // header() rather than addHeader(), so any Authorization the caller set is replaced,
            // not duplicated.
            builder1.header("Authorization", buildAuthorizationHeader(userStorage));
            builder1.url(url.build());

            request = builder1.build();
            return chain.proceed(request);
        });

        // Check 401 and refresh token
        builder.interceptors().add(chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);

            // Guest requests pass through untouched; only a logged-in session is refreshed or
            // cleared.
            boolean isLoggedIn = userStorage.isLoggedIn();
            boolean clearSession = false;

            if (isLoggedIn) {
                if (response.code() == 401) {
                    clearSession = true;
                    // A 401 from the refresh call itself is not retried, which keeps refreshing
                    // from recursing; it falls through to clearing the session.
                    if (!isRefreshRequest(request)) {
                        // Try to refresh token and retry request
                        if (tokenRefreshManager.refreshToken(extractBearerToken(request))) {
                            // Built from this chain's request, which already holds the first
                            // interceptor's headers; only Authorization is rebuilt, read again
                            // from userStorage after the refresh.
                            Request.Builder builder1 = chain.request().newBuilder();
                            builder1.header("Authorization", buildAuthorizationHeader(userStorage));
                            request = builder1.build();

                            // The first response is closed before proceeding again so that its
                            // connection can be released.
                            response.close();

                            // The retried response is returned whatever its code and is not
                            // checked for 401 again. Example: 401, refresh succeeds, retry gives
                            // 200, and the session is kept.
                            response = chain.proceed(request);
                            clearSession = false;
                        }
                    }
                } else if (response.code() == 403) {
                    clearSession = true;
                }
            }

            // Reached on a 403, on a 401 to a refresh call, or on a 401 whose refresh failed.
            if (clearSession) {
                userStorage.clear();
                tokenRefreshManager.reset();
            }

            return response;
        });


        // Mark the app version as unsupported on 426
        builder.interceptors().add(chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);

            // Only sets the status; nothing in this interceptor clears it on other codes.
            if (response.code() == 426) {
                settingsStorage.setAppVersionStatus(AppVersionStatus.NOT_SUPPORTED);
            }

            return response;
        });

        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(7L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();
        // This is a global for the upload library, so each call to createClient replaces it with
        // the newest client.
        UploadService.HTTP_STACK = new OkHttpStack(client);
        return client;
    }

    /**
     * Returns what follows the 7-character "Bearer " prefix, e.g. "Bearer abc" gives "abc".
     * Returns null when the header is absent or uses another scheme.
     */
    private static String extractBearerToken(Request request) {
        String header = request.header("Authorization");
        if (header != null && header.startsWith("Bearer ")) {
            return header.substring(7);
        }
        return null;
    }

    /**
     * A logged-in user sends the stored token; anyone else gets the shared guest token.
     */
    private static String buildAuthorizationHeader(UserStorage sharedPreferences) {
        String token = sharedPreferences.isLoggedIn() ? sharedPreferences.getToken() : getGuestToken();
        return "Bearer " + token;
    }

    /**
     * Built once, then cached. Example with now = 1,000,000,000,000 ms: iat = (1e12 −
     * 86,400,000)/1000 = 999,913,600 and exp = (1e12 + 31,536,000,000)/1000 = 1,031,536,000, so
     * the token is valid from one day back to a year ahead. Locale.US keeps the digits ASCII.
     */
    private static String getGuestToken() {
        if (guestToken == null) {
            String t1 = "{\"typ\":\"JWT\",\"alg\":\"HS256\"}";
            String t2 = String.format(Locale.US, "{\"iat\":%d,\"exp\":%d,\"kid\":\"guest\",\"user_id\":null}",
                    (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)) / 1000L,
                    (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365L)) / 1000L);
            // Signed through TokenHelper.createJwt, which is given the text of a string resource
            // as its third argument.
            guestToken = TokenHelper.createJwt(t1, t2, App.getInstance().getString(2131886464));
        }
        return guestToken;
    }

    /**
     * Used so that a 401 on the refresh call clears the session instead of starting another
     * refresh.
     */
    private static boolean isRefreshRequest(Request request) {
        // Any request whose url().encodedPath() value contains "auth/refresh" counts as a refresh call.
        return request.url().encodedPath().contains("auth/refresh");
    }
}
