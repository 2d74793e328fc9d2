/*
 * A single static setter writes the ads manager straight into the view model's field. Callers run
 * it after construction and before the view model reads adsManager.
 */
package app.injection;

import com.caldarel.android.core.managers.ads.AdsManager;
import com.caldarel.android.ui.common.BaseListViewModel;

/**
 * Field injection of the ads manager into a list view model, for the view model factories that
 * build one by hand.
 */
public final class BaseActivityMembersInjector {

  public static void injectAdsManager(BaseListViewModel instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
