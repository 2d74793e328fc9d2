/*
 * Static setters that write NotificationInteractor's fields directly, one per dependency;
 * RetryInterceptorFactory.get calls all six in a fixed sequence after construction.
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.core.AppExecutors;
import app.data.dao.NotificationDao;
import operations.OperationManager;
import app.session2.SessionRefresher;
import app.storage2.UserStorage;

import dagger.MembersInjector;

public final class RetryInterceptorMembersInjector implements MembersInjector<NotificationInteractor> {
  /**
   * Always throws AbstractMethodError, so this object cannot serve as a working MembersInjector
   * for NotificationInteractor.
   */
  @Override
  public void injectMembers(NotificationInteractor instance) {
    // Injection goes through the static methods only.
    throw new AbstractMethodError();
  }

  public static void injectSigner(NotificationInteractor instance, ApiService api) {
    instance.mApi = api;
  }

  /**
   * The AppExecutors argument lands in the field named settings; setters neither validate nor copy
   * their arguments.
   */
  public static void injectLogger(NotificationInteractor instance, AppExecutors settings) {
    instance.settings = settings;
  }

  public static void injectAnalytics(NotificationInteractor instance, NotificationDao notificationCache) {
    instance.notificationCache = notificationCache;
  }

  public static void injectSession(NotificationInteractor instance, OperationManager operationManager) {
    instance.mOperationManager = operationManager;
  }

  public static void injectToken(NotificationInteractor instance, SessionRefresher subManager) {
    instance.mSubManager = subManager;
  }

  public static void injectPreferences(NotificationInteractor instance, UserStorage userStorage) {
    instance.mUserStorage = userStorage;
  }
}
