/*
 * Obtains SharedPreferences from AppModule for a Context resolved on each get(), caching nothing
 * here. The static provideSharedPreferences holds the module call and its null check.
 */
package com.caldarel.android.core.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements com.caldarel.android.core.di.modules.Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule instance, Context context) {
    // A null from the module throws NullPointerException instead of reaching injected fields.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched again on every call, so this class keeps no SharedPreferences between
    // calls.
    return provideSharedPreferences(module, contextProvider.get());
  }
}
