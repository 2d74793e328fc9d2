/*
 * Turns an AppDataBase into a QuizResultStore by delegating to AppModule, with a static entry for
 * direct calls and a get() that first resolves the database.
 */
package com.caldarel.android.core.di.modules;

import com.caldarel.android.core.data.AppDataBase;

import javax.inject.Provider;

import quiz.result.QuizResultStore;

/**
 * Supplies QuizResultStore from AppDataBase through provideQuizResultStore. Nothing is cached, so each get()
 * resolves the database and calls the module again.
 */
public final class AppDataBaseDaoFourFactory implements com.caldarel.android.core.di.modules.Factory<QuizResultStore> {
  private final AppModule module;

  private final Provider<AppDataBase> databaseProvider;

  public AppDataBaseDaoFourFactory(AppModule module, Provider<AppDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  public static AppDataBaseDaoFourFactory create(AppModule module,
      Provider<AppDataBase> databaseProvider) {
    return new AppDataBaseDaoFourFactory(module, databaseProvider);
  }

  public static QuizResultStore provideFourthDao(AppModule instance, AppDataBase database) {
    // A null from provideQuizResultStore becomes a NullPointerException here instead of reaching
    // consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideQuizResultStore(database));
  }

  @Override
  public QuizResultStore get() {
    // The database comes from its provider on every call; whether that is one shared database
    // depends on the provider's own scoping.
    return provideFourthDao(module, databaseProvider.get());
  }
}
