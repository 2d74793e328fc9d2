/*
 * Stand-in for Smart Lock for Passwords, the Credentials API of play-services-auth 20.x, which
 * needs Play services' credential store (not there under Robolectric). The store here is this
 * install's preferences: save keeps a credential (as if the user accepted the save prompt), a
 * request answers with the one saved last that it accepts, and delete removes it. Only the
 * members the app calls.
 */
package com.google.android.gms.auth.api.credentials;

import android.content.Context;

public final class Credentials {
    private Credentials() {
    }

    public static CredentialsClient getClient(Context context, CredentialsOptions options) {
        // The options are ignored, while the library's client applies them, such as forcing the
        // save dialog.
        return new CredentialsClient(context);
    }
}
