/*
 * Builds an ArticleInteractor, a type that ApiInterceptorFactory and
 * NotificationInterceptorFactory take as an input. It constructs the object with no arguments,
 * then sets fourteen fields from fourteen providers through RootInterceptorMembersInjector. Its
 * inputs include a SettingsInteractor, the type TokenInterceptorFactory creates, along with the
 * API, several DAOs, storage and manager objects. Provider, setter and field names each follow
 * different schemes, so the reliable link is the type: match each provider's type to the setter
 * parameter of that type. A new instance comes back from every get().
 */
package com.caldarel.android.core.interceptor;

import app.api.ApiService;
import app.core.AppExecutors;
import com.caldarel.android.core.managers.AwardsManager;
import app.core.managers.ThemeManager;
import app.core.managers.TrendingNotificationManager;
import app.data.dao.ArticleDao;
import app.data.dao.OpenedArticleDao;
import app.data.dao.RubricDao;
import operations.OperationManager;
import app.storage.ArticleReadStorage;
import app.storage2.AppStorage;
import app.storage2.UserStorage;

import com.caldarel.android.ui.screens.article_details.ArticleCssProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootInterceptorFactory implements Factory<ArticleInteractor> {
  /**
   * ApiService for the api field.
   */
  private final Provider<ApiService> signerProvider;

  /**
   * ArticleReadStorage for the persistance field.
   */
  private final Provider<ArticleReadStorage> analyticsProvider;

  /**
   * ArticleCssProvider for the articleDetailsRouter field.
   */
  private final Provider<ArticleCssProvider> articleProvider;

  /**
   * AppStorage, stored in interactorCache.
   */
  private final Provider<AppStorage> settingsProvider;

  /**
   * UserStorage, stored in mUserStorage.
   */
  private final Provider<UserStorage> preferencesProvider;

  /**
   * ArticleDao for mArticleDao.
   */
  private final Provider<ArticleDao> loggerProvider;

  /**
   * RubricDao for rubricStorage.
   */
  private final Provider<RubricDao> tokenProvider;

  /**
   * OpenedArticleDao for mOpenedArticleDao.
   */
  private final Provider<OpenedArticleDao> sessionProvider;

  private final Provider<AppExecutors> networkProvider;

  /**
   * OperationManager for mOperationManager.
   */
  private final Provider<OperationManager> dataProvider;

  private final Provider<AwardsManager> cacheProvider;

  private final Provider<ThemeManager> userProvider;

  /**
   * SettingsInteractor for mSettingsInteractor.
   */
  private final Provider<SettingsInteractor> authInterceptorProvider;

  /**
   * TrendingNotificationManager for mInAppNotificationManager.
   */
  private final Provider<TrendingNotificationManager> storageProvider;

  public RootInterceptorFactory(Provider<ApiService> signerProvider,
      Provider<ArticleReadStorage> analyticsProvider, Provider<ArticleCssProvider> articleProvider,
      Provider<AppStorage> settingsProvider, Provider<UserStorage> preferencesProvider,
      Provider<ArticleDao> loggerProvider, Provider<RubricDao> tokenProvider,
      Provider<OpenedArticleDao> sessionProvider, Provider<AppExecutors> networkProvider,
      Provider<OperationManager> dataProvider, Provider<AwardsManager> cacheProvider,
      Provider<ThemeManager> userProvider,
      Provider<SettingsInteractor> authInterceptorProvider,
      Provider<TrendingNotificationManager> storageProvider) {
    this.signerProvider = signerProvider;
    this.analyticsProvider = analyticsProvider;
    this.articleProvider = articleProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.tokenProvider = tokenProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.dataProvider = dataProvider;
    this.cacheProvider = cacheProvider;
    this.userProvider = userProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ArticleInteractor get() {
    // Every field stays unset until its setter below runs, so ArticleInteractor's constructor
    // cannot depend on them; a provider that throws leaves this instance partly filled and
    // unreturned.
    ArticleInteractor instance = newInstance();
    RootInterceptorMembersInjector.injectSigner(instance, signerProvider.get());
    RootInterceptorMembersInjector.injectAnalytics(instance, analyticsProvider.get());
    RootInterceptorMembersInjector.injectArticle(instance, articleProvider.get());
    // settingsProvider's AppStorage goes through injectPreferences, and preferencesProvider's
    // UserStorage goes through injectFeature on the next line.
    RootInterceptorMembersInjector.injectPreferences(instance, settingsProvider.get());
    RootInterceptorMembersInjector.injectFeature(instance, preferencesProvider.get());
    RootInterceptorMembersInjector.injectSettings(instance, loggerProvider.get());
    RootInterceptorMembersInjector.injectAuth(instance, tokenProvider.get());
    RootInterceptorMembersInjector.injectSession(instance, sessionProvider.get());
    // networkProvider supplies AppExecutors (into mAppExecutors), cacheProvider the AwardsManager
    // (into favoritesRepository) and userProvider the ThemeManager (into mDarkModeManager).
    RootInterceptorMembersInjector.injectStorage(instance, networkProvider.get());
    RootInterceptorMembersInjector.injectData(instance, dataProvider.get());
    RootInterceptorMembersInjector.injectNetwork(instance, cacheProvider.get());
    RootInterceptorMembersInjector.injectCache(instance, userProvider.get());
    RootInterceptorMembersInjector.injectTokenInterceptor(instance, authInterceptorProvider.get());
    RootInterceptorMembersInjector.injectUser(instance, storageProvider.get());
    return instance;
  }

  /**
   * Same as calling the constructor; the fourteen arguments must keep this order.
   */
  public static RootInterceptorFactory create(Provider<ApiService> signerProvider,
      Provider<ArticleReadStorage> analyticsProvider, Provider<ArticleCssProvider> articleProvider,
      Provider<AppStorage> settingsProvider, Provider<UserStorage> preferencesProvider,
      Provider<ArticleDao> loggerProvider, Provider<RubricDao> tokenProvider,
      Provider<OpenedArticleDao> sessionProvider, Provider<AppExecutors> networkProvider,
      Provider<OperationManager> dataProvider, Provider<AwardsManager> cacheProvider,
      Provider<ThemeManager> userProvider,
      Provider<SettingsInteractor> authInterceptorProvider,
      Provider<TrendingNotificationManager> storageProvider) {
    return new RootInterceptorFactory(signerProvider, analyticsProvider, articleProvider, settingsProvider, preferencesProvider, loggerProvider, tokenProvider, sessionProvider, networkProvider, dataProvider, cacheProvider, userProvider, authInterceptorProvider, storageProvider);
  }

  /**
   * Gives an ArticleInteractor with all fourteen injectable fields unassigned.
   */
  public static ArticleInteractor newInstance() {
    return new ArticleInteractor();
  }
}
