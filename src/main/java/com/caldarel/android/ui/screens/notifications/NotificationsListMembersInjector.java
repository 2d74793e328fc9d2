/*
 * Sets four fields of an existing NotificationsRepository: inAppNotificationManager,
 * mArticleInteractor, mNotificationsInteractor and mUserStorage, each from its own Provider.
 * NotificationsListFactory calls these public static setters right after the constructor and feeds
 * injectSession from a second ArticleInteractor provider. injectMembers works on any repository
 * that has already been constructed.
 */
package com.caldarel.android.ui.screens.notifications;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.core.interceptor.NotificationInteractor;

import app.core.managers.TrendingNotificationManager;
import app.storage2.UserStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsListMembersInjector implements MembersInjector<NotificationsRepository> {
  @Override
  public void injectMembers(NotificationsRepository instance) {
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectSession(instance, sessionProvider.get());
    injectConnectivityInterceptor(instance, connectivityInterceptorProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  /**
   * The four type arguments differ, so errors in argument order do not compile.
   */
  public NotificationsListMembersInjector(
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<ArticleInteractor> sessionProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider1;
    this.sessionProvider = sessionProvider1;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider1;
    this.resourceManagerProvider = resourceManagerProvider1;
  }

  public static NotificationsListMembersInjector create(
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<ArticleInteractor> sessionProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<UserStorage> resourceManagerProvider1) {
    return new NotificationsListMembersInjector(notificationsRepositoryProvider1, sessionProvider1, connectivityInterceptorProvider1, resourceManagerProvider1);
  }

  private final Provider<TrendingNotificationManager> notificationsRepositoryProvider;

  private final Provider<ArticleInteractor> sessionProvider;

  private final Provider<NotificationInteractor> connectivityInterceptorProvider;

  private final Provider<UserStorage> resourceManagerProvider;

  /**
   * Stores the TrendingNotificationManager in inAppNotificationManager, without a null check.
   */
  public static void injectNotificationsRepository(NotificationsRepository instance,
      TrendingNotificationManager notificationsRepository) {
    instance.inAppNotificationManager = notificationsRepository;
  }

  /**
   * Static so NotificationsListFactory can supply a different ArticleInteractor from the one it
   * gave the constructor.
   */
  public static void injectSession(NotificationsRepository instance,
      ArticleInteractor session) {
    // Overwrites mArticleInteractor even if the constructor already set it.
    instance.mArticleInteractor = session;
  }

  /**
   * Stores the NotificationInteractor in mNotificationsInteractor.
   */
  public static void injectConnectivityInterceptor(NotificationsRepository instance,
      NotificationInteractor connectivityInterceptor) {
    instance.mNotificationsInteractor = connectivityInterceptor;
  }

  /**
   * Stores the UserStorage in mUserStorage. Each field here is assigned directly, so each must be
   * visible from this package.
   */
  public static void injectResourceManager(NotificationsRepository instance,
      UserStorage resourceManager) {
    instance.mUserStorage = resourceManager;
  }
}
