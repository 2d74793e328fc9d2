/*
 * Produces a FirebaseTokenManager from a Context, an ApiService and a UserInteractor. get() reads
 * each provider once and passes the three values, in that order, to the constructor through
 * newInstance; the result is never cached.
 */
package com.caldarel.android.notification;

import android.content.Context;

import com.caldarel.android.core.interceptor.UserInteractor;

import javax.inject.Provider;

import app.api.ApiService;

import dagger.internal.Factory;

public final class FirebaseTokenManagerFactory implements Factory<FirebaseTokenManager> {
    private final Provider<Context> contextProvider;
    private final Provider<ApiService> prefsProvider;
    private final Provider<UserInteractor> interceptorProvider;

    public FirebaseTokenManagerFactory(Provider<Context> contextProvider, Provider<ApiService> prefsProvider, Provider<UserInteractor> interceptorProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static FirebaseTokenManagerFactory create(Provider<Context> contextProvider, Provider<ApiService> prefsProvider, Provider<UserInteractor> interceptorProvider) {
        return new FirebaseTokenManagerFactory(contextProvider, prefsProvider, interceptorProvider);
    }

    public static FirebaseTokenManager newInstance(Context context, ApiService api, UserInteractor userInteractor) {
        return new FirebaseTokenManager(context, api, userInteractor);
    }

    @Override
    public FirebaseTokenManager get() {
        // The ApiService comes from the field named prefsProvider and the UserInteractor from
        // interceptorProvider. The constructor takes Context, ApiService, UserInteractor, so keep
        // that order by type if the arguments change.
        return newInstance(contextProvider.get(), prefsProvider.get(), interceptorProvider.get());
    }
}
