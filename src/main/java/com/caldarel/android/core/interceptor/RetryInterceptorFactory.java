/*
 * Produces a NotificationInteractor through field injection. newInstance calls the no-argument
 * constructor, and get() then fills six fields from six providers using
 * RetryInterceptorMembersInjector's static setters. Provider names do not describe their types,
 * and setter names do not describe their target fields, so the type-to-field pairs are noted on
 * the provider fields.
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.core.AppExecutors;
import app.data.dao.NotificationDao;
import operations.OperationManager;
import app.session2.SessionRefresher;
import app.storage2.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryInterceptorFactory implements Factory<NotificationInteractor> {
  /**
   * Supplies AppExecutors, which injectLogger stores in the settings field.
   */
  private final Provider<AppExecutors> signerProvider;

  /**
   * Supplies ApiService, stored in mApi by injectSigner.
   */
  private final Provider<ApiService> dataProvider;

  private final Provider<OperationManager> sessionProvider;

  /**
   * Supplies SessionRefresher, stored in mSubManager by injectToken.
   */
  private final Provider<SessionRefresher> tokenProvider;

  private final Provider<UserStorage> preferencesProvider;

  /**
   * Supplies NotificationDao, stored in notificationCache by injectAnalytics.
   */
  private final Provider<NotificationDao> loggerProvider;

  public RetryInterceptorFactory(Provider<AppExecutors> signerProvider,
      Provider<ApiService> dataProvider, Provider<OperationManager> sessionProvider,
      Provider<SessionRefresher> tokenProvider, Provider<UserStorage> preferencesProvider,
      Provider<NotificationDao> loggerProvider) {
    this.signerProvider = signerProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.tokenProvider = tokenProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NotificationInteractor get() {
    // If a provider throws partway through, this instance is left partly filled and is not
    // returned.
    NotificationInteractor instance = newInstance();
    RetryInterceptorMembersInjector.injectLogger(instance, signerProvider.get());
    RetryInterceptorMembersInjector.injectSigner(instance, dataProvider.get());
    RetryInterceptorMembersInjector.injectSession(instance, sessionProvider.get());
    RetryInterceptorMembersInjector.injectToken(instance, tokenProvider.get());
    RetryInterceptorMembersInjector.injectPreferences(instance, preferencesProvider.get());
    RetryInterceptorMembersInjector.injectAnalytics(instance, loggerProvider.get());
    return instance;
  }

  public static RetryInterceptorFactory create(Provider<AppExecutors> signerProvider,
      Provider<ApiService> dataProvider, Provider<OperationManager> sessionProvider,
      Provider<SessionRefresher> tokenProvider, Provider<UserStorage> preferencesProvider,
      Provider<NotificationDao> loggerProvider) {
    return new RetryInterceptorFactory(signerProvider, dataProvider, sessionProvider, tokenProvider, preferencesProvider, loggerProvider);
  }

  /**
   * Returns the object with none of its six injected fields set.
   */
  public static NotificationInteractor newInstance() {
    return new NotificationInteractor();
  }
}
