/*
 * Supplies PaymentManager instances to Dagger: each get() takes one value from each of the four
 * providers and passes them, in order, to the PaymentManager constructor through newInstance. The
 * static create and newInstance methods let a caller build the factory, or the manager itself,
 * from values it already holds.
 */
package com.caldarel.android.core.managers.ads;

import javax.inject.Provider;

import app.core.managers.AppStateProvider;
import app.core.managers.RemoteConfigManager;
import app.storage2.AppStorage;
import app.storage2.UserStorage;

import dagger.internal.Factory;

/**
 * The factory holds only its four providers and caches nothing, so each get() call returns a new
 * PaymentManager.
 */
public final class AdsConfigFactory implements Factory<PaymentManager> {
    private final Provider<AppStorage> firstPrefsProvider;
    private final Provider<AppStateProvider> secondPrefsProvider;
    private final Provider<UserStorage> stateProvider;
    private final Provider<RemoteConfigManager> settingsProvider;

    public AdsConfigFactory(Provider<AppStorage> firstPrefsProvider, Provider<AppStateProvider> secondPrefsProvider, Provider<UserStorage> stateProvider, Provider<RemoteConfigManager> settingsProvider) {
        this.firstPrefsProvider = firstPrefsProvider;
        this.secondPrefsProvider = secondPrefsProvider;
        this.stateProvider = stateProvider;
        this.settingsProvider = settingsProvider;
    }

    public static AdsConfigFactory create(Provider<AppStorage> firstPrefsProvider, Provider<AppStateProvider> secondPrefsProvider, Provider<UserStorage> stateProvider, Provider<RemoteConfigManager> settingsProvider) {
        return new AdsConfigFactory(firstPrefsProvider, secondPrefsProvider, stateProvider, settingsProvider);
    }

    public static PaymentManager newInstance(AppStorage appStorage, AppStateProvider appStateProvider, UserStorage userStorage, RemoteConfigManager remoteConfigManager) {
        return new PaymentManager(appStorage, appStateProvider, userStorage, remoteConfigManager);
    }

    @Override
    public PaymentManager get() {
        // The providers are matched to constructor parameters by type and position: AppStorage,
        // AppStateProvider, UserStorage, RemoteConfigManager. When reordering, go by the types;
        // the field names do not follow them.
        return newInstance(firstPrefsProvider.get(), secondPrefsProvider.get(), stateProvider.get(), settingsProvider.get());
    }
}
