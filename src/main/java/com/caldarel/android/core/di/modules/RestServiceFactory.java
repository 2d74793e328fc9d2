/*
 * Turns a Gson and an OkHttpClient into a RestService by delegating to AppModule. The static
 * provideRestService holds the module call and its null check, so get() and outside callers share
 * one path.
 */
package com.caldarel.android.core.di.modules;

import com.google.gson.Gson;

import rest.RestService;

import javax.inject.Provider;

/**
 * Supplies RestService through provideAuthService. Each get() resolves Gson and the OkHttpClient client
 * anew and calls the module again.
 */
public final class RestServiceFactory implements com.caldarel.android.core.di.modules.Factory<RestService> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<okhttp3.OkHttpClient> clientProvider;

  public RestServiceFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  public static RestServiceFactory create(AppModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> clientProvider) {
    return new RestServiceFactory(module, gsonProvider, clientProvider);
  }

  public static RestService provideRestService(AppModule instance, Gson gson, okhttp3.OkHttpClient client) {
    // The module method behind this factory is provideAuthService; a null return raises
    // NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuthService(gson, client));
  }

  @Override
  public RestService get() {
    // Gson resolves before the client because Java evaluates arguments left to right, so a Gson
    // failure means the client is never requested.
    return provideRestService(module, gsonProvider.get(), clientProvider.get());
  }
}
