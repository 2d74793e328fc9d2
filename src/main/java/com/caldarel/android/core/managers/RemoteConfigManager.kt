package com.caldarel.android.core.managers

import com.caldarel.android.R
import com.caldarel.android.core.logger.LoggerComposite
import com.caldarel.android.core.managers.remote.AdsBackgroundType
import com.caldarel.android.core.managers.remote.ArticleSuiteType
import com.caldarel.android.core.managers.remote.InArticlePopularType
import com.caldarel.android.core.managers.remote.PushPopupConfig
import com.caldarel.android.core.managers.remote.StickyRecomType
import com.caldarel.android.ui.common.NativeAdsDisplayType
import com.caldarel.android.ui.widget.ArticleFooterShareViewType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Manager responsible for managing and executing operations associated with the Remote Configuration.
 *
 * @property gson associated with the manager.
 */
@Singleton
class RemoteConfigManager @Inject constructor(private val gson: Gson) {

    private val firebaseConfig = FirebaseRemoteConfig.getInstance()
    private val configLoaded = MutableStateFlow(false)

    init {
        val builder = FirebaseRemoteConfigSettings.Builder()
        // A fetch gives up after 5 seconds. The minimum interval is 60*60*8 = 28800 seconds (8
        // hours), and fetches inside that window are served from cache.
        builder.setFetchTimeoutInSeconds(5)
        builder.setMinimumFetchIntervalInSeconds(60L * 60 * 8)
        val configSettings = builder.build()
        firebaseConfig.apply {
            // Defaults from the XML apply before activation and to any key the remote config
            // lacks.
            setDefaults(R.xml.remote_config_defaults)
            setConfigSettingsAsync(configSettings)
            fetchAndActivate()
                .addOnFailureListener {
                    logRefreshError()
                }
                .addOnCompleteListener {
                    configLoaded.value = true
                    notifyConfigRefreshed()
                }
        }
    }


    private fun logRefreshError() {
        // Goes through the static dispatch, so the message reaches every registered logger.
        LoggerComposite.dispatchDebug("Remote config: Refresh ERROR")
    }

    private fun notifyConfigRefreshed() {
    }

    /**
     * Returns the maximum number of pixels allowed for an avatar image.
     * Equivalent to the `upload_img_avatar_max_pixels` field in the Firebase Remote Config.
     *
     * @return The maximum number of pixels allowed for an avatar image.
     */
    val avatarMaxPixels: Long
        get() {
            // Each getter reads the active value at call time. Nothing is cached here, so results
            // can change once a fetch activates.
            return firebaseConfig.getLong("upload_img_avatar_max_pixels")
        }

    /**
     * Returns the maximum number of pixels allowed for an comment image.
     * Equivalent to the `upload_img_comments_max_pixels` field in the Firebase Remote Config.
     *
     * @return The maximum number of pixels allowed for an comment image.
     */
    val commentsMaxPixels: Long
        get() {
            return firebaseConfig.getLong("upload_img_comments_max_pixels")
        }

    /**
     * Returns the maximum upload size for an image.
     * Equivalent to the `upload_img_size_max` field in the Firebase Remote Config.
     *
     * @return The maximum upload size for an image.
     */
    val maxUploadSize: Long
        get() {
            return firebaseConfig.getLong("upload_img_size_max")
        }

    /**
     * Returns a boolean value indicating whether the article author is shown.
     * Equivalent to the `show_article_author` field in the Firebase Remote Config.
     *
     * @return A boolean value indicating whether the article author is shown.
     */
    val isArticleAuthorShown: Boolean
        get() {
            // Read as a number, not a boolean. Only exactly 1 shows the author; 0 or any other
            // value hides it.
            return firebaseConfig.getLong("show_article_author") == 1L
        }

    /**
     * Returns a boolean value indicating whether an article includes its comments.
     * Equivalent to the `article_with_comments` field in the Firebase Remote Config.
     *
     * @return A boolean value indicating whether an article includes its comments.
     */
    val isArticleWithComments: Boolean
        get() {
            return firebaseConfig.getBoolean("article_with_comments")
        }

    /**
     * Emits `true` once the remote config fetch has completed.
     */
    val configLoadedState: StateFlow<Boolean>
        get() = configLoaded

    val isLimitedVersion: Boolean
        get() {
            return firebaseConfig.getBoolean("is_limited_version")
        }

    fun isNewCommentsViewEnabled(): Boolean {
        return firebaseConfig.getBoolean("new_comments_view_enable")
    }

    fun isArticlePresentTypeNew(): Boolean {
        return firebaseConfig.getBoolean("article_present_type_new")
    }

    val isTrendingNotificationActive: Boolean
        get() {
            return firebaseConfig.getBoolean("trending_notification_active")
        }

    val showOldArticlePushes: ShowOldArticlePushes
        get() {
            // Only 0 shows old pushes. 1 and any unknown value both ignore them.
            return when (firebaseConfig.getLong("push_article_show_state")) {
                0L -> ShowOldArticlePushes.Show
                1L -> ShowOldArticlePushes.Ignore
                else -> ShowOldArticlePushes.Ignore
            }
        }

    /**
     * Returns a boolean value indicating whether the article actions bar should be shown in preview mode.
     *
     * Equivalent to the `show_preview_action_bar` field in Firebase Remote Config.
     *
     * @return `true` if the article actions bar should be shown in preview mode, `false` otherwise.
     */
    val isPreviewActionBarShown: Boolean
        get() {
            return firebaseConfig.getBoolean("show_preview_action_bar")
        }



    /**
     * Returns the configuration strategy for dark mode feed CTA.
     *
     * @return The configuration strategy for dark mode feed CTA.
     */
    val darkModeCtaStrategy: DarkModeCTAStrategy
        get() {
            // Values 0 to 5 map to a strategy and anything else gives DEFAULT. DarkModeManager
            // treats both DEFAULT and CONTROL_GROUP as unavailable.
            return when (firebaseConfig.getLong("dark_mode_cta_strategy_2")) {
                0L -> DarkModeCTAStrategy.DARK_MODE_CONTROL_GROUP
                1L -> DarkModeCTAStrategy.DARK_MODE_ON_AB_FEED_V1
                2L -> DarkModeCTAStrategy.DARK_MODE_ON_AB_FEED_V2
                3L -> DarkModeCTAStrategy.DARK_MODE_ON_AB_FEED_V3
                4L -> DarkModeCTAStrategy.DARK_MODE_ON_AB_ARTICLE_V1
                5L -> DarkModeCTAStrategy.DARK_MODE_ON_AB_ARTICLE_V2
                else -> DarkModeCTAStrategy.DARK_MODE_DEFAULT
            }
        }

    /**
     * Returns the type of background for ads.
     *
     * @return The type of background for ads.
     */
    val adsBackgroundType: AdsBackgroundType
        get() {
            // Any value outside 0 to 2, including negative ones, falls back to DEFAULT.
            return when (firebaseConfig.getLong("ads_background")) {
                0L -> AdsBackgroundType.VAR0
                1L -> AdsBackgroundType.VAR1
                2L -> AdsBackgroundType.VAR2
                else -> AdsBackgroundType.DEFAULT
            }
        }

    val articleFooterShareViewType: ArticleFooterShareViewType
        get() {
            // Values 0 to 3 select a variant, and everything else gives DEFAULT.
            return when (firebaseConfig.getLong("article_footer_share_andr_2047")) {
                0L -> ArticleFooterShareViewType.VAR0
                1L -> ArticleFooterShareViewType.VAR1
                2L -> ArticleFooterShareViewType.VAR2
                3L -> ArticleFooterShareViewType.VAR3
                else -> ArticleFooterShareViewType.DEFAULT
            }
        }

    val articleSuiteType: ArticleSuiteType
        get() {
            // Here 0 maps to CONTROL_GROUP, while DEFAULT covers every value outside 0 to 5.
            return when (firebaseConfig.getLong("new_article_suite_type")) {
                0L -> ArticleSuiteType.CONTROL_GROUP
                1L -> ArticleSuiteType.VAR1
                2L -> ArticleSuiteType.VAR2
                3L -> ArticleSuiteType.VAR3
                4L -> ArticleSuiteType.VAR4
                5L -> ArticleSuiteType.VAR5
                else -> ArticleSuiteType.DEFAULT
            }
        }

    /**
     * Maximum comment length
     * Equivalent to the `comment_max_length` field in the Firebase Remote Config.
     *
     * @return maximum comment length
     */
    val commentMaxLength: Int
        get() = firebaseConfig.getLong("comment_max_length").toInt()

    /**
     * Popular title
     * Equivalent to the `popular_title` field in the Firebase Remote Config.
     *
     * @return resource id for feed title
     */
    val popularTitleResId: Int
        /**
         * toInt keeps only the low 32 bits, so 4294967297 (2^32 + 1) also becomes 1. Only 1
         * selects the topic title.
         */
        get () = when (firebaseConfig.getLong("popular_title").toInt()) {
            1 -> R.string.topic_title_list
            else -> R.string.feed_title
        }


    /**
     * The first feed sign in message position
     * Equivalent to the `feed_cta_sign_in_first_position` field in the Firebase Remote Config.
     *
     * @return the feed sign in message position
     */
    val feedCtaSignInFirstPosition: Int
        get() = firebaseConfig.getLong("feed_cta_sign_in_first_position").toInt()

    /**
     * The feed sign in messages interval
     * Equivalent to the `feed_cta_sign_in_interval` field in the Firebase Remote Config.
     *
     * @return messages interval
     */
    val feedCtaSignInInterval: Int
        get() = firebaseConfig.getLong("feed_cta_sign_in_interval").toInt()

    /**
     * The feed sign in messages count
     * Equivalent to the `feed_cta_sign_in_count` field in the Firebase Remote Config.
     *
     * @return available sign in messages count
     */
    val feedCtaSignInCount: Int
        get() = firebaseConfig.getLong("feed_cta_sign_in_count").toInt()


    /**
     * An exact, case-sensitive match. Any other string gives Compact.
     */
    val nativeAdsDisplayType: NativeAdsDisplayType
        get() = when (firebaseConfig.getString("native_ads_display_type")) {
            "v-aligned" -> NativeAdsDisplayType.VAligned
            else -> NativeAdsDisplayType.Compact
        }


    /**
     * Returns the number of interstitials to display per session.
     *
     * @return The number of interstitials to display per session.
     */
    val interstitialsPerSession: Int
        get() = firebaseConfig.getLong("interstitials_per_session").toInt()

    val inArticlePopularType: InArticlePopularType
        get() = when (firebaseConfig.getLong("recommendation_titles_ANDR_2024")) {
            0L -> InArticlePopularType.VAR0
            1L -> InArticlePopularType.VAR1
            2L -> InArticlePopularType.VAR2
            3L -> InArticlePopularType.VAR3
            else -> InArticlePopularType.DEFAULT
        }


    /**
     * Returns the position in the feed list where the deprecated feed CTA should be shown.
     * Equivalent to the `feed_cta_deprecated_position` field in the Firebase Remote Config.
     *
     * @return The position in the feed list where the deprecated feed CTA should be shown.
     */
    val feedCtaDeprecatedPosition: Int
        get() = firebaseConfig.getLong("feed_cta_deprecated_position").toInt()

    /**
     * Returns the position in the feed list where the notifications feed CTA should be shown.
     * Equivalent to the `feed_cta_notifications_position` field in the Firebase Remote Config.
     *
     * @return The position in the feed list where the notifications feed CTA should be shown.
     */
    val feedCtaNotificationsPosition: Int
        get() = firebaseConfig.getLong("feed_cta_notifications_position").toInt()

    /**
     * Returns the position in the feed list where the rate us feed CTA should be shown.
     * Equivalent to the `feed_cta_rate_us_position` field in the Firebase Remote Config.
     *
     * @return The position in the feed list where the rate us feed CTA should be shown.
     */
    val feedCtaRateUsPosition: Int
        get() = firebaseConfig.getLong("feed_cta_rate_us_position").toInt()

    /**
     * Returns the position in the feed list where the subscribe feed CTA should be shown.
     * Equivalent to the `feed_cta_subscribe_position` field in the Firebase Remote Config.
     *
     * @return The position in the feed list where the subscribe feed CTA should be shown.
     */
    val feedCtaSubscribePosition: Int
        get() = firebaseConfig.getLong("feed_cta_subscribe_position").toInt()

    /**
     * Returns the position in the popular list where the deprecated CTA should be shown.
     * Equivalent to the `popular_cta_deprecated_position` field in the Firebase Remote Config.
     *
     * @return The position in the popular list where the deprecated CTA should be shown.
     */
    val popularCtaDeprecatedPosition: Int
        get() = firebaseConfig.getLong("popular_cta_deprecated_position").toInt()

    /**
     * Returns the privacy policy path for the app.
     * Equivalent to the `privacy_policy_path` field in the Firebase Remote Config.
     *
     * @return The privacy policy path for the app.
     */
    val privacyPolicyPath: String
        get() = firebaseConfig.getString("privacy_policy_path")

    /**
     * Returns the Push Popup Config
     *
     * @return Push Popup Config parsed from Firebase Remote Config, or the default config if it can't be parsed
     */
    val pushPopupConfig: PushPopupConfig
        get() {
            val newConfig = firebaseConfig.getString("push_popup_config")
            return try {
                // Gson returns null for blank input, and malformed JSON throws
                // JsonSyntaxException. Both end in the default config. Other exception types are
                // not caught.
                gson.fromJson<PushPopupConfig>(newConfig, object : TypeToken<PushPopupConfig>() {}.type)
            } catch (ex: JsonSyntaxException) {
                null
            } ?: PushPopupConfig.default()
        }

    /**
     * Returns the view count setting for the ad sticky banner.
     * Equivalent to the `ad_sticky_banner_view_count` field in the Firebase Remote Config.
     *
     * @return The view count setting for the ad sticky banner.
     */
    val adStickyBannerViewCount: Int
        get() = firebaseConfig.getLong("ad_sticky_banner_view_count").toInt()

    /**
     * Returns the sticky banner timeout.
     * Equivalent to the `ad_sticky_banner_timeout` field in the Firebase Remote Config.
     *
     * @return The sticky banner timeout.
     */
    val adStickyBannerTimeout: Int
        get() = firebaseConfig.getLong("ad_sticky_banner_timeout").toInt()

    /**
     * In minutes. SessionManager multiplies by 60000, so 30 becomes 1,800,000 ms.
     */
    val sessionTimeoutDuration: Long
        get() = firebaseConfig.getLong("session_timeout_duration")

    /**
     * Returns the type of Sticky Recommendation
     *
     * @return [StickyRecomType] value from Firebase Remote Config
     */
    val stickyRecomType: StickyRecomType
        get() = when (firebaseConfig.getLong("horizontal_recommendations")) {
            0L -> StickyRecomType.CONTROL
            1L -> StickyRecomType.VAR1
            else -> StickyRecomType.DEFAULT
        }
}
