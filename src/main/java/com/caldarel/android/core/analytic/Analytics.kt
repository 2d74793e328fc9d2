/*
 * Events flow one way. A group member names its action and passes key and value pairs; Group.event
 * drops the pairs whose value is null, adds the group's category and calls track, and track hands
 * the same name and map to each tracker in list order. Nesting one group object inside another
 * adds nothing to the name, because each object has only its own category string. Article events
 * go through articleEvent, which puts the article's id and label ahead of any extra pairs.
 * trackScreen is the one member that skips all of this.
 */
package com.caldarel.android.core.analytic

import android.app.Application
import android.content.res.Resources
import analytics.AnalyticsLogger
import analytics.ScreenTracker
import analytics.Tracker
import app.analytics.AmplitudeTracker
import app.analytics.GoogleAnalyticsTracker
import app.core.managers.AppsFlyerTracker
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.core.model.User
import com.caldarel.android.notification.PushType
import com.caldarel.android.quizzes.data.model.QuizResultModel
import com.caldarel.android.quizzes.data.model.QuizResultType
import com.caldarel.android.ui.common.FeedScreen
import com.caldarel.android.ui.common.Screen
import com.caldarel.android.ui.screens.article_details.models.Block

/**
 * The app's analytics events. Every member records one event through [track]: its name is the
 * group's category and the member's action, joined by "_", and its parameters are the values the
 * member was given. The trackers then send it on to their services.
 */
object Analytics {

    /**
     * These two are kept as fields, not only in the list, because start must reach them to hand
     * them the application.
     */
    private val googleAnalytics = GoogleAnalyticsTracker()
    private val amplitude = AmplitudeTracker()

    /**
     * Every event reaches these in this order. An exception thrown by one tracker skips the
     * trackers after it.
     */
    private val trackers: List<Tracker> = listOf(AnalyticsLogger, googleAnalytics, amplitude, AppsFlyerTracker)

    /**
     * Starts the trackers that need the application; until then they leave events out.
     */
    fun start(app: Application) {
        // Only the two trackers built here are started; the logger and the remaining tracker in
        // the list get no call here.
        googleAnalytics.start(app)
        amplitude.start(app)
    }

    /**
     * Each tracker receives the identical name and parameter map. The name is not checked here, so
     * any string passes.
     */
    internal fun track(name: String, params: Map<String, Any>) {
        trackers.forEach { it.trackEvent(name, params) }
    }

    /**
     * Goes to ScreenTracker alone, named by the screen's toString, and never through track or the
     * trackers list.
     */
    fun trackScreen(screen: Screen) = ScreenTracker.trackScreen(screen.toString())

    /**
     * Returns the article's own label and records no event.
     */
    fun labelOf(article: Article): AnalyticsLabel = article.analyticsLabel

    /**
     * How an article or quiz is named in events: its id, and a text with the id and its link.
     */
    class AnalyticsLabel(val id: String, val value: String)

    /**
     * A group of events sharing one category.
     */
    abstract class Group(private val category: String) {
        protected fun event(action: String, vararg params: Pair<String, Any?>) {
            // LinkedHashMap keeps the pairs in the order given, so trackers iterating the map see
            // id and label before any extras.
            val values = LinkedHashMap<String, Any>()
            // Null values are left out, so an absent article adds no id or label key at all. A
            // repeated key keeps its last value.
            for ((key, value) in params) if (value != null) values[key] = value
            // For example, the category auth and the action signin_email give the name
            // auth_signin_email.
            track("${category}_$action", values)
        }

        /**
         * With a null article, both id and label are null and dropped, yet the event is still sent
         * with the extra pairs. For example, trackPostScroll25(null) sends content_post_scroll
         * with only percent 25.
         */
        protected fun articleEvent(action: String, article: Article?, vararg params: Pair<String, Any?>) =
            event(action, "id" to article?.id, "label" to article?.analyticsLabel?.value, *params)
    }

    /**
     * These record app_review_feed_click and its siblings. CtaAnalytics has members with similar
     * names whose events start with cta_ instead.
     */
    object AppReview : Group("app_review") {
        fun trackFeedAppReviewClick() = event("feed_click")
        fun trackFeedAppReviewGood() = event("feed_good")
        fun trackFeedAppReviewNotNow() = event("feed_not_now")
    }

    object AuthAnalytics : Group("auth") {
        fun trackSigninEmail() = event("signin_email")
    }

    /**
     * Most members pass the article to articleEvent, so their events carry its id and label, and
     * the action names the place. For example, feedContentAction records content_action_feed.
     */
    object ContentInteraction : Group("content") {

        /**
         * Only the constant's name is sent, as the feed value of trackArticleFeedClick.
         */
        enum class MainFeedType { Featured, New }

        /**
         * Its own category produces names such as quiz_content_scroll. Its ids are quiz uuids sent
         * as strings, where the article members below send long ids.
         */
        object QuizAnalytics : Group("quiz_content") {
            fun trackNorreRenScroll(position: Int) = event("scroll", "position" to position)
            fun trackQuizRecommendBottomClick(position: Int, uuid: String) =
                event("recommend_bottom_click", "position" to position, "id" to uuid)
            fun trackQuizRecommendBottomImpression(position: Int, uuid: String) =
                event("recommend_bottom_impression", "position" to position, "id" to uuid)
            /**
             * The result type is sent as its enum constant's name.
             */
            fun trackQuizSummaryShown(type: QuizResultType, uuid: String) =
                event("summary_shown", "type" to type.name, "id" to uuid)
        }

        fun authorShown(article: Article) = articleEvent("author_shown", article)
        fun defaultContentAction(article: Article) = articleEvent("action_default", article)
        fun defaultContentInteraction(article: Article) = articleEvent("interaction_default", article)
        fun feedContentAction(article: Article) = articleEvent("action_feed", article)
        fun feedContentInteraction(article: Article) = articleEvent("interaction_feed", article)
        fun hashtagContentAction(article: Article) = articleEvent("action_hashtag", article)
        fun hashtagContentInteraction(article: Article) = articleEvent("interaction_hashtag", article)
        fun hashtagNewsContentAction(article: Article) = articleEvent("action_hashtag_news", article)
        fun hashtagNewsContentInteraction(article: Article) = articleEvent("interaction_hashtag_news", article)
        fun listContentAction(article: Article) = articleEvent("action_list", article)
        fun listContentInteraction(article: Article) = articleEvent("interaction_list", article)
        fun profilePostsContentAction(article: Article) = articleEvent("action_profile_posts", article)
        fun profilePostsContentInteraction(article: Article) = articleEvent("interaction_profile_posts", article)
        fun trendsContentAction(article: Article) = articleEvent("action_trends", article)
        fun trendsContentInteraction(article: Article) = articleEvent("interaction_trends", article)
        fun onToolbarNavigationClick() = event("toolbar_navigation_click")

        /**
         * Each favorite place has an add member and a remove member with the same suffix, for
         * example content_favorite_add_article_top and content_favorite_remove_article_top.
         */
        fun trackAddFavoriteArticleBottom(article: Article) = articleEvent("favorite_add_article_bottom", article)
        fun trackAddFavoriteArticleDeleted(article: Article) = articleEvent("favorite_add_article_deleted", article)
        fun trackAddFavoriteArticleHeader(article: Article) = articleEvent("favorite_add_article_header", article)
        fun trackAddFavoriteArticlePreview(article: Article) = articleEvent("favorite_add_article_preview", article)
        fun trackAddFavoriteArticleRecommended(article: Article) = articleEvent("favorite_add_article_recommended", article)
        fun trackAddFavoriteArticleTop(article: Article) = articleEvent("favorite_add_article_top", article)
        fun trackAddFavoriteNotifRecommended(article: Article) = articleEvent("favorite_add_notif_recommended", article)
        fun trackAddFavoriteProfileRecommended(article: Article) = articleEvent("favorite_add_profile_recommended", article)
        fun trackRemoveFavoriteArticleBottom(article: Article) = articleEvent("favorite_remove_article_bottom", article)
        fun trackRemoveFavoriteArticleDeleted(article: Article) = articleEvent("favorite_remove_article_deleted", article)
        fun trackRemoveFavoriteArticleHeader(article: Article) = articleEvent("favorite_remove_article_header", article)
        fun trackRemoveFavoriteArticlePreview(article: Article) = articleEvent("favorite_remove_article_preview", article)
        fun trackRemoveFavoriteArticleRecommended(article: Article) = articleEvent("favorite_remove_article_recommended", article)
        fun trackRemoveFavoriteArticleTop(article: Article) = articleEvent("favorite_remove_article_top", article)
        fun trackRemoveFavoriteNotifRecommended(article: Article) = articleEvent("favorite_remove_notif_recommended", article)
        fun trackRemoveFavoriteProfileRecommended(article: Article) = articleEvent("favorite_remove_profile_recommended", article)

        /**
         * The four shop members all send one event, content_shop_opened, told apart only by the
         * shop value.
         */
        fun trackAliexpressOpened() = event("shop_opened", "shop" to "aliexpress")
        fun trackAmazonOpened() = event("shop_opened", "shop" to "amazon")
        fun trackEbayOpened() = event("shop_opened", "shop" to "ebay")
        fun trackOtherShopOpened() = event("shop_opened", "shop" to "other")

        @JvmStatic
        fun trackArticleFeedClick(type: MainFeedType, position: Int, articleId: Long) =
            event("feed_click", "feed" to type.name, "position" to position, "id" to articleId)
        fun trackBackClick() = event("back_click")
        fun trackContentClosed(article: Article) = articleEvent("closed", article)
        fun trackContentClosedAppHeader() = event("closed_app_header")
        fun trackContentClosedSystem() = event("closed_system")
        /**
         * Only an id is sent, because no Article is passed.
         */
        fun trackContentDeleted(articleId: Long) = event("deleted", "id" to articleId)
        fun trackContentSwipedNext() = event("swiped_next")
        fun trackContentSwipedPrevious() = event("swiped_previous")
        /**
         * The link and the block id are sent as url and block.
         */
        fun trackCopyrightClick(url: String, blockId: Int) = event("copyright_click", "url" to url, "block" to blockId)
        fun trackDisplayStatus() = event("display_status")
        fun trackHorizontalRecommendationClick() = event("horizontal_recommendation_click")
        fun trackHorizontalRecommendationsClose() = event("horizontal_recommendations_close")
        /**
         * The four scroll depths share the action post_scroll and differ only in percent. They
         * accept a null article, in which case only percent is sent.
         */
        fun trackPostScroll25(article: Article?) = articleEvent("post_scroll", article, "percent" to 25)
        fun trackPostScroll50(article: Article?) = articleEvent("post_scroll", article, "percent" to 50)
        fun trackPostScroll75(article: Article?) = articleEvent("post_scroll", article, "percent" to 75)
        fun trackPostScroll100(article: Article?) = articleEvent("post_scroll", article, "percent" to 100)
        /**
         * Also static for Java; the position and id are sent in that order.
         */
        @JvmStatic
        fun trackRecommendBottomClick(position: Int, articleId: Long) =
            event("recommend_bottom_click", "position" to position, "id" to articleId)
        fun trackRecommendBottomImpression(position: Int, articleId: Long) =
            event("recommend_bottom_impression", "position" to position, "id" to articleId)
        /**
         * The scrollback members carry no parameters beyond their action names.
         */
        fun trackRecommendScrollbackBack() = event("recommend_scrollback_back")
        fun trackRecommendScrollbackError() = event("recommend_scrollback_error")
        fun trackRecommendScrollbackForward() = event("recommend_scrollback_forward")
        fun trackRecommendScrollbackShown() = event("recommend_scrollback_shown")
        fun trackSwitchOff() = event("switch_off")
        fun trackSwitchOn() = event("switch_on")
    }

    /**
     * Its own members write cta_ names. The two nested objects have their own categories, cta_quiz
     * and cta_subscription, so the outer name never appears in their events.
     */
    object CtaAnalytics : Group("cta") {

        /**
         * trackNorreRenResultsClick is the only member here with a parameter, the quiz uuid sent
         * as id.
         */
        object LanleLinAnalytics : Group("cta_quiz") {
            fun trackNorreRenResultsClick(uuid: String) = event("results_click", "id" to uuid)
            fun trackQuizResultNextClick() = event("result_next_click")
            fun trackQuizResultNextShown() = event("result_next_shown")
            fun trackQuizResultTryAgainClick() = event("result_try_again_click")
            fun trackQuizResultTryAgainShown() = event("result_try_again_shown")
            fun trackQuizTryItClick() = event("try_it_click")
            fun trackQuizTryItShown() = event("try_it_shown")
        }

        /**
         * Every member sends a bare action. For example, trackSubscriptionError records
         * cta_subscription_error.
         */
        object PaidSubscriptionAnalytics : Group("cta_subscription") {
            fun trackCtaClosed() = event("closed")
            fun trackOtherOptionsClosed() = event("other_options_closed")
            fun trackOtherOptionsShown() = event("other_options_shown")
            fun trackPaidClick() = event("paid_click")
            fun trackPaymentSuccess() = event("payment_success")
            fun trackSettingsShown() = event("settings_shown")
            fun trackSubscribedClosed() = event("subscribed_closed")
            fun trackSubscriptionError() = event("error")
            fun trackTryAgainClick() = event("try_again_click")
        }

        /**
         * The trailing underscores belong to the Kotlin names only; the actions sent have none.
         */
        fun trackCategoriesOnboardingClosed_() = event("categories_onboarding_closed")
        /**
         * Rubric titles are joined with Kotlin's default separator, a comma and a space, so titles
         * A and B send "A, B".
         */
        fun trackCategoriesOnboardingSelected_(rubrics: List<Rubric>) =
            event("categories_onboarding_selected", "rubrics" to rubrics.joinToString { it.title })
        fun trackCategoriesOnboardingShown_() = event("categories_onboarding_shown")
        fun trackFeaturedFeedSettingsClosed_() = event("featured_settings_closed")
        fun trackFeaturedFeedSettingsSelected_(rubrics: List<Rubric>) =
            event("featured_settings_selected", "rubrics" to rubrics.joinToString { it.title })
        fun trackFeaturedFeedSettingsShown_() = event("featured_settings_shown")
        /**
         * These use the same wording as AppReview's members but record cta_feed_app_review_good
         * and its siblings, which are separate events.
         */
        fun trackFeedAppReviewGood() = event("feed_app_review_good")
        fun trackFeedAppReviewNotNow() = event("feed_app_review_not_now")
        fun trackFeedAppReviewShown() = event("feed_app_review_shown")
        fun trackFeedDarkThemeClick() = event("feed_dark_theme_click")
        fun trackFeedDarkThemeCtaShown() = event("feed_dark_theme_shown")
        fun trackFeedNotificationsClick() = event("feed_notifications_click")
        fun trackFeedNotificationsShown() = event("feed_notifications_shown")
        fun trackPopupDeprecatedClick() = event("popup_deprecated_click")
        fun trackPopupDeprecatedShown() = event("popup_deprecated_shown")
        fun trackPushesUnauthorisedClick() = event("pushes_unauthorised_click")
        fun trackPushesUnauthorisedClose() = event("pushes_unauthorised_close")
        fun trackPushesUnauthorisedError() = event("pushes_unauthorised_error")
        fun trackPushesUnauthorisedShown() = event("pushes_unauthorised_shown")
    }

    /**
     * Sends external_link_opened with host and url. InnerLinks sends the same pairs as
     * inner_link_opened.
     */
    object ExternalLinks : Group("external_link") {
        fun trackExternalLink(host: String, link: String) = event("opened", "host" to host, "url" to link)
    }

    object InnerLinks : Group("inner_link") {
        fun trackInnerLink(host: String, link: String) = event("opened", "host" to host, "url" to link)
    }

    /**
     * Records feed_screen_notifications and its siblings with no parameters.
     */
    object FeedAnalytics : Group("feed_screen") {
        fun trackNotificationRepliesScreen() = event("notification_replies")
        fun trackNotificationsScreen() = event("notifications")
        fun trackSubscribeScreen() = event("subscribe")
        fun trackUnsubscribeScreen() = event("unsubscribe")
    }

    object GamesAnalytics : Group("game") {
        /**
         * The game link goes in as url after the article's id and label.
         */
        fun trackGamePlay(article: Article, link: String) = articleEvent("play", article, "url" to link)
    }

    object ProfileAnalytics : Group("profile") {
        fun trackNameChanged() = event("name_changed")
    }

    /**
     * Most push events carry no data. The three that take a PushType send its constant name as
     * type, and the group swipe also sends count as given.
     */
    object Push : Group("push") {
        fun logInAppNotificationShown() = event("in_app_shown")
        fun trackCtaFeedHid() = event("cta_feed_hid")
        fun trackDialogClose() = event("dialog_close")
        fun trackDialogShown() = event("dialog_shown")
        fun trackNewCommentDelivered() = event("new_comment_delivered")
        fun trackNewCommentOpened() = event("new_comment_opened")
        fun trackNewCommentShown() = event("new_comment_shown")
        fun trackNewContentAppOpened() = event("new_content_app_opened")
        fun trackNewContentDelivered() = event("new_content_delivered")
        fun trackNewContentOpened() = event("new_content_opened")
        fun trackNewContentShown() = event("new_content_shown")
        fun trackNewReplyDelivered() = event("new_reply_delivered")
        fun trackNewReplyOpened() = event("new_reply_opened")
        fun trackNewReplyShown() = event("new_reply_shown")
        fun trackNotificationsDisabled() = event("notifications_disabled")
        fun trackNotificationsEnabled() = event("notifications_enabled")
        fun trackOsPermissionAsked() = event("os_permission_asked")
        fun trackOsPermissionDenied() = event("os_permission_denied")
        fun trackOsPermissionGranted() = event("os_permission_granted")
        fun trackPushBlocked(type: PushType) = event("blocked", "type" to type.name)
        fun trackPushSwipedOut(type: PushType) = event("swiped_out", "type" to type.name)
        fun trackPushSwipedOutGroup(type: PushType, count: Int) = event("swiped_out_group", "type" to type.name, "count" to count)
        fun trackSettingsClick() = event("settings_click")
        fun trackStatusActive() = event("status_active")
        fun trackStatusInactive() = event("status_inactive")
        fun trackSummaryDelivered() = event("summary_delivered")
        fun trackSummaryOpened() = event("summary_opened")
        fun trackSummaryShown() = event("summary_shown")
        fun trackTrendyArticleOpened() = event("trendy_article_opened")
        fun trackTrendyArticleShown() = event("trendy_article_shown")
    }

    /**
     * These go through track like any other event, unlike Analytics.trackScreen; for example,
     * trackQuizResultScreen records screen_quiz_result.
     */
    object ScreenAnalytics : Group("screen") {
        fun trackArticleScreen() = event("article")
        fun trackCommentsScreen() = event("comments")
        fun trackExploreScreen() = event("explore")
        fun trackExploreSearchScreen() = event("explore_search")
        fun trackFavoritesScreen() = event("favorites")
        fun trackOtherProfileScreen() = event("other_profile")
        fun trackProfileScreen() = event("profile")
        fun trackProfileSettingsScreen() = event("profile_settings")
        fun trackQuizResultScreen() = event("quiz_result")
        fun trackQuizzesScreen() = event("quizzes")
        /**
         * The rubric's title is its only parameter.
         */
        fun trackRubricScreen(title: String) = event("rubric", "title" to title)
    }

    /**
     * A separate category whose two events are explore_screen_explore and explore_screen_search.
     */
    object Screens : Group("explore_screen") {
        fun explore() = event("explore")
        fun search() = event("search")
    }

    object SocialInteraction : Group("social") {

        /**
         * Each constant is sent by name as the social value, so renaming a constant changes that
         * value in every share event.
         */
        enum class Social { Copylink, Facebook, Odnoklassniki, Pinterest, Telegram, Twitter, Vkontakte, WhatsApp }

        object ShareQuizAnalytics : Group("quiz_share") {
            /**
             * Builds id and label from the quiz result by hand, because articleEvent takes only an
             * Article. The event is quiz_share_bottom.
             */
            fun trackShareQuizBottom(result: QuizResultModel, social: Social) =
                event("bottom", "social" to social.name, "id" to result.uuid, "label" to result.analyticsLabel.value)
        }

        /**
         * Interaction members without an article send only their action name.
         */
        fun bookmarksSocialInteraction() = event("interaction_bookmarks")
        fun commentSocialInteraction() = event("interaction_comment")
        /**
         * The default, feed, hashtag, list, profile and trends families each pair an article with
         * action_, event_, interaction_ or view_ plus the place. For example, feedSocialView
         * records social_view_feed.
         */
        fun defaultSocialAction(article: Article) = articleEvent("action_default", article)
        fun defaultSocialEvent(article: Article) = articleEvent("event_default", article)
        fun defaultSocialInteraction(article: Article) = articleEvent("interaction_default", article)
        fun defaultSocialView(article: Article) = articleEvent("view_default", article)
        fun feedSocialAction(article: Article) = articleEvent("action_feed", article)
        fun feedSocialEvent(article: Article) = articleEvent("event_feed", article)
        fun feedSocialInteraction(article: Article) = articleEvent("interaction_feed", article)
        fun feedSocialView(article: Article) = articleEvent("view_feed", article)
        fun feedbackSocialInteraction() = event("interaction_feedback")
        fun hashtagNewsSocialEvent(article: Article) = articleEvent("event_hashtag_news", article)
        /**
         * Unlike hashtagSocialInteraction, this takes no article, so no id or label is sent.
         */
        fun hashtagNewsSocialInteraction() = event("interaction_hashtag_news")
        fun hashtagNewsSocialView(article: Article) = articleEvent("view_hashtag_news", article)
        fun hashtagSocialEvent(article: Article) = articleEvent("event_hashtag", article)
        fun hashtagSocialInteraction(article: Article) = articleEvent("interaction_hashtag", article)
        fun hashtagSocialView(article: Article) = articleEvent("view_hashtag", article)
        fun listSocialEvent(article: Article) = articleEvent("event_list", article)
        fun listSocialView(article: Article) = articleEvent("view_list", article)
        fun mentionSocialInteraction() = event("interaction_mention")
        fun notificationSocialInteraction() = event("interaction_notification")
        fun profileLikesSocialAction(article: Article) = articleEvent("action_profile_likes", article)
        fun profileLikesSocialInteraction(article: Article) = articleEvent("interaction_profile_likes", article)
        fun profilePostsSocialAction(article: Article) = articleEvent("action_profile_posts", article)
        fun profilePostsSocialEvent(article: Article) = articleEvent("event_profile_posts", article)
        fun profilePostsSocialInteraction(article: Article) = articleEvent("interaction_profile_posts", article)
        fun profilePostsSocialView(article: Article) = articleEvent("view_profile_posts", article)
        fun replySocialInteraction() = event("interaction_reply")
        fun reportSocialInteraction() = event("interaction_report")
        fun searchSocialInteraction() = event("interaction_search")
        fun similarSocialInteraction() = event("interaction_similar")
        fun trendsSocialEvent(article: Article) = articleEvent("event_trends", article)
        fun trendsSocialInteraction(article: Article) = articleEvent("interaction_trends", article)
        fun trendsSocialView(article: Article) = articleEvent("view_trends", article)

        /**
         * Block and unblock send no user id.
         */
        fun trackBlockUser() = event("user_block")
        fun trackUnblockUser() = event("user_unblock")
        fun trackCommentCreate() = event("comment_create")
        fun trackCommentDelete() = event("comment_delete")
        fun trackCommentEdit() = event("comment_edit")
        fun trackCommentReply() = event("comment_reply")
        fun trackImageComment() = event("comment_image")
        /**
         * The reason is sent exactly as given.
         */
        fun trackReportComment(reason: String) = event("comment_report", "reason" to reason)
        /**
         * Sends a bare id and title rather than going through articleEvent, so the event has no
         * label.
         */
        fun trackCommentsOpen(articleId: Long, title: String) = event("comments_open", "id" to articleId, "title" to title)
        fun trackCommentsOpenedArticleBottom(article: Article) = articleEvent("comments_opened_article_bottom", article)
        fun trackCommentsOpenedArticleTop(article: Article) = articleEvent("comments_opened_article_top", article)
        /**
         * Preview members that take an Article send its id and label; those without one send only
         * their action.
         */
        fun trackCommentPreview(article: Article) = articleEvent("comment_preview", article)
        fun trackCommentPreviewArticleDeleted(article: Article) = articleEvent("comment_preview_article_deleted", article)
        fun trackCommentPreviewArticleNotif(article: Article) = articleEvent("comment_preview_article_notif", article)
        fun trackCommentPreviewArticleRecommend(article: Article) = articleEvent("comment_preview_article_recommend", article)
        fun trackCommentPreviewFavourites() = event("comment_preview_favourites")
        fun trackCommentPreviewFavouritesRecommend() = event("comment_preview_favourites_recommend")
        fun trackCommentPreviewLikes() = event("comment_preview_likes")
        fun trackCommentPreviewLikesRecommend() = event("comment_preview_likes_recommend")
        fun trackCommentPreviewProfileOtherLikes() = event("comment_preview_profile_other_likes")
        fun trackCommentPreviewProfileOtherLikesRecommend() = event("comment_preview_profile_other_likes_recommend")
        fun trackCommentPreviewProfileOtherRecommend() = event("comment_preview_profile_other_recommend")
        fun trackCommentPreviewProfileRecommend() = event("comment_preview_profile_recommend")
        fun trackCommentPreviewSearchResults() = event("comment_preview_search_results")
        fun trackCommentPreviewSearchResultsRecommend() = event("comment_preview_search_results_recommend")

        /**
         * The plain like and dislike members carry no article; the article members below add its
         * id and label.
         */
        fun trackLike() = event("like")
        fun trackDislike() = event("dislike")
        fun trackLikeComment() = event("like_comment")
        fun trackDislikeComment() = event("dislike_comment")
        /**
         * Only the user's id is sent, under the key user.
         */
        fun trackLikeProfile(user: User) = event("like_profile", "user" to user.id)
        fun trackDislikeProfile(user: User) = event("dislike_profile", "user" to user.id)
        fun trackLikeArticleBottom(article: Article) = articleEvent("like_article_bottom", article)
        fun trackLikeArticleDeleted(article: Article) = articleEvent("like_article_deleted", article)
        fun trackLikeArticlePreview(article: Article) = articleEvent("like_article_preview", article)
        fun trackLikeArticleRecommended(article: Article) = articleEvent("like_article_recommended", article)
        fun trackLikeArticleTop(article: Article) = articleEvent("like_article_top", article)
        /**
         * Its action is like_profile_recommended, so the recorded name is
         * social_like_profile_recommended.
         */
        fun trackLikeContentProfileRecommended(article: Article) = articleEvent("like_profile_recommended", article)
        fun trackLikeNotifRecommended(article: Article) = articleEvent("like_notif_recommended", article)
        fun trackDislikeArticleBottom(article: Article) = articleEvent("dislike_article_bottom", article)
        fun trackDislikeArticleDeleted(article: Article) = articleEvent("dislike_article_deleted", article)
        fun trackDislikeArticlePreview(article: Article) = articleEvent("dislike_article_preview", article)
        fun trackDislikeArticleRecommended(article: Article) = articleEvent("dislike_article_recommended", article)
        fun trackDislikeArticleTop(article: Article) = articleEvent("dislike_article_top", article)
        fun trackDislikeNotifRecommended(article: Article) = articleEvent("dislike_notif_recommended", article)
        fun trackDislikeProfileRecommended(article: Article) = articleEvent("dislike_profile_recommended", article)

        /**
         * Bottom shares with and without a social choice record the same
         * social_share_article_bottom; only the social key tells them apart.
         */
        fun trackShareArticleBottom(article: Article) = articleEvent("share_article_bottom", article)
        fun trackShareArticleBottomWithSocial(social: Social, article: Article) =
            articleEvent("share_article_bottom", article, "social" to social.name)
        fun trackShareArticleDeleted(article: Article) = articleEvent("share_article_deleted", article)
        /**
         * Accepts a null article, which sends share_article_header with no id or label.
         */
        fun trackShareArticleHeader(article: Article?) = articleEvent("share_article_header", article)
        fun trackShareArticlePreview(article: Article) = articleEvent("share_article_preview", article)
        fun trackShareArticleTop(article: Article) = articleEvent("share_article_top", article)
        /**
         * Records the same action as trackShareArticleHeader, adding the social value after id and
         * label.
         */
        fun trackShareCustomHeader(social: Social, article: Article) =
            articleEvent("share_article_header", article, "social" to social.name)
        /**
         * Records the same event as trackShareCustomHeader with one Social constant fixed.
         */
        fun trackShareWhatsAppHeader(article: Article) =
            articleEvent("share_article_header", article, "social" to Social.WhatsApp.name)
        /**
         * The article comes from the block, and the block id follows the social value under the
         * key block.
         */
        fun trackShareImage(social: Social, block: Block) =
            articleEvent("share_image", block.article, "social" to social.name, "block" to block.id)
    }

    /**
     * Device facts are read from the system resources each time a member runs, not from any
     * activity.
     */
    object TechAnalytics : Group("tech") {
        /**
         * This is a getter, not a stored value, so each use reads the metrics again.
         */
        private val metrics get() = Resources.getSystem().displayMetrics

        /**
         * Pixels are divided by density and truncated: 1080 px at density 2.625 gives 411.43, sent
         * as 411.
         */
        private val widthDp get() = (metrics.widthPixels / metrics.density).toInt()

        fun trackArticleValidationFailed(article: Article) = articleEvent("article_validation_failed", article)
        /**
         * Sends densityDpi, the screen density in dots per inch, such as 420.
         */
        fun trackScreenDpi() = event("screen_dpi", "dpi" to metrics.densityDpi)
        fun trackScreenWidthExact() = event("screen_width_exact", "width" to widthDp)

        /**
         * The width in dp rounded down to a multiple of 40, so 411 dp is reported as 400.
         */
        fun trackScreenWidthGroup() = event("screen_width_group", "width" to widthDp / 40 * 40)
        /**
         * The flag is sent as a Boolean value under supported.
         */
        fun trackWebViewClientSupported(supported: Boolean) = event("web_view_client", "supported" to supported)
    }

    /**
     * This group and UserBehaviour share the category user, so their members write into one set of
     * names. For example, trackFirstLaunch in either records user_first_launch.
     */
    object UserBehavior : Group("user") {

        /**
         * The constant's name is sent as the label of the dark theme events.
         */
        enum class DarkThemeLabel { ENABLED_AUTO_OS, CTA_ENABLED_VAR1_POPUP }

        fun blockListOpened() = event("block_list_opened")
        fun notificationSettingsOpened() = event("notification_settings_opened")
        fun privacyPolicyOpened() = event("privacy_policy_opened")
        fun profileEditOpened() = event("profile_edit_opened")
        /**
         * logDarkTheme and trackDarkTheme record the identical event, user_dark_theme, with the
         * same label.
         */
        fun logDarkTheme(label: DarkThemeLabel) = event("dark_theme", "label" to label.name)
        fun trackDarkTheme(label: DarkThemeLabel) = event("dark_theme", "label" to label.name)
        /**
         * The search text is sent unchanged as query.
         */
        fun searchQuery(text: String) = event("search", "query" to text)
        /**
         * The feed value is FeedScreen's constant name; for example, page 3 records user_feed_page
         * with page 3.
         */
        fun trackFeedPage(page: Int, screen: FeedScreen) = event("feed_page", "page" to page, "feed" to screen.name)
        fun trackFirstLaunch() = event("first_launch")
        /**
         * The article's id and title are passed separately rather than as an Article.
         */
        fun trackProfileCommentClick(articleId: Long, title: String) =
            event("profile_comment_click", "id" to articleId, "title" to title)
    }

    object UserBehaviour : Group("user") {

        object QuizTestAnalytics : Group("quiz_test") {
            /**
             * Nested here but with its own category, so the event is quiz_test_quizzes.
             */
            fun trackQuizzesTest() = event("quizzes")
        }

        /**
         * These click members send only the list position, with no article id.
         */
        @JvmStatic fun trackArticleBookmarksRecommendedClick(position: Int) = event("article_bookmarks_recommended_click", "position" to position)
        /**
         * Sends the article id and its link as id and url.
         */
        @JvmStatic fun trackArticleCommentClick(articleId: Long, url: String) = event("article_comment_click", "id" to articleId, "url" to url)
        @JvmStatic fun trackArticleCommentRecommendedClick(position: Int) = event("article_comment_recommended_click", "position" to position)
        @JvmStatic fun trackArticleFavoritesClick(position: Int) = event("article_favorites_click", "position" to position)
        @JvmStatic fun trackArticleLikedClick(position: Int) = event("article_liked_click", "position" to position)
        @JvmStatic fun trackArticleLikedRecommendedClick(position: Int) = event("article_liked_recommended_click", "position" to position)
        @JvmStatic fun trackArticleNotifRecommendedClick(position: Int) = event("article_notif_recommended_click", "position" to position)
        fun trackBackgroundLaunch() = event("background_launch")
        @JvmStatic fun trackBlacklistOpened() = event("blacklist_opened")
        fun trackBlacklistUnblock() = event("blacklist_unblock")
        /**
         * Each member fixes both the cta name and the count; for example, this one records
         * user_cta_shown with cta comments and count 61.
         */
        fun trackCtaShownComments61() = event("cta_shown", "cta" to "comments", "count" to 61)
        fun trackCtaShownComments101() = event("cta_shown", "cta" to "comments", "count" to 101)
        fun trackCtaShownFavourites41() = event("cta_shown", "cta" to "favourites", "count" to 41)
        fun trackCtaShownFavourites81() = event("cta_shown", "cta" to "favourites", "count" to 81)
        /**
         * Sign-up prompts, sign-ins and completed sign-ups each share one action per step and
         * carry the network label as written. For example, trackSigninToken records user_signin
         * with network token.
         */
        fun trackCtaSignupFb() = event("cta_signup", "network" to "fb")
        fun trackCtaSignupGplus() = event("cta_signup", "network" to "gplus")
        fun trackCtaSignupVk() = event("cta_signup", "network" to "vk")
        fun trackDarkThemeOff() = event("dark_theme_off")
        fun trackDarkThemeOn() = event("dark_theme_on")
        fun trackDarkThemeSettingsOff() = event("dark_theme_settings_off")
        fun trackDarkThemeSettingsOn() = event("dark_theme_settings_on")
        /**
         * The deep link target is sent as given.
         */
        fun trackDeeplink(target: String) = event("deeplink", "target" to target)
        fun trackEditAvatar() = event("edit_avatar")
        fun trackFeaturedTabOpened() = event("featured_tab_opened")
        /**
         * This and trackFeedScrollMainWithScreen both record user_feed_scroll; this one takes the
         * feed from FeedScreen's name, the other from a free title.
         */
        fun trackFeedScrollMain(page: Int, screen: FeedScreen) = event("feed_scroll", "page" to page, "feed" to screen.name)
        fun trackFeedScrollMainWithScreen(page: Int, title: String) = event("feed_scroll", "page" to page, "feed" to title)
        fun trackFeedScrollPost(page: Int) = event("feed_scroll_post", "page" to page)
        fun trackFirstLaunch() = event("first_launch")
        fun trackForgotPassword() = event("forgot_password")
        /**
         * The consent members send the shown count as the caller gives it.
         */
        fun trackGdprConsentDenied(shownCount: Int) = event("gdpr_consent_denied", "count" to shownCount)
        fun trackGdprConsentGiven(shownCount: Int) = event("gdpr_consent_given", "count" to shownCount)
        /**
         * The group string is sent unchanged.
         */
        fun trackGdprConsentGroup(group: String) = event("gdpr_consent_group", "group" to group)
        fun trackGdprConsentShown(shownCount: Int) = event("gdpr_consent_shown", "count" to shownCount)
        fun trackGdprConsentUnknown() = event("gdpr_consent_unknown")
        fun trackGdprPpProfileOpened() = event("gdpr_pp_profile_opened")
        fun trackGdprProfileChanged() = event("gdpr_profile_changed")
        fun trackMainFeedNewArticlesTab() = event("main_feed_new_tab")
        fun trackMyProfileOpened() = event("my_profile_opened")
        fun trackNotificationsAll() = event("notifications_all")
        fun trackNotificationsReplies() = event("notifications_replies")
        fun trackOtherProfileBlock() = event("other_profile_block")
        fun trackOtherProfileComments() = event("other_profile_comments")
        fun trackOtherProfileCommentsOpened() = event("other_profile_comments_opened")
        fun trackOtherProfileLikes() = event("other_profile_likes")
        fun trackOtherProfileNotificationsOpened() = event("other_profile_notifications_opened")
        fun trackPpAgreement() = event("pp_agreement")
        fun trackProfileComments() = event("profile_comments")
        fun trackProfileDeleted() = event("profile_deleted")
        fun trackProfileEdited() = event("profile_edited")
        fun trackProfileLikes() = event("profile_likes")
        @JvmStatic fun trackProfileNotificationsSettingsOpened() = event("profile_notifications_settings_opened")
        fun trackReportUserClick() = event("report_user_click")
        /**
         * The chosen reason is sent as reason.
         */
        fun trackReportUserSubmit(reason: String) = event("report_user_submit", "reason" to reason)
        fun trackRubricClick(title: String) = event("rubric_click", "title" to title)
        fun trackSearchRequest(query: String) = event("search_request", "query" to query)
        fun trackSetEmail() = event("set_email")
        fun trackSetName() = event("set_name")
        fun trackSignOut() = event("sign_out")
        fun trackSigninFb() = event("signin", "network" to "fb")
        fun trackSigninGplus() = event("signin", "network" to "gplus")
        fun trackSigninToken() = event("signin", "network" to "token")
        fun trackSigninVk() = event("signin", "network" to "vk")
        fun trackSignupDataSent() = event("signup_data_sent")
        @JvmStatic fun trackSignupEmail() = event("signup_email")
        fun trackSignupFbComplete() = event("signup_complete", "network" to "fb")
        /**
         * The start members are static for Java, while the complete members are not, so Java
         * reaches those through INSTANCE.
         */
        @JvmStatic fun trackSignupFbStart() = event("signup_start", "network" to "fb")
        fun trackSignupGplusComplete() = event("signup_complete", "network" to "gplus")
        @JvmStatic fun trackSignupGplusStart() = event("signup_start", "network" to "gplus")
        fun trackSignupVerification() = event("signup_verification")
        fun trackSignupVerificationError() = event("signup_verification_error")
        fun trackSignupVkComplete() = event("signup_complete", "network" to "vk")
        /**
         * The place value is sent as given, so the input and sent events for one place carry the
         * same value.
         */
        fun trackSubscribeInputEmail(place: String) = event("subscribe_input_email", "place" to place)
        fun trackSubscribeSentEmail(place: String) = event("subscribe_sent_email", "place" to place)
    }
}
