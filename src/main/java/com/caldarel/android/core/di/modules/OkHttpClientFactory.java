/*
 * Adapts AppModule.provideHttpClient to Dagger's Provider interface. The constructor or create()
 * stores the module and the providers; get() pulls one value from each and forwards them to the
 * static provideClient, which calls the module and checks the result. When tracing which value
 * becomes which argument, follow the types, not the field names.
 */
package com.caldarel.android.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.managers.ApiBaseUrlStore;
import app.core.managers.TokenRefresher;
import okhttp3.OkHttpClient;
import session.IdUtils;
import app.storage2.AppStorage;
import app.storage2.UserStorage;

import javax.inject.Provider;

/**
 * Supplies the OkHttpClient built by AppModule.provideHttpClient from six dependencies, all resolved from
 * their providers on every get().
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  /**
   * Source of the UserStorage passed as provideHttpClient's first argument.
   */
  private final Provider<UserStorage> tokenProvider;

  /**
   * Source of the Context, the second argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Source of the AppStorage, the third argument.
   */
  private final Provider<AppStorage> preferencesProvider;

  /**
   * Source of the IdUtils, received by provideClient as signer.
   */
  private final Provider<IdUtils> interceptorProvider;

  /**
   * Source of the TokenRefresher, received by provideClient as logger.
   */
  private final Provider<TokenRefresher> loggerProvider;

  /**
   * Source of the ApiBaseUrlStore, the last argument.
   */
  private final Provider<ApiBaseUrlStore> clientConfigProvider;

  public OkHttpClientFactory(AppModule module,
      Provider<UserStorage> tokenProvider, Provider<Context> contextProvider,
      Provider<AppStorage> preferencesProvider, Provider<IdUtils> interceptorProvider,
      Provider<TokenRefresher> loggerProvider,
      Provider<ApiBaseUrlStore> clientConfigProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.interceptorProvider = interceptorProvider;
    this.loggerProvider = loggerProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read left to right, so an exception from one stops the call before the module
    // is invoked.
    return provideClient(module, tokenProvider.get(), contextProvider.get(), preferencesProvider.get(), interceptorProvider.get(), loggerProvider.get(), clientConfigProvider.get());
  }

  /**
   * Equivalent to the constructor; the seven arguments must keep this order.
   */
  public static OkHttpClientFactory create(AppModule module,
      Provider<UserStorage> tokenProvider, Provider<Context> contextProvider,
      Provider<AppStorage> preferencesProvider, Provider<IdUtils> interceptorProvider,
      Provider<TokenRefresher> loggerProvider,
      Provider<ApiBaseUrlStore> clientConfigProvider) {
    return new OkHttpClientFactory(module, tokenProvider, contextProvider, preferencesProvider, interceptorProvider, loggerProvider, clientConfigProvider);
  }

  /**
   * checkNotNullFromProvides turns a null client from provideHttpClient into a
   * NullPointerException instead of returning it.
   */
  public static OkHttpClient provideClient(AppModule instance, UserStorage tokenProvider, Context context,
      AppStorage preferences, IdUtils signer, TokenRefresher logger,
      ApiBaseUrlStore clientConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(tokenProvider, context, preferences, signer, logger, clientConfig));
  }
}
