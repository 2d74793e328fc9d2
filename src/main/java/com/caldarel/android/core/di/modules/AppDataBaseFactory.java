/*
 * Dagger factory around AppModule.provideAppDataBase. get() pulls a Context from its provider,
 * hands it to the module, and turns a null result into a NullPointerException.
 */
package com.caldarel.android.core.di.modules;

import android.content.Context;

import com.caldarel.android.core.data.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDataBaseFactory implements Factory<AppDataBase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppDataBaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each call runs the Room builder again; reusing one database depends
   * on whoever holds this factory.
   */
  @Override
  public AppDataBase get() {
    return provideAppDataBase(module, contextProvider.get());
  }

  public static AppDataBaseFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppDataBaseFactory(module, contextProvider);
  }

  public static AppDataBase provideAppDataBase(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDataBase(context));
  }
}
