/*
 * Stand-in for the VK SDK's sign-in callback (com.vk:android-sdk-core 2.x, not served here); see
 * VK.onActivityResult.
 */
package com.vk.api.sdk.auth;

public interface VKAuthCallback {
    int AUTH_CANCELED = 1;

    void onLogin(VKAccessToken token);

    void onLoginFailed(int errorCode);
}
