/*
 * Stand-in for Facebook Login's button (com.facebook.android:facebook-login 16, which can't sign in
 * under Robolectric: there is no Facebook app or web login to answer). A click opens the sign-in
 * screen (FacebookLoginActivity, which hands back this install's Facebook token without any
 * network) for a result, from the fragment set on it, under Login's request code; the callback
 * registered on the SDK's own CallbackManager turns that result into the SDK's AccessToken and
 * LoginResult, makes the token current as LoginManager does, and reports success, cancel or error.
 * Needs the Facebook SDK initialised (the manifest's FacebookInitProvider). Only the members the
 * app calls.
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class LoginButton extends Button {
    private final ArrayList<String> permissions = new ArrayList<>();
    private Fragment fragment;

    public LoginButton(Context context) {
        super(context);
        setOnClickListener(view -> logIn());
    }

    public void setPermissions(String... permissions) {
        this.permissions.clear();
        this.permissions.addAll(Arrays.asList(permissions));
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(requestCode(), (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
                return true;
            }
            String token = data == null ? null : data.getStringExtra(FacebookLoginActivity.EXTRA_TOKEN);
            if (resultCode != Activity.RESULT_OK || token == null) {
                callback.onError(new FacebookException("Facebook login failed"));
                return true;
            }
            List<String> granted = data.getStringArrayListExtra(FacebookLoginActivity.EXTRA_PERMISSIONS);
            Date now = new Date();
            AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(),
                    data.getStringExtra(FacebookLoginActivity.EXTRA_USER_ID), granted, null, null,
                    AccessTokenSource.FACEBOOK_APPLICATION_WEB, new Date(now.getTime() + 60L * 24 * 3600 * 1000), now, null);
            // Only the token is made current: Profile is not fetched as LoginManager does, and the
            // 60-day expiry and empty declined set are fixed here.
            AccessToken.setCurrentAccessToken(accessToken);
            callback.onSuccess(new LoginResult(accessToken, new HashSet<>(granted), new HashSet<>()));
            return true;
        });
    }

    /**
     * Always starts a sign-in, while the library's button offers to log out when a token is
     * already current.
     */
    private void logIn() {
        Intent intent = new Intent(getContext(), FacebookLoginActivity.class)
                .putStringArrayListExtra(FacebookLoginActivity.EXTRA_PERMISSIONS, permissions);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode());
        } else {
            ((Activity) getContext()).startActivityForResult(intent, requestCode());
        }
    }

    private static int requestCode() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }
}
