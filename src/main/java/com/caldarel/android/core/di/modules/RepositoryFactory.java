/*
 * Dagger factory for FavoriteRubricsManager built from four providers: ApiService, RubricDao,
 * AppStorage and RemoteConfigManager. get() resolves each one, then passes them with the module to
 * AppModule.provideRepository, which builds a FavoriteRubricsManagerImpl.
 */
package com.caldarel.android.core.di.modules;

import app.api.ApiService;
import app.data.dao.RubricDao;
import app.core.managers.FavoriteRubricsManager;
import app.core.managers.RemoteConfigManager;
import app.storage2.AppStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<FavoriteRubricsManager> {
  private final AppModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RubricDao> rubricDaoProvider;

  private final Provider<AppStorage> appStorageProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public RepositoryFactory(AppModule module, Provider<ApiService> apiServiceProvider,
      Provider<RubricDao> rubricDaoProvider, Provider<AppStorage> appStorageProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.rubricDaoProvider = rubricDaoProvider;
    this.appStorageProvider = appStorageProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  /**
   * Java evaluates arguments left to right, so ApiService is fetched first; if it is not built
   * yet, building it may first build the OkHttp client and Gson through AppModule. If any provider
   * throws, the module method is never reached.
   */
  @Override
  public FavoriteRubricsManager get() {
    return provideRepository(module, apiServiceProvider.get(), rubricDaoProvider.get(), appStorageProvider.get(), remoteConfigManagerProvider.get());
  }

  public static RepositoryFactory create(AppModule module, Provider<ApiService> apiServiceProvider,
      Provider<RubricDao> rubricDaoProvider, Provider<AppStorage> appStorageProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new RepositoryFactory(module, apiServiceProvider, rubricDaoProvider, appStorageProvider, remoteConfigManagerProvider);
  }

  /**
   * Rejects a null manager with a NullPointerException rather than injecting null.
   */
  public static FavoriteRubricsManager provideRepository(AppModule instance, ApiService apiService,
      RubricDao rubricDao, AppStorage appStorage, RemoteConfigManager remoteConfigManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(apiService, rubricDao, appStorage, remoteConfigManager));
  }
}
