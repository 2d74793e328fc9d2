/*
 * Builds a SettingsInteractor by constructor injection rather than field setters. get() reads all
 * four providers and passes the values to newInstance, which calls the four-argument constructor.
 * The object therefore has its dependencies from the start. RootInterceptorFactory and
 * ApiInterceptorFactory take this type as an input.
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.core.managers.AppStateProvider;
import app.storage2.AppStorage;

import com.caldarel.android.utils.network.NetworkStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInterceptorFactory implements Factory<SettingsInteractor> {
  /**
   * AppStorage, passed as the constructor's first argument.
   */
  private final Provider<AppStorage> preferencesProvider;

  /**
   * AppStateProvider, the second argument.
   */
  private final Provider<AppStateProvider> cacheProvider;

  private final Provider<NetworkStatus> networkHelperProvider;

  /**
   * ApiService, passed last.
   */
  private final Provider<ApiService> signerProvider;

  public TokenInterceptorFactory(Provider<AppStorage> preferencesProvider,
      Provider<AppStateProvider> cacheProvider, Provider<NetworkStatus> networkHelperProvider,
      Provider<ApiService> signerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.cacheProvider = cacheProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.signerProvider = signerProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Providers are read in constructor-argument order; if one throws, no SettingsInteractor is
    // created.
    return newInstance(preferencesProvider.get(), cacheProvider.get(), networkHelperProvider.get(), signerProvider.get());
  }

  public static TokenInterceptorFactory create(Provider<AppStorage> preferencesProvider,
      Provider<AppStateProvider> cacheProvider, Provider<NetworkStatus> networkHelperProvider,
      Provider<ApiService> signerProvider) {
    return new TokenInterceptorFactory(preferencesProvider, cacheProvider, networkHelperProvider, signerProvider);
  }

  public static SettingsInteractor newInstance(AppStorage appStorage,
      AppStateProvider appStateProvider, com.caldarel.android.utils.network.NetworkStatus networkStatus,
      ApiService apiService) {
    return new SettingsInteractor(appStorage, appStateProvider, networkStatus, apiService);
  }
}
