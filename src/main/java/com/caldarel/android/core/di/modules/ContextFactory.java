/*
 * Dagger factory that turns the App from its provider into the graph's Context through
 * AppModule.provideContext, throwing NullPointerException if the module returns null.
 */
package com.caldarel.android.core.di.modules;

import android.content.Context;

import com.caldarel.android.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<App> appProvider;

  public ContextFactory(AppModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  /**
   * Returns whatever App the provider yields, typed as Context; nothing is cached in this factory.
   */
  @Override
  public Context get() {
    return provideContext(module, appProvider.get());
  }

  public static ContextFactory create(AppModule module, Provider<App> appProvider) {
    return new ContextFactory(module, appProvider);
  }

  public static Context provideContext(AppModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}
