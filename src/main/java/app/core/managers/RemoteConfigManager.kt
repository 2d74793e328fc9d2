/*
 * Wraps the Firebase Remote Config singleton and exposes each remote key as a typed value, read
 * each time it is accessed. The constructor installs XML defaults and fetch settings.
 * fetchRemoteConfig must then be called to fetch and activate newer values, and getConfigFlow
 * turns true once that attempt ends. JSON-valued keys are parsed with Gson through the type tokens
 * and fall back to each model's defaults when the string is empty or malformed.
 */
package app.core.managers

import com.caldarel.android.R
import com.caldarel.android.core.managers.ShowOldArticlePushes
import com.caldarel.android.core.managers.remote.ArticleSuiteType
import com.caldarel.android.core.managers.remote.GdprShowConfig
import com.caldarel.android.core.managers.remote.PushPopupConfig
import com.caldarel.android.core.managers.remote.SubscribeConfig
import com.caldarel.android.core.model.AdsArticleConfig
import com.caldarel.android.core.model.QuizzesTestType
import com.caldarel.android.core.model.SubscriptionOption
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import debug.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class RemoteConfigManager @Inject constructor(
    private val gson: Gson
) {

    private val firebaseConfig = FirebaseRemoteConfig.getInstance()

    init {
        // Fetches time out after 5 seconds, and within 8 hours of the last fetch the cached values
        // are served instead of contacting the server.
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setFetchTimeoutInSeconds(5)
            .setMinimumFetchIntervalInSeconds(8 * 60 * 60)  // 8 hours
            .build()

        // Values from the XML resource apply to any key the server has not supplied; keys absent
        // from both read as 0, false or an empty string.
        firebaseConfig.setDefaultsAsync(R.xml.default_cconfig)

        firebaseConfig.setConfigSettingsAsync(remoteConfigSettings)

    }

    /**
     * Stays false until the first fetch attempt finishes, and nothing sets it back to false
     * afterwards.
     */
    private val configFlow = MutableStateFlow(false)

    private fun onConfigFetched() {
        configFlow.value = true
    }

    private fun logRefreshError() {
        Logger.log("Remote config: Refresh ERROR")
    }

    fun fetchRemoteConfig() {
        // The complete listener runs on success and on failure alike, so configFlow becomes true
        // even when the refresh failed and only cached or default values are active.
        firebaseConfig.fetchAndActivate()
            .addOnFailureListener { logRefreshError() }
            .addOnCompleteListener { onConfigFetched() }
    }

    val showOldArticlePushes: ShowOldArticlePushes
        get() {
            val value = firebaseConfig.getLong("push_article_show_state")
            // Only 0 means Show; any other number, negative ones included, means Ignore.
            return if (value == 0L) ShowOldArticlePushes.Show else ShowOldArticlePushes.Ignore
        }

    fun getAdsArticleConfig(): AdsArticleConfig {

        val configJson = firebaseConfig.getString("ads_article_config_android")

        try {
            // Gson returns null for empty input, which is what a missing key yields, so that case
            // reaches the default just like a syntax error does; other exception types are not
            // caught here.
            val config = gson.fromJson<AdsArticleConfig>(configJson, AdsArticleConfigToken().type)
            if (config != null) {
                return config
            }
        } catch (e: JsonSyntaxException) {
            // getDefault
        }

        return AdsArticleConfig.getDefault(gson)

    }

    val gdprShowConfig: GdprShowConfig get() {

        val configJson = firebaseConfig.getString("gdpr_show_config")

        try {
            val config = gson.fromJson<GdprShowConfig>(configJson, GdprShowConfigToken().type)
            if (config != null) {
                return config
            }
        } catch (e: JsonSyntaxException) {
            // getDefault
        }

        return GdprShowConfig.default()
    }

    val subscriptionOptions: List<SubscriptionOption> get() {

        val configJson = firebaseConfig.getString("real_subscriptions_options_android")

        try {
            // Only the options list is returned, both from the parsed config and on the default
            // path.
            val config = gson.fromJson<SubscribeConfig>(configJson, SubscriptionOptionsToken().type)
            if (config != null) {
                return config.options
            }
        } catch (e: JsonSyntaxException) {
            // getDefault
        }

        return SubscribeConfig.defaultOptions(gson).options
    }

    val ctaPushConfig: PushPopupConfig get() {

        val configJson = firebaseConfig.getString("cta_push_android")

        try {
            val config = gson.fromJson<PushPopupConfig>(configJson, CtaPushConfigToken().type)
            if (config != null) {
                return config
            }
        } catch (e: JsonSyntaxException) {
            // getDefault
        }

        return PushPopupConfig.default()
    }

    fun getQuizzesTestType(): QuizzesTestType {
        val value = firebaseConfig.getLong("quizzes_active_android")

        // Any value outside 0 to 2, such as 3 or -1, gives DEFAULT.
        return when (value) {
            0L -> QuizzesTestType.CONTROL
            1L -> QuizzesTestType.VAR1
            2L -> QuizzesTestType.VAR2
            else -> QuizzesTestType.DEFAULT
        }
    }

    /**
     * Exposes the fetch-finished flag as read-only; collectors see true once, since StateFlow
     * skips equal values.
     */
    fun getConfigFlow(): StateFlow<Boolean> = configFlow

    val isLimitedVersion: Boolean
        get() = firebaseConfig.getBoolean("is_limited_version")

    val isNewCommentsViewEnabled: Boolean
        get() = firebaseConfig.getBoolean("new_comments_view_enable")

    val isRealSubscriptionsEnabled: Boolean
        get() =
            firebaseConfig.getBoolean("real_subscriptions_android")

    val isTrendingNotificationActive: Boolean
        get() = firebaseConfig.getBoolean("trending_notification_active")

    val isPreviewActionBarShown: Boolean
        get() = firebaseConfig.getBoolean("show_preview_action_bar")

    /**
     * True only for exactly 1; 2 or any other value gives false.
     */
    val showArticleAuthor: Boolean
        get() = firebaseConfig.getLong("show_article_author") == 1L

    /**
     * toInt keeps the low 32 bits, so here and in the other Int getters below, a value beyond Int
     * range wraps instead of clamping.
     */
    val commentMaxLength: Int
        get() = firebaseConfig.getLong("comment_max_length").toInt()

    val popularTitle: Int
        get() {
            val value = firebaseConfig.getLong("popular_title")
            // 1 picks the ios_home_popular string resource and anything else picks
            // popular_section; a resource ID is returned, not text.
            return if (value.toInt() == 1) R.string.ios_home_popular else R.string.popular_section
        }

    val feedCtaSignInCount: Int
        get() = firebaseConfig.getLong("feed_cta_sign_in_count").toInt()

    /**
     * Read as minutes: ThemeManager multiplies it by 60,000 to get the prompt delay in
     * milliseconds.
     */
    val darkThemeCtaDelay: Long
        get() = firebaseConfig.getLong("dark_theme_cta_delay_android")

    val feedCtaSignInFirstPosition: Int
        get() = firebaseConfig.getLong("feed_cta_sign_in_first_position").toInt()

    val feedCtaSignInInterval: Int
        get() = firebaseConfig.getLong("feed_cta_sign_in_interval").toInt()

    val feedCtaNotificationsPosition: Int
        get() = firebaseConfig.getLong("feed_cta_notifications_position").toInt()

    val feedCtaRateUsPosition: Int
        get() = firebaseConfig.getLong("feed_cta_rate_us_position").toInt()

    val feedCtaSubscribePosition: Int
        get() = firebaseConfig.getLong("feed_cta_subscribe_position").toInt()

    val popularCtaDeprecatedPosition: Int
        get() = firebaseConfig.getLong("popular_cta_deprecated_position").toInt()

    /**
     * 0 to 5 pick CONTROL_GROUP and VAR1 to VAR5; any other value is DEFAULT.
     */
    val articleSuiteType: ArticleSuiteType
        get() = when (firebaseConfig.getLong("new_article_suite_type")) {
            0L -> ArticleSuiteType.CONTROL_GROUP
            1L -> ArticleSuiteType.VAR1
            2L -> ArticleSuiteType.VAR2
            3L -> ArticleSuiteType.VAR3
            4L -> ArticleSuiteType.VAR4
            5L -> ArticleSuiteType.VAR5
            else -> ArticleSuiteType.DEFAULT
        }

    val privacyPolicyPath: String
        get() = firebaseConfig.getString("privacy_policy_path")

    val quizzesCtaDelay: Long
        get() = firebaseConfig.getLong("quizzes_cta_delay_android")

    val sessionTimeoutDuration: Long
        get() = firebaseConfig.getLong("session_timeout_duration")

    val uploadAvatarMaxPixels: Long
        get() = firebaseConfig.getLong("upload_img_avatar_max_pixels")

    val uploadCommentsMaxPixels: Long
        get() = firebaseConfig.getLong("upload_img_comments_max_pixels")

    val uploadImageSizeMax: Long
        get() = firebaseConfig.getLong("upload_img_size_max")
}
