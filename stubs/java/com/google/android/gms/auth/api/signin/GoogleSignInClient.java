/*
 * Part of the Google Sign-In stand-in (see GoogleSignIn). The account signed in last is kept by
 * the sign-in screen; silent sign-in returns it until signOut. Only the members the app calls.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class)
                .putExtra(SignInHubActivity.EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        GoogleSignInAccount account = SignInHubActivity.signedInAccount(context, options.getServerClientId());
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(account);
    }

    public Task<Void> signOut() {
        SignInHubActivity.signOut(context);
        return Tasks.forResult(null);
    }
}
