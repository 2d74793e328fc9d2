/*
 * Supplies TelephonyManager from AppModule.provideTelephonyManager, using a Context resolved on
 * each get().
 */
package com.caldarel.android.core.di.modules;

import android.content.Context;
import android.telephony.TelephonyManager;

import javax.inject.Provider;

public final class TelephonyManagerFactory implements
    com.caldarel.android.core.di.modules.Factory<TelephonyManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public TelephonyManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * create returns the TelephonyManager itself, not a factory, and throws NullPointerException on
   * a null result; instances of this class come only from the constructor.
   */
  public static TelephonyManager create(AppModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTelephonyManager(context));
  }

  @Override
  public TelephonyManager get() {
    return create(module, contextProvider.get());
  }
}
