/*
 * Dagger factory for IdUtils. get() takes a UserStorage from its provider and passes it to
 * AppModule.provideInterceptor, which wraps it in a new IdUtils.
 */
package com.caldarel.android.core.di.modules;

import session.IdUtils;
import app.storage2.UserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterceptorFactory implements Factory<IdUtils> {
  private final AppModule module;

  private final Provider<UserStorage> userStorageProvider;

  public InterceptorFactory(AppModule module, Provider<UserStorage> userStorageProvider) {
    this.module = module;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public IdUtils get() {
    return provideInterceptor(module, userStorageProvider.get());
  }

  public static InterceptorFactory create(AppModule module,
      Provider<UserStorage> userStorageProvider) {
    return new InterceptorFactory(module, userStorageProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
   * IdUtils is never injected through this factory.
   */
  public static IdUtils provideInterceptor(AppModule instance, UserStorage userStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(userStorage));
  }
}
