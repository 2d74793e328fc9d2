/*
 * Builds an ApiBaseUrlStore over the AppStorage its provider returns; every get() resolves the
 * provider again and constructs a new store, while newInstance builds one from a storage the
 * caller already holds.
 */
package app.core.managers;

import app.storage2.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<ApiBaseUrlStore> {
  private final Provider<AppStorage> preferencesProvider;

  public SessionStoreFactory(Provider<AppStorage> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ApiBaseUrlStore get() {
    return newInstance(preferencesProvider.get());
  }

  public static SessionStoreFactory create(Provider<AppStorage> preferencesProvider) {
    return new SessionStoreFactory(preferencesProvider);
  }

  public static ApiBaseUrlStore newInstance(AppStorage settingsStorage) {
    return new ApiBaseUrlStore(settingsStorage);
  }
}
