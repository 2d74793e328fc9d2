/*
 * Picks one analytics event for a user action on an article, based on the ArticleViewPlace the
 * article was shown in, and fires it through Analytics. Each public method is a single when over
 * the place. Named places get their own event, and every other place falls through to the else
 * branch's preview event. The object holds no state, so its methods can be called in any order by
 * any caller that has an Article and its place.
 */
package app.article

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ArticleViewPlace

/**
 * Tracks article actions with the place the article was shown in.
 */
object ArticlePlaceTracker {

    /**
     * Records an add-favorite event, with separate events for details top and bottom,
     * recommendations, notification recommendations and the not-found place. For example,
     * MY_BOOKMARKS_RECOM lands in the grouped profile branch and reports
     * trackAddFavoriteProfileRecommended(article), while SEARCH matches no branch and reports
     * trackAddFavoriteArticlePreview(article).
     */
    fun trackContentView(article: Article, articlePlace: ArticleViewPlace) {
        when (articlePlace) {
            ArticleViewPlace.DETAILS_TOP ->
                Analytics.ContentInteraction.trackAddFavoriteArticleTop(article)
            ArticleViewPlace.DETAILS_BOTTOM ->
                Analytics.ContentInteraction.trackAddFavoriteArticleBottom(article)
            ArticleViewPlace.RECOMMENDATION ->
                Analytics.ContentInteraction.trackAddFavoriteArticleRecommended(article)
            ArticleViewPlace.NOTIFICATIONS_RECOM ->
                Analytics.ContentInteraction.trackAddFavoriteNotifRecommended(article)
            ArticleViewPlace.ARTICLE_NOT_FOUND ->
                Analytics.ContentInteraction.trackAddFavoriteArticleDeleted(article)
            // These five profile recommendation places all lead to the same call, so the report
            // does not tell them apart.
            ArticleViewPlace.MY_COMMENTS_RECOM,
            ArticleViewPlace.MY_BOOKMARKS_RECOM,
            ArticleViewPlace.MY_LIKES_RECOM,
            ArticleViewPlace.OTHER_COMMENTS_RECOM,
            ArticleViewPlace.OTHER_LIKES_RECOM ->
                Analytics.ContentInteraction.trackAddFavoriteProfileRecommended(article)
            else ->
                Analytics.ContentInteraction.trackAddFavoriteArticlePreview(article)
        }
    }

    /**
     * Records a comment-opened or comment-preview event. This method splits places more finely
     * than the others: each profile, likes, bookmarks and search place gets its own event instead
     * of a shared group.
     */
    fun trackSocialAction(article: Article, articlePlace: ArticleViewPlace) {
        when (articlePlace) {
            ArticleViewPlace.DETAILS_TOP ->
                Analytics.SocialInteraction.trackCommentsOpenedArticleTop(article)
            ArticleViewPlace.DETAILS_BOTTOM ->
                Analytics.SocialInteraction.trackCommentsOpenedArticleBottom(article)
            ArticleViewPlace.RECOMMENDATION ->
                Analytics.SocialInteraction.trackCommentPreviewArticleRecommend(article)
            ArticleViewPlace.NOTIFICATIONS_RECOM ->
                Analytics.SocialInteraction.trackCommentPreviewArticleNotif(article)
            ArticleViewPlace.ARTICLE_NOT_FOUND ->
                Analytics.SocialInteraction.trackCommentPreviewArticleDeleted(article)
            // From here down to OTHER_LIKES the calls take no argument, so the article is not
            // passed for these places. The details, recommendation and not-found branches above
            // and the else fallback do pass it. For example, MY_LIKES reports
            // trackCommentPreviewLikes() and MY_LIKES_RECOM reports
            // trackCommentPreviewLikesRecommend().
            ArticleViewPlace.MY_COMMENTS_RECOM ->
                Analytics.SocialInteraction.trackCommentPreviewProfileRecommend()
            ArticleViewPlace.MY_BOOKMARKS_RECOM ->
                Analytics.SocialInteraction.trackCommentPreviewFavouritesRecommend()
            ArticleViewPlace.MY_LIKES_RECOM ->
                Analytics.SocialInteraction.trackCommentPreviewLikesRecommend()
            ArticleViewPlace.OTHER_COMMENTS_RECOM ->
                Analytics.SocialInteraction.trackCommentPreviewProfileOtherRecommend()
            ArticleViewPlace.OTHER_LIKES_RECOM ->
                Analytics.SocialInteraction.trackCommentPreviewProfileOtherLikesRecommend()
            ArticleViewPlace.SEARCH ->
                Analytics.SocialInteraction.trackCommentPreviewSearchResults()
            ArticleViewPlace.SEARCH_RECOM ->
                Analytics.SocialInteraction.trackCommentPreviewSearchResultsRecommend()
            ArticleViewPlace.MY_LIKES ->
                Analytics.SocialInteraction.trackCommentPreviewLikes()
            ArticleViewPlace.MY_BOOKMARKS ->
                Analytics.SocialInteraction.trackCommentPreviewFavourites()
            ArticleViewPlace.OTHER_LIKES ->
                Analytics.SocialInteraction.trackCommentPreviewProfileOtherLikes()
            else ->
                Analytics.SocialInteraction.trackCommentPreview(article)
        }
    }

    /**
     * Records a remove-favorite event, branching on exactly the same places as trackContentView,
     * so every add-favorite place has a matching remove-favorite call. A new place added to one of
     * the two methods needs the same branch in the other to keep the events paired.
     */
    fun trackContentShare(article: Article, articlePlace: ArticleViewPlace) {
        when (articlePlace) {
            ArticleViewPlace.DETAILS_TOP ->
                Analytics.ContentInteraction.trackRemoveFavoriteArticleTop(article)
            ArticleViewPlace.DETAILS_BOTTOM ->
                Analytics.ContentInteraction.trackRemoveFavoriteArticleBottom(article)
            ArticleViewPlace.RECOMMENDATION ->
                Analytics.ContentInteraction.trackRemoveFavoriteArticleRecommended(article)
            ArticleViewPlace.NOTIFICATIONS_RECOM ->
                Analytics.ContentInteraction.trackRemoveFavoriteNotifRecommended(article)
            ArticleViewPlace.ARTICLE_NOT_FOUND ->
                Analytics.ContentInteraction.trackRemoveFavoriteArticleDeleted(article)
            ArticleViewPlace.MY_COMMENTS_RECOM,
            ArticleViewPlace.MY_BOOKMARKS_RECOM,
            ArticleViewPlace.MY_LIKES_RECOM,
            ArticleViewPlace.OTHER_COMMENTS_RECOM,
            ArticleViewPlace.OTHER_LIKES_RECOM ->
                Analytics.ContentInteraction.trackRemoveFavoriteProfileRecommended(article)
            else ->
                Analytics.ContentInteraction.trackRemoveFavoriteArticlePreview(article)
        }
    }

    /**
     * Records a share event with only three named places: DETAILS_TOP, DETAILS_BOTTOM and
     * ARTICLE_NOT_FOUND. Recommendation, notification and profile places all fall to
     * trackShareArticlePreview(article).
     */
    fun trackSocialComment(article: Article, articlePlace: ArticleViewPlace) {
        when (articlePlace) {
            ArticleViewPlace.DETAILS_TOP ->
                Analytics.SocialInteraction.trackShareArticleTop(article)
            ArticleViewPlace.DETAILS_BOTTOM ->
                Analytics.SocialInteraction.trackShareArticleBottom(article)
            ArticleViewPlace.ARTICLE_NOT_FOUND ->
                Analytics.SocialInteraction.trackShareArticleDeleted(article)
            else ->
                Analytics.SocialInteraction.trackShareArticlePreview(article)
        }
    }

    /**
     * Records a dislike event, branching on the same places as the favorite methods, with the five
     * profile recommendation places sharing trackDislikeProfileRecommended(article).
     */
    fun trackSocialLike(article: Article, articlePlace: ArticleViewPlace) {
        when (articlePlace) {
            ArticleViewPlace.DETAILS_TOP ->
                Analytics.SocialInteraction.trackDislikeArticleTop(article)
            ArticleViewPlace.DETAILS_BOTTOM ->
                Analytics.SocialInteraction.trackDislikeArticleBottom(article)
            ArticleViewPlace.RECOMMENDATION ->
                Analytics.SocialInteraction.trackDislikeArticleRecommended(article)
            ArticleViewPlace.NOTIFICATIONS_RECOM ->
                Analytics.SocialInteraction.trackDislikeNotifRecommended(article)
            ArticleViewPlace.ARTICLE_NOT_FOUND ->
                Analytics.SocialInteraction.trackDislikeArticleDeleted(article)
            ArticleViewPlace.MY_COMMENTS_RECOM,
            ArticleViewPlace.MY_BOOKMARKS_RECOM,
            ArticleViewPlace.MY_LIKES_RECOM,
            ArticleViewPlace.OTHER_COMMENTS_RECOM,
            ArticleViewPlace.OTHER_LIKES_RECOM ->
                Analytics.SocialInteraction.trackDislikeProfileRecommended(article)
            else ->
                Analytics.SocialInteraction.trackDislikeArticlePreview(article)
        }
    }

    /**
     * Records a like event with the same place grouping as trackSocialLike. For example,
     * NOTIFICATIONS_RECOM reports trackLikeNotifRecommended(article), and SEARCH falls back to
     * trackLikeArticlePreview(article).
     */
    fun trackSocialShare(article: Article, articlePlace: ArticleViewPlace) {
        when (articlePlace) {
            ArticleViewPlace.DETAILS_TOP ->
                Analytics.SocialInteraction.trackLikeArticleTop(article)
            ArticleViewPlace.DETAILS_BOTTOM ->
                Analytics.SocialInteraction.trackLikeArticleBottom(article)
            ArticleViewPlace.RECOMMENDATION ->
                Analytics.SocialInteraction.trackLikeArticleRecommended(article)
            ArticleViewPlace.NOTIFICATIONS_RECOM ->
                Analytics.SocialInteraction.trackLikeNotifRecommended(article)
            ArticleViewPlace.ARTICLE_NOT_FOUND ->
                Analytics.SocialInteraction.trackLikeArticleDeleted(article)
            ArticleViewPlace.MY_COMMENTS_RECOM,
            ArticleViewPlace.MY_BOOKMARKS_RECOM,
            ArticleViewPlace.MY_LIKES_RECOM,
            ArticleViewPlace.OTHER_COMMENTS_RECOM,
            ArticleViewPlace.OTHER_LIKES_RECOM ->
                Analytics.SocialInteraction.trackLikeContentProfileRecommended(article)
            else ->
                Analytics.SocialInteraction.trackLikeArticlePreview(article)
        }
    }
}
