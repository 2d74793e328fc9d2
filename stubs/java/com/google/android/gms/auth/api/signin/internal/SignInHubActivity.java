/*
 * Stand-in for Google Sign-In's account screen (play-services-auth). There is no Google account
 * service here: it returns at once with this install's Google account, made the first time and kept
 * in preferences, so every sign-in on this install is the same account. The id token is made for
 * the server client id the options asked for; the backend stand-in accepts any token for a "google"
 * login and ties an account to it.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "server_client_id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ID_TOKEN = "id_token";
    private static final String PREFS = "com.google.android.gms.auth.api.signin.stand_in";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_SIGNED_IN = "signed_in";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = prefs(this);
        String account = prefs.getString(KEY_ACCOUNT, null);
        if (account == null) {
            account = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            prefs.edit().putString(KEY_ACCOUNT, account).apply();
        }
        prefs.edit().putBoolean(KEY_SIGNED_IN, true).apply();
        GoogleSignInAccount signedIn = signedInAccount(this, getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID));
        setResult(RESULT_OK, new Intent()
                .putExtra(EXTRA_EMAIL, signedIn.getEmail())
                .putExtra(EXTRA_ID_TOKEN, signedIn.getIdToken()));
        finish();
    }

    /** The account signed in on this install, or null after a sign-out. */
    public static GoogleSignInAccount signedInAccount(Context context, String serverClientId) {
        SharedPreferences prefs = prefs(context);
        String account = prefs.getString(KEY_ACCOUNT, null);
        if (account == null || !prefs.getBoolean(KEY_SIGNED_IN, false)) return null;
        // The token is only the client id and the account joined by a dot, not a signed JWT as the
        // library returns: for the client id abc and the account 0123456789ab it is
        // abc.0123456789ab.
        String idToken = serverClientId == null ? null : serverClientId + "." + account;
        return new GoogleSignInAccount("user." + account + "@gmail.example", idToken);
    }

    public static void signOut(Context context) {
        prefs(context).edit().putBoolean(KEY_SIGNED_IN, false).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, MODE_PRIVATE);
    }
}
