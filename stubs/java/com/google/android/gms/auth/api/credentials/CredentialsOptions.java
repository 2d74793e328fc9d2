/*
 * Part of the Smart Lock stand-in (see Credentials): the save prompt is always taken as accepted.
 * Only the members the app calls.
 */
package com.google.android.gms.auth.api.credentials;

public class CredentialsOptions {
    private CredentialsOptions() {
    }

    public static final class Builder {
        public Builder forceEnableSaveDialog() {
            return this;
        }

        public CredentialsOptions build() {
            return new CredentialsOptions();
        }
    }
}
