/*
 * Creates a SearchArticleRepository from one ArticleInteractor, then sets mArticleInteractor from
 * a second provider of the same type using SearchScreenMembersInjector's setter.
 */
package com.caldarel.android.ui.screens.explore.list.search;

import com.caldarel.android.core.interceptor.ArticleInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchScreenFactory implements Factory<SearchArticleRepository> {
  @Override
  public SearchArticleRepository get() {
    // Two providers of the same type are read here. sessionProvider feeds the constructor and
    // fallbackSessionProvider is written afterwards, so mArticleInteractor holds the fallback
    // instance when get returns, whatever the constructor did with the first.
    SearchArticleRepository instance = newInstance(sessionProvider.get());
    SearchScreenMembersInjector.injectSession(instance, fallbackSessionProvider.get());
    return instance;
  }

  public SearchScreenFactory(Provider<ArticleInteractor> sessionProvider1,
      Provider<ArticleInteractor> fallbackSessionProvider1) {
    this.sessionProvider = sessionProvider1;
    this.fallbackSessionProvider = fallbackSessionProvider1;
  }

  public static SearchScreenFactory create(Provider<ArticleInteractor> sessionProvider1,
      Provider<ArticleInteractor> fallbackSessionProvider1) {
    return new SearchScreenFactory(sessionProvider1, fallbackSessionProvider1);
  }

  public static SearchArticleRepository newInstance(ArticleInteractor session) {
    return new SearchArticleRepository(session);
  }

  private final Provider<ArticleInteractor> sessionProvider;

  private final Provider<ArticleInteractor> fallbackSessionProvider;
}
