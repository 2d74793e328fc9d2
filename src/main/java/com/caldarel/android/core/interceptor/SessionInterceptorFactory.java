/*
 * Creates a UserInteractor with its no-argument constructor and fills four fields through
 * SessionInterceptorMembersInjector: executors, API, user DAO and user storage. Each get() returns
 * a separate, fully populated instance, and NotificationInterceptorFactory takes this type as one
 * of its inputs.
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.core.AppExecutors;
import app.data.dao.UserDao;
import app.storage2.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInterceptorFactory implements Factory<UserInteractor> {
  /**
   * Holds AppExecutors, stored in mExecutors by injectSigner.
   */
  private final Provider<AppExecutors> signerProvider;

  /**
   * Holds ApiService, stored in mApi by injectData.
   */
  private final Provider<ApiService> dataProvider;

  /**
   * Holds UserDao, stored in mUserDao by injectSession.
   */
  private final Provider<UserDao> sessionProvider;

  private final Provider<UserStorage> preferencesProvider;

  public SessionInterceptorFactory(Provider<AppExecutors> signerProvider,
      Provider<ApiService> dataProvider, Provider<UserDao> sessionProvider,
      Provider<UserStorage> preferencesProvider) {
    this.signerProvider = signerProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UserInteractor get() {
    // If a provider throws, the partly filled instance is dropped rather than returned.
    UserInteractor instance = newInstance();
    SessionInterceptorMembersInjector.injectSigner(instance, signerProvider.get());
    SessionInterceptorMembersInjector.injectData(instance, dataProvider.get());
    SessionInterceptorMembersInjector.injectSession(instance, sessionProvider.get());
    SessionInterceptorMembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static SessionInterceptorFactory create(Provider<AppExecutors> signerProvider,
      Provider<ApiService> dataProvider, Provider<UserDao> sessionProvider,
      Provider<UserStorage> preferencesProvider) {
    return new SessionInterceptorFactory(signerProvider, dataProvider, sessionProvider, preferencesProvider);
  }

  public static UserInteractor newInstance() {
    return new UserInteractor();
  }
}
