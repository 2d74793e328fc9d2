/*
 * Assembles a UserAccountInteractor from eleven providers. Its inputs include the types the other
 * factories here produce: UserInteractor, ArticleInteractor, CommentsInteractor and
 * TempMessageRepository. Storage, API, notification and token manager objects make up the rest.
 * get() constructs the object empty, then reads each provider once and passes the value to a
 * static setter in NotificationInterceptorMembersInjector. ArticleInteractor is reached both
 * directly and through CommentsInteractor. Whether those two references are the same object
 * depends on the providers passed in, not on this class.
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.core.managers.TokenRefresher;
import app.core.managers.TrendingNotificationManager;
import app.storage.ArticleReadStorage;
import app.storage2.UserStorage;

import com.caldarel.android.notification.FirebaseTokenManager;

import dagger.internal.Factory;

import favorites.FavoritesInteractor;

import javax.inject.Provider;

public final class NotificationInterceptorFactory implements Factory<UserAccountInteractor> {
  private final Provider<UserStorage> preferencesProvider;

  /**
   * Supplies the UserInteractor, stored in mUserInteractor through injectSession.
   */
  private final Provider<UserInteractor> sessionInterceptorProvider;

  private final Provider<ArticleInteractor> dataProvider;

  private final Provider<FavoritesInteractor> eventLoggerProvider;

  /**
   * Supplies the CommentsInteractor, stored in mCommentsInteractor through injectAuth.
   */
  private final Provider<CommentsInteractor> authInterceptorProvider;

  /**
   * Supplies the ApiService that injectSigner stores in mApi.
   */
  private final Provider<ApiService> signerProvider;

  /**
   * Supplies the TempMessageRepository, stored in mTempMessageInteractor through injectHeader.
   */
  private final Provider<TempMessageRepository> headerInterceptorProvider;

  /**
   * Supplies the ArticleReadStorage, stored in mPersistance through injectAnalytics.
   */
  private final Provider<ArticleReadStorage> analyticsProvider;

  /**
   * Supplies the TrendingNotificationManager, stored in mInAppNotificationManager through
   * injectCache.
   */
  private final Provider<TrendingNotificationManager> cacheProvider;

  /**
   * Supplies the TokenRefresher, stored in mTokenRefreshManager through injectUser.
   */
  private final Provider<TokenRefresher> userProvider;

  private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

  public NotificationInterceptorFactory(Provider<UserStorage> preferencesProvider,
      Provider<UserInteractor> sessionInterceptorProvider,
      Provider<ArticleInteractor> dataProvider, Provider<FavoritesInteractor> eventLoggerProvider,
      Provider<CommentsInteractor> authInterceptorProvider,
      Provider<ApiService> signerProvider,
      Provider<TempMessageRepository> headerInterceptorProvider,
      Provider<ArticleReadStorage> analyticsProvider,
      Provider<TrendingNotificationManager> cacheProvider, Provider<TokenRefresher> userProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.dataProvider = dataProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.signerProvider = signerProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheProvider = cacheProvider;
    this.userProvider = userProvider;
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
  }

  @Override
  public UserAccountInteractor get() {
    // Fields are filled only after the constructor returns, so UserAccountInteractor's constructor
    // cannot rely on any of the eleven dependencies.
    UserAccountInteractor instance = newInstance();
    // The UserStorage from preferencesProvider goes to mUserStorage; if any later provider throws,
    // this partly filled instance is dropped.
    NotificationInterceptorMembersInjector.injectPreferences(instance, preferencesProvider.get());
    NotificationInterceptorMembersInjector.injectSession(instance, sessionInterceptorProvider.get());
    NotificationInterceptorMembersInjector.injectData(instance, dataProvider.get());
    // eventLoggerProvider supplies the FavoritesInteractor, stored in the mFavoritesInteractor field.
    NotificationInterceptorMembersInjector.injectEventLogger(instance, eventLoggerProvider.get());
    NotificationInterceptorMembersInjector.injectAuth(instance, authInterceptorProvider.get());
    NotificationInterceptorMembersInjector.injectSigner(instance, signerProvider.get());
    NotificationInterceptorMembersInjector.injectHeader(instance, headerInterceptorProvider.get());
    NotificationInterceptorMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    NotificationInterceptorMembersInjector.injectCache(instance, cacheProvider.get());
    NotificationInterceptorMembersInjector.injectUser(instance, userProvider.get());
    // Last setter; once it returns, every injected field has been assigned from its provider.
    NotificationInterceptorMembersInjector.injectFirebaseToken(instance, firebaseTokenManagerProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; the eleven providers must be passed in this order.
   */
  public static NotificationInterceptorFactory create(Provider<UserStorage> preferencesProvider,
      Provider<UserInteractor> sessionInterceptorProvider,
      Provider<ArticleInteractor> dataProvider, Provider<FavoritesInteractor> eventLoggerProvider,
      Provider<CommentsInteractor> authInterceptorProvider,
      Provider<ApiService> signerProvider,
      Provider<TempMessageRepository> headerInterceptorProvider,
      Provider<ArticleReadStorage> analyticsProvider,
      Provider<TrendingNotificationManager> cacheProvider, Provider<TokenRefresher> userProvider,
      Provider<FirebaseTokenManager> firebaseTokenManagerProvider) {
    return new NotificationInterceptorFactory(preferencesProvider, sessionInterceptorProvider, dataProvider, eventLoggerProvider, authInterceptorProvider, signerProvider, headerInterceptorProvider, analyticsProvider, cacheProvider, userProvider, firebaseTokenManagerProvider);
  }

  /**
   * Returns an instance with none of its injected fields set.
   */
  public static UserAccountInteractor newInstance() {
    return new UserAccountInteractor();
  }
}
