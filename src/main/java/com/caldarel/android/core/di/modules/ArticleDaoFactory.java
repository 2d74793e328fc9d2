/*
 * Dagger factory for ArticleDao. get() asks its provider for the AppDataBase, passes it to
 * AppModule.provideArticleDao, and turns a null DAO into a NullPointerException instead of
 * injecting null.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.core.data.AppDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.ArticleDao;

import javax.inject.Provider;

public final class ArticleDaoFactory implements Factory<ArticleDao> {
  private final AppModule module;

  private final Provider<AppDataBase> databaseProvider;

  public ArticleDaoFactory(AppModule module, Provider<AppDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ArticleDao get() {
    return provideArticleDao(module, databaseProvider.get());
  }

  public static ArticleDaoFactory create(AppModule module, Provider<AppDataBase> databaseProvider) {
    return new ArticleDaoFactory(module, databaseProvider);
  }

  /**
   * Static, so it can be called with a module and database and no factory object.
   */
  public static ArticleDao provideArticleDao(AppModule instance, AppDataBase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideArticleDao(database));
  }
}
