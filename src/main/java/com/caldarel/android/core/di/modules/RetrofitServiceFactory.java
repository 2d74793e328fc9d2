/*
 * Turns a Gson and an OkHttpClient into an ApiService through AppModule. The static
 * provideRetrofitService makes the module call and the null check, and get() only supplies
 * resolved arguments.
 */
package com.caldarel.android.core.di.modules;

import com.google.gson.Gson;

import app.api.ApiService;

import javax.inject.Provider;

/**
 * Supplies ApiService from Gson and the OkHttpClient client through provideApiService. Each get() resolves
 * both providers and calls the module again.
 */
public final class RetrofitServiceFactory implements com.caldarel.android.core.di.modules.Factory<ApiService> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<okhttp3.OkHttpClient> clientProvider;

  public RetrofitServiceFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  public static RetrofitServiceFactory create(AppModule module, Provider<Gson> gsonProvider,
      Provider<okhttp3.OkHttpClient> clientProvider) {
    return new RetrofitServiceFactory(module, gsonProvider, clientProvider);
  }

  public static ApiService provideRetrofitService(AppModule instance, Gson gson,
      okhttp3.OkHttpClient client) {
    // A null from provideApiService raises NullPointerException, so injected ApiService fields are
    // never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApiService(gson, client));
  }

  @Override
  public ApiService get() {
    // Gson resolves before the client, following Java's left-to-right argument order, so a Gson
    // failure skips the client request.
    return provideRetrofitService(module, gsonProvider.get(), clientProvider.get());
  }
}
