/*
 * Part of the Google Sign-In stand-in (see GoogleSignIn): the account the sign-in screen hands
 * back. The id token is there only when the options asked for one. Only the members the app calls.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;
    private final String idToken;

    /**
     * Public here, while the library builds accounts itself.
     */
    public GoogleSignInAccount(String email, String idToken) {
        this.email = email;
        this.idToken = idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
