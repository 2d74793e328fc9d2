/*
 * Dagger factory for FavoriteDao. get() resolves the AppDataBase from its provider, passes it with
 * the module to AppModule.provideFavoriteDao, and rejects a null DAO with a NullPointerException.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.core.data.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.FavoriteDao;

import javax.inject.Provider;

public final class FavoriteDaoFactory implements Factory<FavoriteDao> {
  private final AppModule module;

  private final Provider<AppDataBase> databaseProvider;

  public FavoriteDaoFactory(AppModule module, Provider<AppDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FavoriteDao get() {
    return provideFavoriteDao(module, databaseProvider.get());
  }

  public static FavoriteDaoFactory create(AppModule module, Provider<AppDataBase> databaseProvider) {
    return new FavoriteDaoFactory(module, databaseProvider);
  }

  /**
   * Static, so it can be called directly with a module and database, without a factory object.
   */
  public static FavoriteDao provideFavoriteDao(AppModule instance, AppDataBase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteDao(database));
  }
}
