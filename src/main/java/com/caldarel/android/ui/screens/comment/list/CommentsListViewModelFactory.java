/*
 * Builds CommentsListViewModel instances for Dagger from ten providers. Each get() creates the
 * view model with its no-arg constructor and sets AppExecutors and UserStorage through
 * BaseViewModelMembersInjector. It sets the ArticleActions value through
 * ScreenContextMembersInjector and hands the remaining seven values to
 * CommentsListViewModelMembersInjector. The constructor and create only keep the providers, so
 * nothing is resolved until get() runs.
 */
package com.caldarel.android.ui.screens.comment.list;

import app.article.ArticleActions;
import app.core.AppExecutors;
import app.core.managers.RemoteConfigManager;
import app.injection.BaseViewModelMembersInjector;
import app.storage2.UserStorage;
import com.caldarel.android.core.interceptor.CommentsInteractor;
import com.caldarel.android.core.interceptor.RequestInterceptor;
import com.caldarel.android.core.interceptor.TempMessageRepository;
import com.caldarel.android.core.interceptor.UserInteractor;
import com.caldarel.android.ui.screens.common.CommentActions;
import com.caldarel.android.ui.screens.common.ScreenContextMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentsListViewModelFactory implements Factory<CommentsListViewModel> {
  private final Provider<AppExecutors> articleProvider;

  /**
   * Feeds the base-class UserStorage through injectUserStorage.
   */
  private final Provider<UserStorage> settingsProvider;

  private final Provider<ArticleActions> commonProvider;

  /**
   * Supplies the CommentsInteractor, which injectAdsManager stores in commentInteractor.
   */
  private final Provider<CommentsInteractor> adsProvider;

  private final Provider<UserInteractor> bookmarksProvider;

  /**
   * A second UserStorage provider, separate from settingsProvider, whose value goes through
   * injectSettings into the userStorage2 field.
   */
  private final Provider<UserStorage> settingsProvider2;

  /**
   * Supplies the TempMessageRepository that injectReactions stores.
   */
  private final Provider<TempMessageRepository> reactionsProvider;

  /**
   * Supplies the RemoteConfigManager that injectListManager stores.
   */
  private final Provider<RemoteConfigManager> listManagerProvider;

  private final Provider<RequestInterceptor> interceptorProvider;

  /**
   * Supplies the CommentActions value, which injectCommonState stores as commentsViewModelHelper.
   */
  private final Provider<CommentActions> commonProvider2;

  public CommentsListViewModelFactory(Provider<AppExecutors> articleProvider,
      Provider<UserStorage> settingsProvider, Provider<ArticleActions> commonProvider,
      Provider<CommentsInteractor> adsProvider, Provider<UserInteractor> bookmarksProvider,
      Provider<UserStorage> settingsProvider2, Provider<TempMessageRepository> reactionsProvider,
      Provider<RemoteConfigManager> listManagerProvider,
      Provider<RequestInterceptor> interceptorProvider, Provider<CommentActions> commonProvider2) {
    this.articleProvider = articleProvider;
    this.settingsProvider = settingsProvider;
    this.commonProvider = commonProvider;
    this.adsProvider = adsProvider;
    this.bookmarksProvider = bookmarksProvider;
    this.settingsProvider2 = settingsProvider2;
    this.reactionsProvider = reactionsProvider;
    this.listManagerProvider = listManagerProvider;
    this.interceptorProvider = interceptorProvider;
    this.commonProvider2 = commonProvider2;
  }

  @Override
  public CommentsListViewModel get() {
    // Builds a new instance per call with one get() on each provider, so each of the two
    // UserStorage providers is also called once.
    CommentsListViewModel instance = newInstance();
    BaseViewModelMembersInjector.injectAppExecutors(instance, articleProvider.get());
    BaseViewModelMembersInjector.injectUserStorage(instance, settingsProvider.get());
    ScreenContextMembersInjector.injectScreenContext(instance, commonProvider.get());
    CommentsListViewModelMembersInjector.injectAdsManager(instance, adsProvider.get());
    CommentsListViewModelMembersInjector.injectBookmarks(instance, bookmarksProvider.get());
    CommentsListViewModelMembersInjector.injectSettings(instance, settingsProvider2.get());
    CommentsListViewModelMembersInjector.injectReactions(instance, reactionsProvider.get());
    CommentsListViewModelMembersInjector.injectListManager(instance, listManagerProvider.get());
    CommentsListViewModelMembersInjector.injectInterceptor(instance, interceptorProvider.get());
    CommentsListViewModelMembersInjector.injectCommonState(instance, commonProvider2.get());
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static CommentsListViewModelFactory create(Provider<AppExecutors> articleProvider,
      Provider<UserStorage> settingsProvider, Provider<ArticleActions> commonProvider,
      Provider<CommentsInteractor> adsProvider, Provider<UserInteractor> bookmarksProvider,
      Provider<UserStorage> settingsProvider2, Provider<TempMessageRepository> reactionsProvider,
      Provider<RemoteConfigManager> listManagerProvider,
      Provider<RequestInterceptor> interceptorProvider, Provider<CommentActions> commonProvider2) {
    return new CommentsListViewModelFactory(articleProvider, settingsProvider, commonProvider, adsProvider, bookmarksProvider, settingsProvider2, reactionsProvider, listManagerProvider, interceptorProvider, commonProvider2);
  }

  /**
   * Bare instance with no fields set.
   */
  public static CommentsListViewModel newInstance() {
    return new CommentsListViewModel();
  }
}
