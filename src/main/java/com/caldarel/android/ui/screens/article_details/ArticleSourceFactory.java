/*
 * Builds a HorizontalRecommendationController around the ArticleInteractor that its single
 * provider returns. get() makes a new controller on every call, and newInstance does the same for
 * a given interactor.
 */
package com.caldarel.android.ui.screens.article_details;

import com.caldarel.android.core.interceptor.ArticleInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleSourceFactory implements Factory<HorizontalRecommendationController> {
    private final Provider<ArticleInteractor> interceptorProvider;

    public ArticleSourceFactory(Provider<ArticleInteractor> interceptorProvider) {
        this.interceptorProvider = interceptorProvider;
    }

    public static ArticleSourceFactory create(Provider<ArticleInteractor> interceptorProvider) {
        return new ArticleSourceFactory(interceptorProvider);
    }

    public static HorizontalRecommendationController newInstance(ArticleInteractor articleInteractor) {
        return new HorizontalRecommendationController(articleInteractor);
    }

    @Override
    public HorizontalRecommendationController get() {
        // The interactor is fetched from the provider at each call, so each controller gets
        // whatever instance that provider hands out.
        return newInstance(interceptorProvider.get());
    }
}
