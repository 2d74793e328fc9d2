/*
 * Static setters that put the pager view model's dependencies straight into its fields, and
 * ArticlesDetailsPagerViewModelFactory.get() calls all five of them.
 */
package com.caldarel.android.ui.screens.article_details.pager;

import com.caldarel.android.core.interceptor.RequestInterceptor;
import com.caldarel.android.core.managers.ads.AdInterstitialManager;
import com.caldarel.android.core.managers.ads.AdsManager;
import com.caldarel.android.utils.network.NetworkStatus;

import app.core.managers.FavoriteRubricsManager;

import dagger.MembersInjector;

public final class ArticlesDetailsPagerViewModelMembersInjector implements MembersInjector<ArticlesDetailsPagerViewModel> {
  /**
   * Does nothing, so a view model passed only through this method keeps every field unset, and the
   * static setters are the only path that fills them.
   */
  @Override
  public void injectMembers(ArticlesDetailsPagerViewModel instance) {
  }

  public static void injectInterceptor(ArticlesDetailsPagerViewModel instance,
      RequestInterceptor interceptor) {
    // The RequestInterceptor is stored in the field named articleInteractor.
    instance.articleInteractor = interceptor;
  }

  public static void injectAdsManager(ArticlesDetailsPagerViewModel instance,
      AdInterstitialManager adsManager) {
    // The parameter named adsManager holds the AdInterstitialManager and goes into
    // adInterstitialManager, while injectAdsConfig below fills the adsManager field.
    instance.adInterstitialManager = adsManager;
  }

  public static void injectNetwork(ArticlesDetailsPagerViewModel instance,
      NetworkStatus network) {
    instance.networkStatusService = network;
  }

  public static void injectAdsConfig(ArticlesDetailsPagerViewModel instance,
      AdsManager adsConfig) {
    instance.adsManager = adsConfig;
  }

  public static void injectList(ArticlesDetailsPagerViewModel instance,
      FavoriteRubricsManager list) {
    instance.favoriteRubricsManager = list;
  }
}
