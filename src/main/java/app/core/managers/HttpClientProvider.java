/*
 * Builds the app's OkHttp client and the upload service's HTTP stack. Each call passes three
 * interceptors in order: one rewrites the URL onto the stored base and adds device and bearer
 * headers, one turns 401, 403 and 418 into a token refresh or a cleared session, and one flags a
 * 426 as an unsupported app version.
 */
package app.core.managers;

import android.content.Context;
import android.os.Build;

import app.media.Clock;
import app.media.DeviceInfo;
import app.media.JwtEncoder;
import app.storage2.AppStorage;
import app.storage2.UserStorage;

import com.caldarel.android.App;
import com.caldarel.android.AppInfo;
import com.caldarel.android.R;
import com.caldarel.android.core.model.AppVersionStatus;
import com.caldarel.android.utils.AndroidUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.gotev.uploadservice.UploadServiceConfig;
import net.gotev.uploadservice.okhttp.OkHttpStack;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import session.IdUtils;

public class HttpClientProvider {
  /**
   * Filled on the first request and reused by every later one, as are deviceModel and appVersion.
   */
  private static String deviceId;

  private static String appVersion;

  private static String deviceModel;

  private static String guestToken;

  public static OkHttpClient createHttpClient(final Context context, 
      final UserStorage userStorage, final AppStorage settingsStorage, final IdUtils idUtils, 
      final TokenRefresher tokenDataSource, final ApiBaseUrlStore prefs) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // The API services are built on the base URL stored now; a request goes to the one stored
    // when it is sent (the host selector's choice).
    final String startUrl = HttpUrl.get(prefs.getBaseUrl()).toString();
    // Interceptors run in list order, so the refresh step sees the Authorization header set here
    // and extractBearerToken reads the token actually sent.
    builder.interceptors().add(chain -> addRequestHeaders(idUtils, userStorage, chain, startUrl, prefs));
    builder.interceptors().add(chain -> refreshOnUnauthorized(userStorage, tokenDataSource, chain));
    builder.interceptors().add(chain -> handleAppVersion(settingsStorage, chain));
    builder.writeTimeout(10L, TimeUnit.SECONDS);
    builder.connectTimeout(7L, TimeUnit.SECONDS);
    builder.readTimeout(10L, TimeUnit.SECONDS);
    OkHttpClient baseClient = builder.build();
    // newBuilder keeps the interceptors and shared connection pool; only the write timeout grows
    // to 60 seconds for uploads, and each call replaces the upload stack.
    OkHttpClient uploadClient = baseClient.newBuilder().writeTimeout(60L, TimeUnit.SECONDS).build();
    UploadServiceConfig.setHttpStack(new OkHttpStack(uploadClient));
    return baseClient;
  }

  @org.jetbrains.annotations.Nullable
  private static java.lang.String extractBearerToken(Request request) {
    String authHeader = request.header("Authorization");
    if (authHeader != null && authHeader.startsWith("Bearer ")) {
      // Seven is the prefix length: a header "Bearer abc" yields "abc", and anything else yields
      // null.
      return authHeader.substring(7);
    }
    return null;
  }

  @org.jetbrains.annotations.NotNull
  private static java.lang.String buildBearerHeader(UserStorage userStorage) {
    // With no user token the cached guest JWT is sent, so every request carries a bearer header.
    String token = userStorage.hasToken() ? userStorage.getToken() : createGuestToken();
    return "Bearer " + token;
  }

  // Guest JWT used while no user token is stored; built once and cached.
  @org.jetbrains.annotations.NotNull
  private static java.lang.String createGuestToken() {
    if (guestToken == null) {
      // Issued-at is backdated one day and expiry set 365 days ahead, in epoch seconds; as the
      // result is cached, expiry counts from the first call.
      guestToken = JwtEncoder.encode("{\"typ\":\"JWT\",\"alg\":\"HS256\"}",
          String.format(Locale.US, "{\"iat\":%d,\"exp\":%d,\"kid\":\"guest\",\"user_id\":null}",
          (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L)) / 1000L,
          (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365L)) / 1000L),
          App.context.getString(R.string.secret));
    }
    return guestToken;
  }

  private static Response addRequestHeaders(final IdUtils idUtils,
      final UserStorage userStorage, final Interceptor.Chain chain, final String startUrl,
      final ApiBaseUrlStore prefs) throws IOException {
    HttpUrl originalUrl = chain.request().url();
    String url = originalUrl.toString();
    // Example: a request built as startUrl plus users/1 goes to the base URL stored now plus
    // users/1; URLs not starting with startUrl stay unchanged.
    HttpUrl.Builder urlBuilder = (url.startsWith(startUrl)
        ? HttpUrl.get(prefs.getBaseUrl() + url.substring(startUrl.length())) : originalUrl).newBuilder();
    if (deviceModel == null) {
      deviceModel = DeviceInfo.getModel();
    }
    if (deviceId == null) {
      deviceId = idUtils.getDeviceId();
    }
    if (appVersion == null) {
      appVersion = AppInfo.versionName;
    }
    Request request = chain.request();
    String requestId = UUID.randomUUID().toString();
    // addHeader appends, while header replaces any Authorization already present; resolution is
    // width and height joined by a dash.
    Request requestWithHeaders = request.newBuilder().addHeader("device-id", deviceId).addHeader("device", deviceModel).addHeader("software", Build.VERSION.RELEASE).addHeader("resolution", AndroidUtils.getScreenWidth() + "-" + AndroidUtils.getScreenHeight()).addHeader("timezone", Clock.getTimeZoneId()).addHeader("Mobile-App-Version", appVersion).addHeader("X-Request-Id", requestId).header("Authorization", buildBearerHeader(userStorage)).url(urlBuilder.build()).build();
    return chain.proceed(requestWithHeaders);
  }

  // On 401 retries once with a refreshed token; if that is not possible, or on 403/418, the stored session is cleared.
  private static Response refreshOnUnauthorized(final UserStorage userStorage,
      final TokenRefresher tokenDataSource, final Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);
    boolean needToClearRefreshState = false;
    // Only sessions with a stored user token are handled; guest responses pass through unchanged.
    if (userStorage.hasToken()) {
      if (response.code() == 401) {
        needToClearRefreshState = true;
        boolean isRefreshCall = isRefreshRequest(request);
        // A 401 from the refresh endpoint itself is not retried, so the session is cleared instead
        // of looping.
        if (!isRefreshCall) {
          String requestToken = extractBearerToken(request);
          boolean hasRefreshedToken = tokenDataSource.refreshToken(requestToken);
          if (hasRefreshedToken) {
            // chain.request() already holds the URL and headers from the outer interceptor, so
            // only Authorization is rebuilt from the token now stored.
            Request requestWithNewHeaders = chain.request().newBuilder().header("Authorization", buildBearerHeader(userStorage)).build();
            // Closed before the second proceed so its body and connection are released.
            response.close();
            response = chain.proceed(requestWithNewHeaders);
            needToClearRefreshState = false;
          }
        }
      } else if (response.code() == 403 || response.code() == 418) {
        needToClearRefreshState = true;
      }
    }
    if (needToClearRefreshState) {
      userStorage.clearUserStorage();
      tokenDataSource.clearRefreshedTokens();
    }
    return response;
  }

  private static Response handleAppVersion(final AppStorage settingsStorage,
      final Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);
    // The response is still returned to the caller; this method never resets the stored status.
    if (response.code() == 426) {
      settingsStorage.setAppStatus(AppVersionStatus.NOT_SUPPORTED);
    }
    return response;
  }

  private static boolean isRefreshRequest(Request request) {
    // Substring match on the encoded path, so any path containing auth/refresh counts.
    return request.url().encodedPath().contains("auth/refresh");
  }
}
