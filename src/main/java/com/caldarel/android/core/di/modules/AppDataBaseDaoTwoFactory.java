/*
 * Turns an AppDataBase into a TempMessageDao by delegating to AppModule, with a static entry for
 * direct calls and a get() that first resolves the database.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.core.data.AppDataBase;

import app.data.dao.TempMessageDao;

import javax.inject.Provider;

/**
 * Supplies TempMessageDao from AppDataBase through provideTempMessageDao. Nothing is cached, so each get()
 * resolves the database and calls the module again.
 */
public final class AppDataBaseDaoTwoFactory implements com.caldarel.android.core.di.modules.Factory<TempMessageDao> {
  private final AppModule module;

  private final Provider<AppDataBase> databaseProvider;

  public AppDataBaseDaoTwoFactory(AppModule module, Provider<AppDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AppDataBaseDaoTwoFactory create(AppModule module,
      Provider<AppDataBase> databaseProvider) {
    return new AppDataBaseDaoTwoFactory(module, databaseProvider);
  }

  public static TempMessageDao provideSecondDao(AppModule instance, AppDataBase database) {
    // A null from provideTempMessageDao becomes a NullPointerException here instead of reaching
    // consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTempMessageDao(database));
  }

  @Override
  public TempMessageDao get() {
    // The database comes from its provider on every call; whether that is one shared database
    // depends on the provider's own scoping.
    return provideSecondDao(module, databaseProvider.get());
  }
}
