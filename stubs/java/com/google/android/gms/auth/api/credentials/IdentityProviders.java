/*
 * Part of the Smart Lock stand-in (see Credentials). Only the members the app calls.
 */
package com.google.android.gms.auth.api.credentials;

public final class IdentityProviders {
    public static final String GOOGLE = "https://accounts.google.com";

    private IdentityProviders() {
    }
}
