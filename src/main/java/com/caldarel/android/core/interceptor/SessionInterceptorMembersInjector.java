/*
 * Static setters that assign UserInteractor's four injected fields one by one;
 * SessionInterceptorFactory.get calls them after construction.
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.core.AppExecutors;
import app.data.dao.UserDao;
import app.storage2.UserStorage;

import dagger.MembersInjector;

public final class SessionInterceptorMembersInjector implements MembersInjector<UserInteractor> {
  /**
   * Always throws AbstractMethodError, so this object cannot serve as a working MembersInjector
   * for UserInteractor.
   */
  @Override
  public void injectMembers(UserInteractor instance) {
    // Injection goes through the static methods only.
    throw new AbstractMethodError();
  }

  /**
   * Receives AppExecutors; setters here store arguments as given, null included.
   */
  public static void injectSigner(UserInteractor instance, AppExecutors executors) {
    instance.mExecutors = executors;
  }

  public static void injectData(UserInteractor instance, ApiService api) {
    instance.mApi = api;
  }

  public static void injectSession(UserInteractor instance, UserDao userDao) {
    instance.mUserDao = userDao;
  }

  public static void injectPreferences(UserInteractor instance, UserStorage userStorage) {
    instance.mUserStorage = userStorage;
  }
}
