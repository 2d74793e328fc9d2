/*
 * Base ad adapter that keeps ads in a concurrent map keyed by placement. b looks up the ad for a
 * placement and shows it through a runnable passed to j_2.a. If no ad is found, it sends a
 * NO_AD_ERROR to the error handler instead. a forwards setup to the loader in field a, which must
 * be assigned before that call.
 */
package com.unity3d.scar.adapter.common;

import android.app.Activity;
import android.content.Context;

import ads.ScarAd;
import loading.ScarAdCallback;
import loading.ScarAdLoader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class i_2 implements e_2 {

  protected Map<String, ScarAd> b = new ConcurrentHashMap<>();

  protected c_2 d;
  protected ScarAdLoader a;
  protected ScarAd c;

  public i_2(c_2 errorHandler) {
    this.d = errorHandler;
  }

  @Override
  public void b(final Activity activity, String gameId, String placement) {
    final ScarAd scarAd = b.get(placement);
    if (scarAd == null) {
      // The gameId parameter fills the ad unit id slot of the error.
      d.handleError(b_2.f(placement, gameId,
          String.format("Could not find ad for placement '%s'.", placement)));
      return;
    }
    // The runnable reads field c, not the local, so it shows whatever ad c holds when it runs.
    c = scarAd;
    j_2.a(new Runnable() {
      @Override
      public void run() {
        c.show(activity);
      }
    });
  }

  @Override
  public void a(Context context, String[] gameIds, String[] placements,
      ScarAdCallback scarAdCallback) {
    a.initialize(context, gameIds, placements, scarAdCallback);
  }

}
