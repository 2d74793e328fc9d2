/*
 * Sets three fields of an AppFirebaseMessagingService: the remote config manager, the token
 * manager and the user storage, with one static method per field. The inherited injectMembers
 * always throws UnsupportedOperationException, so callers must call the static setters, each a
 * plain field write.
 */
package com.caldarel.android.notification;

import dagger.MembersInjector;

import app.core.managers.RemoteConfigManager;
import app.storage2.UserStorage;

public final class FirebaseMessagingInjector implements MembersInjector<AppFirebaseMessagingService>{
    public FirebaseMessagingInjector() { }

    // Members are injected through the static methods below.
    @Override
    public void injectMembers(AppFirebaseMessagingService instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectRemoteConfigManager(AppFirebaseMessagingService instance, RemoteConfigManager remoteConfigManager) {
        instance.mRemoteConfigManager = remoteConfigManager;
    }

    public static void injectFirebaseTokenManager(AppFirebaseMessagingService instance, FirebaseTokenManager firebaseTokenManager) {
        instance.mTokenManager = firebaseTokenManager;
    }

    public static void injectUserStorage(AppFirebaseMessagingService instance, UserStorage userStorage) {
        instance.mUserStorage = userStorage;
    }
}
