/*
 * Wires AppModule's file repository method into an injectable provider. get() pulls a Context, a
 * UserInteractor and a CoroutineScope from three providers and hands them, with the module, to the
 * static provideApiClient, which makes the module call and the null check. Both static methods let
 * generated code build the factory or call the module without keeping an instance around.
 */
package com.caldarel.android.core.di.modules;

import android.content.Context;

import app.core.managers.FileConsumer;

import com.caldarel.android.core.interceptor.UserInteractor;

import javax.inject.Provider;

/**
 * Supplies FileConsumer by passing Context, UserInteractor and the CoroutineScope dispatcher to
 * provideFileRepository. Nothing is cached, so each get() goes through the module again.
 */
public final class ApiClientFactory implements com.caldarel.android.core.di.modules.Factory<FileConsumer> {
  /**
   * Module whose provideFileRepository builds every FileConsumer; the one instance serves all
   * get() calls.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserInteractor> interceptorProvider;

  private final Provider<kotlinx.coroutines.CoroutineScope> dispatcherProvider;

  public ApiClientFactory(AppModule module, Provider<Context> contextProvider,
      Provider<UserInteractor> interceptorProvider,
      Provider<kotlinx.coroutines.CoroutineScope> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorProvider = interceptorProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ApiClientFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<UserInteractor> interceptorProvider,
      Provider<kotlinx.coroutines.CoroutineScope> dispatcherProvider) {
    return new ApiClientFactory(module, contextProvider, interceptorProvider, dispatcherProvider);
  }

  public static FileConsumer provideApiClient(AppModule instance, Context context,
      UserInteractor interceptor, kotlinx.coroutines.CoroutineScope dispatcher) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so no
    // caller ever receives a null FileConsumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFileRepository(context, interceptor, dispatcher));
  }

  @Override
  public FileConsumer get() {
    // Java evaluates these arguments left to right, so Context resolves first and a failing
    // provider stops the ones after it.
    return provideApiClient(module, contextProvider.get(), interceptorProvider.get(), dispatcherProvider.get());
  }
}
