/*
 * Stand-in for Facebook Login's sign-in screen (the Facebook app or its web login, not reachable
 * here; see LoginButton). It returns at once with this install's Facebook account, made the first
 * time and kept in preferences, so every sign-in on this install is the same account, with the
 * permissions asked for. The backend stand-in accepts any token for a "facebook" login and ties an
 * account to it.
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import java.util.UUID;

public class FacebookLoginActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_TOKEN = "access_token";
    static final String EXTRA_USER_ID = "user_id";
    private static final String PREFS = "com.facebook.login.stand_in";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        String token = prefs.getString(EXTRA_TOKEN, null);
        if (token == null) {
            // The token is made locally, not issued by Facebook, and the user id is a random
            // number below one billion.
            token = "EAA" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit()
                    .putString(EXTRA_TOKEN, token)
                    .putString(EXTRA_USER_ID, String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1_000_000_000L)))
                    .apply();
        }
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_TOKEN, token)
                .putExtra(EXTRA_USER_ID, prefs.getString(EXTRA_USER_ID, null))
                .putStringArrayListExtra(EXTRA_PERMISSIONS, getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS)));
        finish();
    }
}
