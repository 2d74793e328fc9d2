/*
 * Fills eight fields of an ArticleDetailsViewModel, one static method per field: the interstitial
 * and ads managers, the article and comments interactors, the article list manager, the comment
 * actions, the event bus and the horizontal recommendation controller. Each method is a plain
 * field write, so the caller decides the order and which fields are set. Any field whose method is
 * never called keeps its default value. injectMembers throws UnsupportedOperationException, so the
 * static methods are the only working path.
 */
package com.caldarel.android.ui.screens.article_details;

import com.caldarel.android.core.interceptor.ArticleInteractor;
import com.caldarel.android.core.interceptor.CommentsInteractor;
import com.caldarel.android.core.managers.ads.AdInterstitialManager;
import com.caldarel.android.core.managers.ads.AdsManager;
import com.caldarel.android.ui.screens.common.CommentActions;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

public final class ArticleDetailsViewModelInjector implements MembersInjector<ArticleDetailsViewModel>{

    public ArticleDetailsViewModelInjector() { }

    // Members are injected through the static methods below.
    @Override
    public void injectMembers(ArticleDetailsViewModel instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectAdInterstitialManager(ArticleDetailsViewModel instance, AdInterstitialManager adInterstitialManager) {
        instance.adInterstitialManager = adInterstitialManager;
    }

    public static void injectAdsManager(ArticleDetailsViewModel instance, AdsManager adsManager) {
        instance.adsManager = adsManager;
    }

    public static void injectArticleInteractor(ArticleDetailsViewModel instance, ArticleInteractor articleInteractor) {
        instance.articleInteractor = articleInteractor;
    }

    public static void injectArticleListManager(ArticleDetailsViewModel instance, ArticleListManager articleListManager) {
        instance.articleListManager = articleListManager;
    }

    public static void injectCommentsInteractor(ArticleDetailsViewModel instance, CommentsInteractor commentsInteractor) {
        instance.commentsInteractor = commentsInteractor;
    }

    public static void injectCommentActions(ArticleDetailsViewModel instance, CommentActions commentActions) {
        instance.commentActions = commentActions;
    }

    public static void injectEventBus(ArticleDetailsViewModel instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * The controller is of the type that ArticleSourceFactory builds from an ArticleInteractor.
     */
    public static void injectHorizontalRecommendationController(ArticleDetailsViewModel instance, HorizontalRecommendationController horizontalRecommendationController) {
        instance.horizontalRecommendationController = horizontalRecommendationController;
    }
}
