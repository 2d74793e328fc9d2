/*
 * Builds ArticleDetailsViewModel instances for Dagger from eleven providers. Each get() call
 * creates the view model with its no-arg constructor, pulls one value from every provider and
 * hands it to a static setter. AppExecutors and UserStorage go through
 * BaseViewModelMembersInjector, the ArticleActions value goes through
 * ScreenContextMembersInjector, and the remaining eight values go through
 * ArticleDetailsViewModelInjector. The constructor and create only store the providers, so no
 * dependency is resolved until get() runs.
 */
package com.caldarel.android.ui.screens.article_details;

import app.article.ArticleActions;
import app.core.AppExecutors;
import app.injection.BaseViewModelMembersInjector;
import app.storage2.UserStorage;
import com.caldarel.android.core.interceptor.CommentsInteractor;
import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.core.managers.ads.AdInterstitialManager;
import com.caldarel.android.core.managers.ads.AdsManager;
import com.caldarel.android.ui.screens.common.CommentActions;
import com.caldarel.android.ui.screens.common.ScreenContextMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ArticleDetailsViewModelFactory implements Factory<ArticleDetailsViewModel> {
  /**
   * Supplies the AppExecutors value that get() passes to injectAppExecutors.
   */
  private final Provider<AppExecutors> articleProvider;

  private final Provider<UserStorage> settingsProvider;

  /**
   * Supplies the ArticleActions value that get() passes to injectScreenContext.
   */
  private final Provider<ArticleActions> reportProvider;

  private final Provider<ArticleListManager> articleListManagerProvider;

  private final Provider<ArticleInteractor> interceptorProvider;

  private final Provider<CommentsInteractor> clickInterceptorProvider;

  /**
   * Supplies the AdsManager value, which get() passes to injectAdsManager.
   */
  private final Provider<AdsManager> adsConfigProvider;

  /**
   * Supplies the AdInterstitialManager value, which get() passes to injectAdInterstitialManager.
   */
  private final Provider<AdInterstitialManager> adsManagerProvider;

  private final Provider<CommentActions> commonProvider;

  /**
   * Supplies the EventBus value, which get() passes to injectEventBus.
   */
  private final Provider<EventBus> commentsProvider;

  /**
   * Supplies the HorizontalRecommendationController value, which get() passes to
   * injectHorizontalRecommendationController.
   */
  private final Provider<HorizontalRecommendationController> bookmarksProvider;

  /**
   * Stores the providers as given without calling or null-checking them, so a null provider fails
   * with a NullPointerException only when get() reaches it.
   */
  public ArticleDetailsViewModelFactory(Provider<AppExecutors> articleProvider,
      Provider<UserStorage> settingsProvider, Provider<ArticleActions> reportProvider,
      Provider<ArticleListManager> articleListManagerProvider,
      Provider<ArticleInteractor> interceptorProvider,
      Provider<CommentsInteractor> clickInterceptorProvider,
      Provider<AdsManager> adsConfigProvider,
      Provider<AdInterstitialManager> adsManagerProvider,
      Provider<CommentActions> commonProvider,
      Provider<EventBus> commentsProvider,
      Provider<HorizontalRecommendationController> bookmarksProvider) {
    this.articleProvider = articleProvider;
    this.settingsProvider = settingsProvider;
    this.reportProvider = reportProvider;
    this.articleListManagerProvider = articleListManagerProvider;
    this.interceptorProvider = interceptorProvider;
    this.clickInterceptorProvider = clickInterceptorProvider;
    this.adsConfigProvider = adsConfigProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.commonProvider = commonProvider;
    this.commentsProvider = commentsProvider;
    this.bookmarksProvider = bookmarksProvider;
  }

  @Override
  public ArticleDetailsViewModel get() {
    // Every call builds a new view model, and it has no dependencies until the setters below fill
    // its fields.
    ArticleDetailsViewModel instance = newInstance();
    // Base-class dependencies are set first, then the screen context, then the screen's own
    // members, and each provider is queried once per get().
    BaseViewModelMembersInjector.injectAppExecutors(instance, articleProvider.get());
    BaseViewModelMembersInjector.injectUserStorage(instance, settingsProvider.get());
    ScreenContextMembersInjector.injectScreenContext(instance, reportProvider.get());
    ArticleDetailsViewModelInjector.injectArticleListManager(instance, articleListManagerProvider.get());
    ArticleDetailsViewModelInjector.injectArticleInteractor(instance, interceptorProvider.get());
    ArticleDetailsViewModelInjector.injectCommentsInteractor(instance, clickInterceptorProvider.get());
    ArticleDetailsViewModelInjector.injectAdsManager(instance, adsConfigProvider.get());
    ArticleDetailsViewModelInjector.injectAdInterstitialManager(instance, adsManagerProvider.get());
    ArticleDetailsViewModelInjector.injectCommentActions(instance, commonProvider.get());
    ArticleDetailsViewModelInjector.injectEventBus(instance, commentsProvider.get());
    ArticleDetailsViewModelInjector.injectHorizontalRecommendationController(instance, bookmarksProvider.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static ArticleDetailsViewModelFactory create(Provider<AppExecutors> articleProvider,
      Provider<UserStorage> settingsProvider, Provider<ArticleActions> reportProvider,
      Provider<ArticleListManager> articleListManagerProvider,
      Provider<ArticleInteractor> interceptorProvider,
      Provider<CommentsInteractor> clickInterceptorProvider,
      Provider<AdsManager> adsConfigProvider,
      Provider<AdInterstitialManager> adsManagerProvider,
      Provider<CommentActions> commonProvider,
      Provider<EventBus> commentsProvider,
      Provider<HorizontalRecommendationController> bookmarksProvider) {
    return new ArticleDetailsViewModelFactory(articleProvider, settingsProvider, reportProvider, articleListManagerProvider, interceptorProvider, clickInterceptorProvider, adsConfigProvider, adsManagerProvider, commonProvider, commentsProvider, bookmarksProvider);
  }

  /**
   * Returns a bare instance with nothing injected, so a caller that uses it directly must set
   * every dependency itself.
   */
  public static ArticleDetailsViewModel newInstance() {
    return new ArticleDetailsViewModel();
  }
}
