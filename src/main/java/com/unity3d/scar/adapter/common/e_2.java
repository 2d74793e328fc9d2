/*
 * Declares an ad adapter: two calls taking a context, request and listener, one that sets up game
 * ids and placements, and one that shows an ad.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import ads.ScarAdRequest;
import loading.ScarAdCallback;

public interface e_2 {

  void c(Context context, ScarAdRequest request, g_2 listener);

  void d(Context context, ScarAdRequest request, f_2 listener);

  void a(Context context, String[] gameIds, String[] placements,
      ScarAdCallback scarAdCallback);

  void b(Activity activity, String adUnitId, String placement);
}
