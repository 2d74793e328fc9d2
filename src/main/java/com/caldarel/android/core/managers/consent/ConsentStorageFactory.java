/*
 * Wraps the SharedPreferences value from its provider in a new ConsentStorage each time get() is
 * called; newInstance builds one directly from a given preferences object.
 */
package com.caldarel.android.core.managers.consent;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConsentStorageFactory implements Factory<ConsentStorage> {
    private final Provider<SharedPreferences> preferencesProvider;

    public ConsentStorageFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static ConsentStorageFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new ConsentStorageFactory(preferencesProvider);
    }

    public static ConsentStorage newInstance(SharedPreferences preferences) {
        return new ConsentStorage(preferences);
    }

    @Override
    public ConsentStorage get() {
        // Nothing is cached here: two get() calls give two ConsentStorage objects over whatever
        // preferences the provider returns.
        return newInstance(preferencesProvider.get());
    }
}
