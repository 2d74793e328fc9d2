/*
 * Fourteen static setters, one per ArticleInteractor dependency, each assigning one field of the
 * passed instance with no checks. RootInterceptorFactory.get calls every one of them right after
 * construction. Setter names such as injectNetwork, injectCache or injectAuth do not match the
 * types they take, so pick a setter by its parameter type. The fields it writes have to stay
 * reachable from this package.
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

import dagger.MembersInjector;

public final class RootInterceptorMembersInjector implements MembersInjector<ArticleInteractor> {
  /**
   * Always throws AbstractMethodError, so this object cannot act as a working MembersInjector for
   * ArticleInteractor.
   */
  @Override
  public void injectMembers(ArticleInteractor instance) {
    // Injection goes through the static methods only.
    throw new AbstractMethodError();
  }

  public static void injectSigner(ArticleInteractor instance, ApiService api) {
    instance.api = api;
  }

  public static void injectArticle(ArticleInteractor instance, ArticleCssProvider articleDetailsRouter) {
    instance.articleDetailsRouter = articleDetailsRouter;
  }

  public static void injectPreferences(ArticleInteractor instance, AppStorage interactorCache) {
    instance.interactorCache = interactorCache;
  }

  public static void injectFeature(ArticleInteractor instance, UserStorage userStorage) {
    instance.mUserStorage = userStorage;
  }

  public static void injectSettings(ArticleInteractor instance, ArticleDao articleDao) {
    instance.mArticleDao = articleDao;
  }

  /**
   * Receives the AppExecutors read from RootInterceptorFactory's networkProvider.
   */
  public static void injectStorage(ArticleInteractor instance, AppExecutors appExecutors) {
    instance.mAppExecutors = appExecutors;
  }

  public static void injectCache(ArticleInteractor instance, ThemeManager darkModeManager) {
    instance.mDarkModeManager = darkModeManager;
  }

  public static void injectSession(ArticleInteractor instance, OpenedArticleDao openedArticleDao) {
    instance.mOpenedArticleDao = openedArticleDao;
  }

  public static void injectData(ArticleInteractor instance, OperationManager operationManager) {
    instance.mOperationManager = operationManager;
  }

  /**
   * Called with the value from the factory's tokenProvider.
   */
  public static void injectAuth(ArticleInteractor instance, RubricDao rubricStorage) {
    instance.rubricStorage = rubricStorage;
  }

  /**
   * Receives the SettingsInteractor that the factory reads from authInterceptorProvider.
   */
  public static void injectTokenInterceptor(ArticleInteractor instance, SettingsInteractor settingsInteractor) {
    instance.mSettingsInteractor = settingsInteractor;
  }

  /**
   * Receives the TrendingNotificationManager from the factory's storageProvider.
   */
  public static void injectUser(ArticleInteractor instance, TrendingNotificationManager inAppNotificationManager) {
    instance.mInAppNotificationManager = inAppNotificationManager;
  }

  /**
   * The AwardsManager goes into favoritesRepository.
   */
  public static void injectNetwork(ArticleInteractor instance, AwardsManager favoritesRepository) {
    instance.favoritesRepository = favoritesRepository;
  }

  /**
   * Receives the ArticleReadStorage read from the factory's analyticsProvider.
   */
  public static void injectAnalytics(ArticleInteractor instance, ArticleReadStorage persistance) {
    instance.persistance = persistance;
  }
}
