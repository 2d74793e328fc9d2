/*
 * Each get creates a NotificationsRepository and finishes it with the static setters of
 * NotificationsListMembersInjector, reading each of its five providers once. The field order here
 * is notification manager, storage, interactor, session.
 * NotificationsListMembersInjector.injectMembers uses a different order, but the end state is the
 * same as long as the providers return the same objects.
 */
package com.caldarel.android.ui.screens.notifications;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.core.interceptor.NotificationInteractor;

import app.core.managers.TrendingNotificationManager;
import app.storage2.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a NotificationsRepository from one ArticleInteractor, then sets four fields, including a
 * second ArticleInteractor in mArticleInteractor.
 */
public final class NotificationsListFactory implements Factory<NotificationsRepository> {
  @Override
  public NotificationsRepository get() {
    // The constructor argument comes from userSessionProvider. If both ArticleInteractor providers
    // yield the same object, the later injectSession call stores that object again. If they
    // differ, mArticleInteractor ends up with the secondary one.
    NotificationsRepository instance = newInstance(userSessionProvider.get());
    NotificationsListMembersInjector.injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    NotificationsListMembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    NotificationsListMembersInjector.injectConnectivityInterceptor(instance, connectivityInterceptorProvider.get());
    NotificationsListMembersInjector.injectSession(instance, secondaryUserSessionProvider.get());
    return instance;
  }

  /**
   * userSessionProvider and secondaryUserSessionProvider share the type
   * Provider<ArticleInteractor>. Swapping them still compiles and silently changes which one
   * reaches the constructor.
   */
  public NotificationsListFactory(Provider<ArticleInteractor> userSessionProvider1,
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<UserStorage> resourceManagerProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<ArticleInteractor> secondaryUserSessionProvider1) {
    this.userSessionProvider = userSessionProvider1;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider1;
    this.resourceManagerProvider = resourceManagerProvider1;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider1;
    this.secondaryUserSessionProvider = secondaryUserSessionProvider1;
  }

  public static NotificationsListFactory create(
      Provider<ArticleInteractor> userSessionProvider1,
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<UserStorage> resourceManagerProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<ArticleInteractor> secondaryUserSessionProvider1) {
    return new NotificationsListFactory(userSessionProvider1, notificationsRepositoryProvider1, resourceManagerProvider1, connectivityInterceptorProvider1, secondaryUserSessionProvider1);
  }

  /**
   * Static so the constructor can be called without a factory instance. No field is set here.
   */
  public static NotificationsRepository newInstance(ArticleInteractor userSession) {
    return new NotificationsRepository(userSession);
  }

  private final Provider<ArticleInteractor> userSessionProvider;

  private final Provider<TrendingNotificationManager> notificationsRepositoryProvider;

  private final Provider<UserStorage> resourceManagerProvider;

  private final Provider<NotificationInteractor> connectivityInterceptorProvider;

  private final Provider<ArticleInteractor> secondaryUserSessionProvider;
}
