/*
 * Stand-in for the VK SDK's sign-in screen (com.vk:android-sdk-core, not served here). There is no
 * VK to sign in to: it returns at once with this install's VK account token, made the first time
 * and kept in preferences, so every sign-in on this install is the same account. The backend
 * stand-in accepts any token for a "vkontakte" login and ties an account to it.
 */
package com.vk.api.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import java.util.UUID;

public class VKWebViewAuthActivity extends Activity {
    public static final String EXTRA_ACCESS_TOKEN = "vk_access_token";
    private static final String PREFS = "com.vk.api.sdk.stand_in";
    private static final String KEY_TOKEN = "access_token";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCESS_TOKEN, token));
        finish();
    }
}
