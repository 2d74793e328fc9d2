/*
 * Supplies ArticleReadStorage by passing SharedPreferences, Gson and Context to
 * AppModule.providePreferences. The static provideSettingsStore makes that call and the null
 * check, and get() feeds it values freshly taken from three providers. The class caches nothing,
 * so each get() runs the module method again.
 */
package com.caldarel.android.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import app.storage.ArticleReadStorage;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class SettingsStoreFactory implements com.caldarel.android.core.di.modules.Factory<ArticleReadStorage> {
  /**
   * Module that builds the storage; this one instance serves every get().
   */
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public SettingsStoreFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  public static SettingsStoreFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider) {
    return new SettingsStoreFactory(module, preferencesProvider, gsonProvider, contextProvider);
  }

  public static ArticleReadStorage provideSettingsStore(
      AppModule instance, SharedPreferences preferences, Gson gson, Context context) {
    // A null from providePreferences becomes a NullPointerException here rather than a null
    // storage object.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePreferences(preferences, gson, context));
  }

  @Override
  public ArticleReadStorage get() {
    // Argument order must match provideSettingsStore: preferences, then Gson, then Context; the
    // three providers resolve in that order.
    return provideSettingsStore(module, preferencesProvider.get(), gsonProvider.get(), contextProvider.get());
  }
}
