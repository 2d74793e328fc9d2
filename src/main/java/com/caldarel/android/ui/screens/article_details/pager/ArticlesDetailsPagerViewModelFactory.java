/*
 * Builds ArticlesDetailsPagerViewModel instances for Dagger from seven providers. Each get()
 * creates the view model with its no-arg constructor and sets AppExecutors and UserStorage through
 * BaseViewModelMembersInjector. It then sets the five pager-specific members through
 * ArticlesDetailsPagerViewModelMembersInjector. The constructor and create only store the
 * providers, and values are fetched fresh on every get().
 */
package com.caldarel.android.ui.screens.article_details.pager;

import app.core.AppExecutors;
import app.core.managers.FavoriteRubricsManager;
import app.injection.BaseViewModelMembersInjector;
import app.storage2.UserStorage;
import com.caldarel.android.core.interceptor.RequestInterceptor;
import com.caldarel.android.core.managers.ads.AdInterstitialManager;
import com.caldarel.android.core.managers.ads.AdsManager;
import com.caldarel.android.utils.network.NetworkStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlesDetailsPagerViewModelFactory implements Factory<ArticlesDetailsPagerViewModel> {
  private final Provider<AppExecutors> articleProvider;

  private final Provider<UserStorage> settingsProvider;

  /**
   * Supplies the RequestInterceptor that injectInterceptor stores on the view model.
   */
  private final Provider<RequestInterceptor> interceptorProvider;

  /**
   * Supplies the AdInterstitialManager value, which goes to injectAdsManager, not injectAdsConfig.
   */
  private final Provider<AdInterstitialManager> adsManagerProvider;

  private final Provider<NetworkStatus> networkProvider;

  /**
   * Supplies the AdsManager value, which goes to injectAdsConfig.
   */
  private final Provider<AdsManager> adsConfigProvider;

  /**
   * Supplies the FavoriteRubricsManager value that injectList sets.
   */
  private final Provider<FavoriteRubricsManager> listProvider;

  public ArticlesDetailsPagerViewModelFactory(Provider<AppExecutors> articleProvider,
      Provider<UserStorage> settingsProvider, Provider<RequestInterceptor> interceptorProvider,
      Provider<AdInterstitialManager> adsManagerProvider, Provider<NetworkStatus> networkProvider,
      Provider<AdsManager> adsConfigProvider, Provider<FavoriteRubricsManager> listProvider) {
    this.articleProvider = articleProvider;
    this.settingsProvider = settingsProvider;
    this.interceptorProvider = interceptorProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.networkProvider = networkProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.listProvider = listProvider;
  }

  @Override
  public ArticlesDetailsPagerViewModel get() {
    // Builds a fresh view model per call, and each provider's get() runs once, in the order below.
    ArticlesDetailsPagerViewModel instance = newInstance();
    BaseViewModelMembersInjector.injectAppExecutors(instance, articleProvider.get());
    BaseViewModelMembersInjector.injectUserStorage(instance, settingsProvider.get());
    ArticlesDetailsPagerViewModelMembersInjector.injectInterceptor(instance, interceptorProvider.get());
    ArticlesDetailsPagerViewModelMembersInjector.injectAdsManager(instance, adsManagerProvider.get());
    ArticlesDetailsPagerViewModelMembersInjector.injectNetwork(instance, networkProvider.get());
    ArticlesDetailsPagerViewModelMembersInjector.injectAdsConfig(instance, adsConfigProvider.get());
    ArticlesDetailsPagerViewModelMembersInjector.injectList(instance, listProvider.get());
    return instance;
  }

  public static ArticlesDetailsPagerViewModelFactory create(Provider<AppExecutors> articleProvider,
      Provider<UserStorage> settingsProvider, Provider<RequestInterceptor> interceptorProvider,
      Provider<AdInterstitialManager> adsManagerProvider, Provider<NetworkStatus> networkProvider,
      Provider<AdsManager> adsConfigProvider, Provider<FavoriteRubricsManager> listProvider) {
    return new ArticlesDetailsPagerViewModelFactory(articleProvider, settingsProvider, interceptorProvider, adsManagerProvider, networkProvider, adsConfigProvider, listProvider);
  }

  /**
   * Bare instance with no dependencies set.
   */
  public static ArticlesDetailsPagerViewModel newInstance() {
    return new ArticlesDetailsPagerViewModel();
  }
}
