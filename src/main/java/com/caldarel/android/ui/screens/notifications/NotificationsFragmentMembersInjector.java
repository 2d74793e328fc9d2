/*
 * Sets five fields on an existing NotificationsListViewModel: a TrendingNotificationManager, an
 * ArticleInteractor, a NotificationsRepository, a NotificationInteractor and, via
 * ScreenContextMembersInjector, an ArticleActions. NotificationsFragmentFactory also calls its
 * public static setters and additionally sets AppExecutors and UserStorage through
 * BaseViewModelMembersInjector. injectMembers itself leaves those two fields alone.
 */
package com.caldarel.android.ui.screens.notifications;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.core.interceptor.NotificationInteractor;
import com.caldarel.android.ui.screens.common.ScreenContextMembersInjector;

import app.article.ArticleActions;
import app.core.managers.TrendingNotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragmentMembersInjector implements MembersInjector<NotificationsListViewModel> {
  @Override
  public void injectMembers(NotificationsListViewModel instance) {
    injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    injectSession(instance, sessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConnectivityInterceptor(instance, connectivityInterceptorProvider.get());
    // The screen context field belongs to ArticleListViewModel, so it is set through that type's
    // setter rather than a local one.
    ScreenContextMembersInjector.injectScreenContext(instance, screenContextProvider.get());
  }

  /**
   * All five type arguments differ, so mistakes in argument order fail to compile.
   */
  public NotificationsFragmentMembersInjector(
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<ArticleInteractor> sessionProvider1,
      Provider<NotificationsRepository> presenterProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<ArticleActions> screenContextProvider1) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider1;
    this.sessionProvider = sessionProvider1;
    this.presenterProvider = presenterProvider1;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider1;
    this.screenContextProvider = screenContextProvider1;
  }

  public static NotificationsFragmentMembersInjector create(
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<ArticleInteractor> sessionProvider1,
      Provider<NotificationsRepository> presenterProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<ArticleActions> screenContextProvider1) {
    return new NotificationsFragmentMembersInjector(notificationsRepositoryProvider1, sessionProvider1, presenterProvider1, connectivityInterceptorProvider1, screenContextProvider1);
  }

  private final Provider<TrendingNotificationManager> notificationsRepositoryProvider;

  private final Provider<ArticleInteractor> sessionProvider;

  private final Provider<NotificationsRepository> presenterProvider;

  private final Provider<NotificationInteractor> connectivityInterceptorProvider;

  private final Provider<ArticleActions> screenContextProvider;

  /**
   * Stores the TrendingNotificationManager in inAppNotificationManager.
   */
  public static void injectNotificationsRepository(NotificationsListViewModel instance,
      TrendingNotificationManager notificationsRepository) {
    instance.inAppNotificationManager = notificationsRepository;
  }

  /**
   * Stores the ArticleInteractor in articleInteractor, replacing any earlier value.
   */
  public static void injectSession(NotificationsListViewModel instance,
      ArticleInteractor session) {
    instance.articleInteractor = session;
  }

  /**
   * The NotificationsRepository is stored in the field mRepository, with no null check.
   */
  public static void injectPresenter(NotificationsListViewModel instance,
      NotificationsRepository presenter) {
    instance.mRepository = presenter;
  }

  /**
   * Stores the NotificationInteractor in notificationsInteractor. As with the other setters, a
   * null argument is kept as is.
   */
  public static void injectConnectivityInterceptor(NotificationsListViewModel instance,
      NotificationInteractor connectivityInterceptor) {
    instance.notificationsInteractor = connectivityInterceptor;
  }
}
