/*
 * Creates a TempMessageRepository with its no-argument constructor, then sets its executors and
 * DAO through HeaderInterceptorMembersInjector, giving a new instance on each get().
 */
package com.caldarel.android.core.interceptor;

import app.core.AppExecutors;
import app.data.dao.TempMessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptorFactory implements Factory<TempMessageRepository> {
  private final Provider<AppExecutors> contextProvider;

  private final Provider<TempMessageDao> settingsProvider;

  public HeaderInterceptorFactory(Provider<AppExecutors> contextProvider,
      Provider<TempMessageDao> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public TempMessageRepository get() {
    TempMessageRepository instance = newInstance();
    // contextProvider holds the AppExecutors, which injectSigner stores in mExecutors;
    // settingsProvider holds the TempMessageDao for mTempMessageDao.
    HeaderInterceptorMembersInjector.injectSigner(instance, contextProvider.get());
    HeaderInterceptorMembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static HeaderInterceptorFactory create(Provider<AppExecutors> contextProvider,
      Provider<TempMessageDao> settingsProvider) {
    return new HeaderInterceptorFactory(contextProvider, settingsProvider);
  }

  /**
   * Returns an instance whose two fields are still unset.
   */
  public static TempMessageRepository newInstance() {
    return new TempMessageRepository();
  }
}
