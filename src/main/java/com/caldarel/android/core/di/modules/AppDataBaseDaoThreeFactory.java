/*
 * Turns an AppDataBase into a UserDao through AppModule; the static provideThirdDao does the work
 * and get() only feeds it a resolved database.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.core.data.AppDataBase;

import app.data.dao.UserDao;

import javax.inject.Provider;

/**
 * Supplies UserDao from AppDataBase through provideUserDao. Nothing is cached, so each get() resolves
 * the database and calls the module again.
 */
public final class AppDataBaseDaoThreeFactory implements com.caldarel.android.core.di.modules.Factory<UserDao> {
  private final AppModule module;

  private final Provider<AppDataBase> databaseProvider;

  public AppDataBaseDaoThreeFactory(AppModule module, Provider<AppDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AppDataBaseDaoThreeFactory create(AppModule module,
      Provider<AppDataBase> databaseProvider) {
    return new AppDataBaseDaoThreeFactory(module, databaseProvider);
  }

  public static UserDao provideThirdDao(AppModule instance, AppDataBase database) {
    // Throws NullPointerException if provideUserDao yields null, so injected UserDao fields are
    // never null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserDao(database));
  }

  @Override
  public UserDao get() {
    // Each call re-resolves the database before asking the module, so this class holds no DAO
    // between calls.
    return provideThirdDao(module, databaseProvider.get());
  }
}
