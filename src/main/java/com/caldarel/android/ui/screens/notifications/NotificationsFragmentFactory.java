/*
 * Builds a NotificationsListViewModel with its no-argument constructor and fills seven fields in
 * one get call. Two come from BaseViewModelMembersInjector (AppExecutors and UserStorage) and one
 * from ScreenContextMembersInjector (ArticleActions). The other four come from
 * NotificationsFragmentMembersInjector (ArticleInteractor, NotificationInteractor,
 * TrendingNotificationManager and NotificationsRepository). Because these static setters are
 * reused, each field name is written in only one place, so renaming a field means changing only
 * its setter.
 */
package com.caldarel.android.ui.screens.notifications;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.core.interceptor.NotificationInteractor;
import com.caldarel.android.ui.screens.common.ScreenContextMembersInjector;

import app.article.ArticleActions;
import app.core.AppExecutors;
import app.core.managers.TrendingNotificationManager;
import app.injection.BaseViewModelMembersInjector;
import app.storage2.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsFragmentFactory implements Factory<NotificationsListViewModel> {
  @Override
  public NotificationsListViewModel get() {
    // Each call makes a fresh view model and calls each provider once. The base fields are written
    // first, then the screen context, then the notifications fields.
    NotificationsListViewModel instance = newInstance();
    BaseViewModelMembersInjector.injectExecutors(instance, apiServiceProvider.get());
    BaseViewModelMembersInjector.injectUserStorage(instance, resourceManagerProvider.get());
    // This accepts the NotificationsListViewModel because that type must extend
    // ArticleListViewModel, the parameter type of injectScreenContext.
    ScreenContextMembersInjector.injectScreenContext(instance, screenContextProvider.get());
    NotificationsFragmentMembersInjector.injectSession(instance, userSessionProvider.get());
    NotificationsFragmentMembersInjector.injectConnectivityInterceptor(instance, connectivityInterceptorProvider.get());
    // The TrendingNotificationManager goes in through injectNotificationsRepository and the
    // NotificationsRepository through injectPresenter. Those setters write
    // inAppNotificationManager and mRepository respectively.
    NotificationsFragmentMembersInjector.injectNotificationsRepository(instance, notificationsRepositoryProvider.get());
    NotificationsFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * All seven type arguments differ, so a swap fails to compile. The provider names do not match
   * their types; for example, apiServiceProvider holds AppExecutors.
   */
  public NotificationsFragmentFactory(Provider<AppExecutors> apiServiceProvider1,
      Provider<UserStorage> resourceManagerProvider1,
      Provider<ArticleActions> screenContextProvider1,
      Provider<ArticleInteractor> userSessionProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<NotificationsRepository> presenterProvider1) {
    this.apiServiceProvider = apiServiceProvider1;
    this.resourceManagerProvider = resourceManagerProvider1;
    this.screenContextProvider = screenContextProvider1;
    this.userSessionProvider = userSessionProvider1;
    this.connectivityInterceptorProvider = connectivityInterceptorProvider1;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider1;
    this.presenterProvider = presenterProvider1;
  }

  public static NotificationsFragmentFactory create(Provider<AppExecutors> apiServiceProvider1,
      Provider<UserStorage> resourceManagerProvider1,
      Provider<ArticleActions> screenContextProvider1,
      Provider<ArticleInteractor> userSessionProvider1,
      Provider<NotificationInteractor> connectivityInterceptorProvider1,
      Provider<TrendingNotificationManager> notificationsRepositoryProvider1,
      Provider<NotificationsRepository> presenterProvider1) {
    return new NotificationsFragmentFactory(apiServiceProvider1, resourceManagerProvider1, screenContextProvider1, userSessionProvider1, connectivityInterceptorProvider1, notificationsRepositoryProvider1, presenterProvider1);
  }

  /**
   * Only the no-argument constructor runs here. Every dependency arrives afterwards through the
   * setters in get.
   */
  public static NotificationsListViewModel newInstance() {
    return new NotificationsListViewModel();
  }

  private final Provider<AppExecutors> apiServiceProvider;

  private final Provider<UserStorage> resourceManagerProvider;

  private final Provider<ArticleActions> screenContextProvider;

  private final Provider<ArticleInteractor> userSessionProvider;

  private final Provider<NotificationInteractor> connectivityInterceptorProvider;

  private final Provider<TrendingNotificationManager> notificationsRepositoryProvider;

  private final Provider<NotificationsRepository> presenterProvider;
}
