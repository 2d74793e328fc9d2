/*
 * Stand-in for the VK SDK's entry point (com.vk:android-sdk-core / android-sdk-api 2.x), which the
 * registry here does not serve. Sign-in goes through the activity's own result as with the SDK:
 * login starts the sign-in screen (VKWebViewAuthActivity, which hands back this install's token
 * without any network), and onActivityResult hands the token to the callback; the user stays
 * signed in for the process. API requests can't reach VK: execute reports an error to the callback
 * on the main looper. Only the members the app calls.
 */
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKApiException;
import com.vk.api.sdk.requests.VKRequest;
import com.vk.api.sdk.ui.VKWebViewAuthActivity;
import java.util.Collection;

public final class VK {
    private static final int VK_APP_AUTH_CODE = 282;
    /**
     * The token lives only in this field, so a new process starts signed out; the SDK keeps its
     * token in storage across launches.
     */
    private static volatile VKAccessToken accessToken;

    private VK() {
    }

    public static void login(Activity activity, Collection<VKScope> scopes) {
        // The scopes are ignored; the SDK asks the user to grant them during sign-in.
        activity.startActivityForResult(new Intent(activity, VKWebViewAuthActivity.class), VK_APP_AUTH_CODE);
    }

    /** Returns false for a result that is not a VK sign-in's. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
        if (requestCode != VK_APP_AUTH_CODE) return false;
        String token = data == null ? null : data.getStringExtra(VKWebViewAuthActivity.EXTRA_ACCESS_TOKEN);
        if (resultCode != Activity.RESULT_OK || token == null) {
            callback.onLoginFailed(VKAuthCallback.AUTH_CANCELED);
            return true;
        }
        accessToken = new VKAccessToken(token);
        callback.onLogin(accessToken);
        return true;
    }

    public static boolean isLoggedIn() {
        return accessToken != null;
    }

    public static <T> void execute(VKRequest<T> request, VKApiCallback<? super T> callback) {
        VKApiException error = new VKApiException("VK API is not reachable: " + request);
        new Handler(Looper.getMainLooper()).post(() -> callback.fail(error));
    }
}
