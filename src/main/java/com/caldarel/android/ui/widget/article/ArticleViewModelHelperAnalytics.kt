/*
 * Sends one analytics event for an article, picking the Analytics call from the ArticleViewPlace
 * where the article was shown. Each of the six functions is a stateless `when` over that place and
 * makes exactly one call. Any place a function does not list falls through to its default call.
 * Callers choose the function by event kind, so one screen can land in a different bucket for each
 * kind.
 */
package com.caldarel.android.ui.widget.article

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.common.ArticleViewPlace

/**
 * Five places get their own content interaction call and five share the list call. Any other
 * place, such as MENTION or REPORT, gets defaultContentInteraction(article).
 */
fun logContentInteraction(article: Article, articlePlace: ArticleViewPlace) {
    when (articlePlace) {
        ArticleViewPlace.PROFILE_POSTS -> Analytics.ContentInteraction.profilePostsContentInteraction(article)
        ArticleViewPlace.FEED -> Analytics.ContentInteraction.feedContentInteraction(article)
        ArticleViewPlace.HASHTAG -> Analytics.ContentInteraction.hashtagContentInteraction(article)
        ArticleViewPlace.HASHTAG_NEWS -> Analytics.ContentInteraction.hashtagNewsContentInteraction(article)
        ArticleViewPlace.TRENDS -> Analytics.ContentInteraction.trendsContentInteraction(article)
        // The same five places make up the list bucket in logContentAction, logSocialEvent and
        // logSocialView. A place added here needs the same edit in those three to land in the list
        // bucket for every event kind.
        ArticleViewPlace.PROFILE_LIKES,
        ArticleViewPlace.SIMILAR,
        ArticleViewPlace.BOOKMARKS,
        ArticleViewPlace.BOOKMARKS_GRID,
        ArticleViewPlace.SEARCH -> Analytics.ContentInteraction.listContentInteraction(article)
        else -> Analytics.ContentInteraction.defaultContentInteraction(article)
    }
}

/**
 * This function has the most branches: fifteen places each get their own call and none are
 * grouped. Only PROFILE_POSTS, FEED, TRENDS, HASHTAG, PROFILE_LIKES and the default pass the
 * article. The other ten calls get nothing from it.
 */
fun logSocialInteraction(article: Article, articlePlace: ArticleViewPlace) {
    when (articlePlace) {
        ArticleViewPlace.PROFILE_POSTS -> Analytics.SocialInteraction.profilePostsSocialInteraction(article)
        ArticleViewPlace.FEED -> Analytics.SocialInteraction.feedSocialInteraction(article)
        // Example: for SEARCH, logContentInteraction calls listContentInteraction(article), while
        // this branch calls searchSocialInteraction() with no article. BOOKMARKS_GRID is not
        // listed here, so it falls to defaultSocialInteraction(article).
        ArticleViewPlace.SEARCH -> Analytics.SocialInteraction.searchSocialInteraction()
        ArticleViewPlace.MENTION -> Analytics.SocialInteraction.mentionSocialInteraction()
        ArticleViewPlace.TRENDS -> Analytics.SocialInteraction.trendsSocialInteraction(article)
        ArticleViewPlace.HASHTAG -> Analytics.SocialInteraction.hashtagSocialInteraction(article)
        ArticleViewPlace.PROFILE_LIKES -> Analytics.SocialInteraction.profileLikesSocialInteraction(article)
        ArticleViewPlace.REPORT -> Analytics.SocialInteraction.reportSocialInteraction()
        ArticleViewPlace.REPLY -> Analytics.SocialInteraction.replySocialInteraction()
        ArticleViewPlace.SIMILAR -> Analytics.SocialInteraction.similarSocialInteraction()
        ArticleViewPlace.BOOKMARKS -> Analytics.SocialInteraction.bookmarksSocialInteraction()
        ArticleViewPlace.NOTIFICATION -> Analytics.SocialInteraction.notificationSocialInteraction()
        ArticleViewPlace.COMMENT -> Analytics.SocialInteraction.commentSocialInteraction()
        ArticleViewPlace.HASHTAG_NEWS -> Analytics.SocialInteraction.hashtagNewsSocialInteraction()
        ArticleViewPlace.FEEDBACK -> Analytics.SocialInteraction.feedbackSocialInteraction()
        else -> Analytics.SocialInteraction.defaultSocialInteraction(article)
    }
}

/**
 * This uses the same grouping as logContentInteraction but routes to the matching content action
 * calls, and every branch passes the article.
 */
fun logContentAction(article: Article, articlePlace: ArticleViewPlace) {
    when (articlePlace) {
        ArticleViewPlace.PROFILE_POSTS -> Analytics.ContentInteraction.profilePostsContentAction(article)
        ArticleViewPlace.FEED -> Analytics.ContentInteraction.feedContentAction(article)
        ArticleViewPlace.HASHTAG -> Analytics.ContentInteraction.hashtagContentAction(article)
        ArticleViewPlace.HASHTAG_NEWS -> Analytics.ContentInteraction.hashtagNewsContentAction(article)
        ArticleViewPlace.TRENDS -> Analytics.ContentInteraction.trendsContentAction(article)
        ArticleViewPlace.PROFILE_LIKES,
        ArticleViewPlace.SIMILAR,
        ArticleViewPlace.BOOKMARKS,
        ArticleViewPlace.BOOKMARKS_GRID,
        ArticleViewPlace.SEARCH -> Analytics.ContentInteraction.listContentAction(article)
        else -> Analytics.ContentInteraction.defaultContentAction(article)
    }
}

/**
 * Only three places have their own social action call. HASHTAG, TRENDS, SEARCH and every other
 * place go to defaultSocialAction(article).
 */
fun logSocialAction(article: Article, articlePlace: ArticleViewPlace) {
    when (articlePlace) {
        ArticleViewPlace.PROFILE_LIKES -> Analytics.SocialInteraction.profileLikesSocialAction(article)
        ArticleViewPlace.PROFILE_POSTS -> Analytics.SocialInteraction.profilePostsSocialAction(article)
        ArticleViewPlace.FEED -> Analytics.SocialInteraction.feedSocialAction(article)
        else -> Analytics.SocialInteraction.defaultSocialAction(article)
    }
}

/**
 * This is grouped like logContentInteraction. For example, BOOKMARKS_GRID gives
 * listSocialEvent(article), while MENTION, not listed, gives defaultSocialEvent(article).
 */
fun logSocialEvent(article: Article, articlePlace: ArticleViewPlace) {
    when (articlePlace) {
        ArticleViewPlace.PROFILE_POSTS -> Analytics.SocialInteraction.profilePostsSocialEvent(article)
        ArticleViewPlace.FEED -> Analytics.SocialInteraction.feedSocialEvent(article)
        ArticleViewPlace.HASHTAG -> Analytics.SocialInteraction.hashtagSocialEvent(article)
        ArticleViewPlace.HASHTAG_NEWS -> Analytics.SocialInteraction.hashtagNewsSocialEvent(article)
        ArticleViewPlace.TRENDS -> Analytics.SocialInteraction.trendsSocialEvent(article)
        ArticleViewPlace.PROFILE_LIKES,
        ArticleViewPlace.SIMILAR,
        ArticleViewPlace.BOOKMARKS,
        ArticleViewPlace.BOOKMARKS_GRID,
        ArticleViewPlace.SEARCH -> Analytics.SocialInteraction.listSocialEvent(article)
        else -> Analytics.SocialInteraction.defaultSocialEvent(article)
    }
}

/**
 * This uses the same grouping as logSocialEvent with the social view calls. Unlike
 * logSocialInteraction, every branch passes the article.
 */
fun logSocialView(article: Article, articlePlace: ArticleViewPlace) {
    when (articlePlace) {
        ArticleViewPlace.PROFILE_POSTS -> Analytics.SocialInteraction.profilePostsSocialView(article)
        ArticleViewPlace.FEED -> Analytics.SocialInteraction.feedSocialView(article)
        ArticleViewPlace.HASHTAG -> Analytics.SocialInteraction.hashtagSocialView(article)
        ArticleViewPlace.HASHTAG_NEWS -> Analytics.SocialInteraction.hashtagNewsSocialView(article)
        ArticleViewPlace.TRENDS -> Analytics.SocialInteraction.trendsSocialView(article)
        ArticleViewPlace.PROFILE_LIKES,
        ArticleViewPlace.SIMILAR,
        ArticleViewPlace.BOOKMARKS,
        ArticleViewPlace.BOOKMARKS_GRID,
        ArticleViewPlace.SEARCH -> Analytics.SocialInteraction.listSocialView(article)
        else -> Analytics.SocialInteraction.defaultSocialView(article)
    }
}
