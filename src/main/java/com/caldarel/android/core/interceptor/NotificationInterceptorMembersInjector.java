/*
 * Eleven static setters, one per UserAccountInteractor dependency, each assigning a single field
 * of the instance. NotificationInterceptorFactory.get calls all of them right after constructing
 * the object. Setter names follow the factory's provider names rather than the target fields, so
 * read the assignment to see which field a setter writes.
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.core.managers.TokenRefresher;
import app.core.managers.TrendingNotificationManager;
import app.storage.ArticleReadStorage;
import app.storage2.UserStorage;

import com.caldarel.android.notification.FirebaseTokenManager;

import dagger.MembersInjector;

import favorites.FavoritesInteractor;

public final class NotificationInterceptorMembersInjector implements MembersInjector<UserAccountInteractor> {
  /**
   * Always throws AbstractMethodError, so passing this object to code that expects a working
   * MembersInjector fails at runtime.
   */
  @Override
  public void injectMembers(UserAccountInteractor instance) {
    // Injection goes through the static methods only.
    throw new AbstractMethodError();
  }

  /**
   * Like every setter here, this does no null check and overwrites any earlier value.
   */
  public static void injectSigner(UserAccountInteractor instance, ApiService api) {
    instance.mApi = api;
  }

  public static void injectData(UserAccountInteractor instance, ArticleInteractor articleInteractor) {
    instance.mArticleInteractor = articleInteractor;
  }

  public static void injectAuth(UserAccountInteractor instance, CommentsInteractor commentsInteractor) {
    instance.mCommentsInteractor = commentsInteractor;
  }

  /**
   * Stores the FavoritesInteractor in mFavoritesInteractor.
   */
  public static void injectEventLogger(UserAccountInteractor instance, FavoritesInteractor favoritesInteractor) {
    instance.mFavoritesInteractor = favoritesInteractor;
  }

  public static void injectFirebaseToken(UserAccountInteractor instance, FirebaseTokenManager firebaseTokenManager) {
    instance.firebaseTokenManager = firebaseTokenManager;
  }

  public static void injectCache(UserAccountInteractor instance, TrendingNotificationManager inAppNotificationManager) {
    instance.mInAppNotificationManager = inAppNotificationManager;
  }

  public static void injectAnalytics(UserAccountInteractor instance, ArticleReadStorage persistence) {
    instance.mPersistance = persistence;
  }

  public static void injectHeader(UserAccountInteractor instance, TempMessageRepository tempMessageInteractor) {
    instance.mTempMessageInteractor = tempMessageInteractor;
  }

  public static void injectUser(UserAccountInteractor instance, TokenRefresher tokenRefreshManager) {
    instance.mTokenRefreshManager = tokenRefreshManager;
  }

  public static void injectSession(UserAccountInteractor instance, UserInteractor userInteractor) {
    instance.mUserInteractor = userInteractor;
  }

  public static void injectPreferences(UserAccountInteractor instance, UserStorage userStorage) {
    instance.mUserStorage = userStorage;
  }
}
