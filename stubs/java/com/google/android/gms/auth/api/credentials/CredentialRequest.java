/*
 * Part of the Smart Lock stand-in (see Credentials). Only the members the app calls.
 */
package com.google.android.gms.auth.api.credentials;

import java.util.Arrays;
import java.util.List;

public class CredentialRequest {
    private final boolean passwordLoginSupported;
    private final List<String> accountTypes;

    private CredentialRequest(boolean passwordLoginSupported, List<String> accountTypes) {
        this.passwordLoginSupported = passwordLoginSupported;
        this.accountTypes = accountTypes;
    }

    /** Whether a saved credential of this kind answers the request. */
    boolean accepts(Credential credential) {
        return credential.getAccountType() == null ? passwordLoginSupported : accountTypes.contains(credential.getAccountType());
    }

    public static final class Builder {
        private boolean passwordLoginSupported;
        private List<String> accountTypes = List.of();

        public Builder setPasswordLoginSupported(boolean supported) {
            passwordLoginSupported = supported;
            return this;
        }

        public Builder setAccountTypes(String... accountTypes) {
            this.accountTypes = Arrays.asList(accountTypes);
            return this;
        }

        /**
         * Builds any request here, while the Play services builder throws when neither password
         * login nor an account type is set.
         */
        public CredentialRequest build() {
            return new CredentialRequest(passwordLoginSupported, accountTypes);
        }
    }
}
