/*
 * Supplies SessionManager objects built from an AppStorage, a RemoteConfigManager and an
 * AppStateProvider. create only keeps the three providers, and nothing is resolved until get()
 * runs.
 */
package app.core.managers;

import app.storage2.AppStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<SessionManager> {
  private final Provider<AppStorage> providerA;

  private final Provider<RemoteConfigManager> providerB;

  private final Provider<AppStateProvider> providerC;

  public ApiServiceFactory(Provider<AppStorage> providerA, Provider<RemoteConfigManager> providerB, Provider<AppStateProvider> providerC) {
    this.providerA = providerA;
    this.providerB = providerB;
    this.providerC = providerC;
  }

  @Override
  public SessionManager get() {
    // Each provider is resolved once per call, in constructor order, and a new SessionManager is
    // always constructed, whatever the providers return.
    return newInstance(providerA.get(), providerB.get(), providerC.get());
  }

  public static ApiServiceFactory create(Provider<AppStorage> providerA, Provider<RemoteConfigManager> providerB, Provider<AppStateProvider> providerC) {
    return new ApiServiceFactory(providerA, providerB, providerC);
  }

  public static SessionManager newInstance(AppStorage appStorage, RemoteConfigManager remoteConfigManager, AppStateProvider appStateProvider) {
    return new SessionManager(appStorage, remoteConfigManager, appStateProvider);
  }
}
