/*
 * Provides ConsentShowScheduler objects, each built from a UserStorage and a RemoteConfigManager
 * read from the two providers when get() runs.
 */
package com.caldarel.android.core.managers.consent;

import javax.inject.Provider;

import app.core.managers.RemoteConfigManager;
import app.storage2.UserStorage;

import dagger.internal.Factory;

public final class ConsentStateFactory implements Factory<ConsentShowScheduler> {
    private final Provider<UserStorage> prefsProvider;
    private final Provider<RemoteConfigManager> settingsProvider;

    public ConsentStateFactory(Provider<UserStorage> prefsProvider, Provider<RemoteConfigManager> settingsProvider) {
        this.prefsProvider = prefsProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ConsentStateFactory create(Provider<UserStorage> prefsProvider, Provider<RemoteConfigManager> settingsProvider) {
        return new ConsentStateFactory(prefsProvider, settingsProvider);
    }

    public static ConsentShowScheduler newInstance(UserStorage prefs, RemoteConfigManager settings) {
        return new ConsentShowScheduler(prefs, settings);
    }

    @Override
    public ConsentShowScheduler get() {
        // Both providers are read on every call and a new scheduler is returned. This factory
        // keeps no scheduler between calls.
        return newInstance(prefsProvider.get(), settingsProvider.get());
    }
}
