/*
 * Turns an AppDataBase into a RubricDao through AppModule; the static provideFirstDao does the
 * work and get() only feeds it a resolved database.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.core.data.AppDataBase;

import app.data.dao.RubricDao;

import javax.inject.Provider;

/**
 * Supplies RubricDao from AppDataBase through provideRubricDao. Nothing is cached, so each get()
 * resolves the database and calls the module again.
 */
public final class AppDataBaseDaoOneFactory implements com.caldarel.android.core.di.modules.Factory<RubricDao> {
  private final AppModule module;

  private final Provider<AppDataBase> databaseProvider;

  public AppDataBaseDaoOneFactory(AppModule module, Provider<AppDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AppDataBaseDaoOneFactory create(AppModule module,
      Provider<AppDataBase> databaseProvider) {
    return new AppDataBaseDaoOneFactory(module, databaseProvider);
  }

  public static RubricDao provideFirstDao(AppModule instance, AppDataBase database) {
    // Throws NullPointerException if provideRubricDao yields null, so injected RubricDao fields
    // are never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRubricDao(database));
  }

  @Override
  public RubricDao get() {
    // Each call re-resolves the database before asking the module, so this class holds no DAO
    // between calls.
    return provideFirstDao(module, databaseProvider.get());
  }
}
