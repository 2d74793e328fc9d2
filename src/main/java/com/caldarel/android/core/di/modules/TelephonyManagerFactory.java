package com.caldarel.android.core.di.modules;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyManagerFactory implements
    com.caldarel.android.core.di.modules.Factory<TelephonyManager> {
  /**
   * Calls the module directly, with no Provider. A null TelephonyManager throws
   * NullPointerException.
   */
  public static TelephonyManager create(AppModule module, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTelephonyManager(context));
  }
}
