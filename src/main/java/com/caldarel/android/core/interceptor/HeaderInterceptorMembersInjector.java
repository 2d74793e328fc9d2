/*
 * Static setters that write TempMessageRepository's executor and DAO fields directly;
 * HeaderInterceptorFactory uses them after construction.
 */
package com.caldarel.android.core.interceptor;

import app.core.AppExecutors;
import app.data.dao.TempMessageDao;

import dagger.MembersInjector;

public final class HeaderInterceptorMembersInjector implements MembersInjector<TempMessageRepository> {
  /**
   * Always throws AbstractMethodError, so this instance method cannot populate a repository.
   */
  @Override
  public void injectMembers(TempMessageRepository instance) {
    // Injection goes through the static methods only.
    throw new AbstractMethodError();
  }

  public static void injectSigner(TempMessageRepository instance, AppExecutors executors) {
    instance.mExecutors = executors;
  }

  public static void injectSettings(TempMessageRepository instance, TempMessageDao tempMessageDao) {
    instance.mTempMessageDao = tempMessageDao;
  }
}
