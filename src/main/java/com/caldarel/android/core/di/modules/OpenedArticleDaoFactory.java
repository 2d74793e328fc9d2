/*
 * Dagger factory for OpenedArticleDao. get() obtains the AppDataBase from its provider, calls
 * AppModule.provideOpenedArticleDao with it, and rejects a null DAO with a NullPointerException.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.core.data.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.OpenedArticleDao;

import javax.inject.Provider;

public final class OpenedArticleDaoFactory implements Factory<OpenedArticleDao> {
  private final AppModule module;

  private final Provider<AppDataBase> databaseProvider;

  public OpenedArticleDaoFactory(AppModule module, Provider<AppDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Caches nothing, so every call asks the provider and the module again; reuse depends on the
   * holder of this factory.
   */
  @Override
  public OpenedArticleDao get() {
    return provideOpenedArticleDao(module, databaseProvider.get());
  }

  public static OpenedArticleDaoFactory create(AppModule module, Provider<AppDataBase> databaseProvider) {
    return new OpenedArticleDaoFactory(module, databaseProvider);
  }

  public static OpenedArticleDao provideOpenedArticleDao(AppModule instance, AppDataBase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenedArticleDao(database));
  }
}
