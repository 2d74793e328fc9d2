/*
 * Builds a CommentsInteractor by field injection. newInstance calls the no-argument constructor,
 * then get() fetches one value from each of seven providers and hands it to the matching static
 * setter in ApiInterceptorMembersInjector. Each get() yields a new, fully populated instance, and
 * those fields are still unset while the constructor runs. Two inputs, ArticleInteractor and
 * SettingsInteractor, are the types that RootInterceptorFactory and TokenInterceptorFactory
 * produce.
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.data.dao.ArticleDao;
import operations.OperationManager;
import app.storage2.UserStorage;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiInterceptorFactory implements Factory<CommentsInteractor> {
  private final Provider<ApiService> signerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OperationManager> sessionProvider;

  private final Provider<ArticleInteractor> dataProvider;

  private final Provider<SettingsInteractor> tokenProvider;

  private final Provider<UserStorage> preferencesProvider;

  private final Provider<ArticleDao> loggerProvider;

  public ApiInterceptorFactory(Provider<ApiService> signerProvider,
      Provider<Gson> gsonProvider, Provider<OperationManager> sessionProvider,
      Provider<ArticleInteractor> dataProvider, Provider<SettingsInteractor> tokenProvider,
      Provider<UserStorage> preferencesProvider, Provider<ArticleDao> loggerProvider) {
    this.signerProvider = signerProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.tokenProvider = tokenProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CommentsInteractor get() {
    // The object exists before any dependency is fetched, so if a provider throws, the partly set
    // instance is discarded and not returned.
    CommentsInteractor instance = newInstance();
    // Setter names do not follow the types: signerProvider supplies the ApiService for mApi,
    // tokenProvider the SettingsInteractor and loggerProvider the ArticleDao.
    ApiInterceptorMembersInjector.injectSigner(instance, signerProvider.get());
    ApiInterceptorMembersInjector.injectGson(instance, gsonProvider.get());
    ApiInterceptorMembersInjector.injectSession(instance, sessionProvider.get());
    ApiInterceptorMembersInjector.injectData(instance, dataProvider.get());
    ApiInterceptorMembersInjector.injectToken(instance, tokenProvider.get());
    ApiInterceptorMembersInjector.injectPreferences(instance, preferencesProvider.get());
    ApiInterceptorMembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  public static ApiInterceptorFactory create(Provider<ApiService> signerProvider,
      Provider<Gson> gsonProvider, Provider<OperationManager> sessionProvider,
      Provider<ArticleInteractor> dataProvider, Provider<SettingsInteractor> tokenProvider,
      Provider<UserStorage> preferencesProvider, Provider<ArticleDao> loggerProvider) {
    return new ApiInterceptorFactory(signerProvider, gsonProvider, sessionProvider, dataProvider, tokenProvider, preferencesProvider, loggerProvider);
  }

  /**
   * Returns an instance whose seven injectable fields are all unassigned.
   */
  public static CommentsInteractor newInstance() {
    return new CommentsInteractor();
  }
}
