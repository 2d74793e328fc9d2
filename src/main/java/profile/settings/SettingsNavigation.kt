package profile.settings

import android.content.Context
import androidx.navigation.NavController
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.Screen
import app.injection.openLink
import analytics.ScreenTracker

/**
 * The placeholder is filled with the running app's package name, so the store page lists only this
 * app's subscriptions.
 */
private const val SUBSCRIPTIONS_URL_FORMAT = "https://play.google.com/store/account/subscriptions?package=%s"

/**
 * The screen view is recorded before navigate, so it is kept even if navigate throws for an action
 * the current destination lacks; the analytics event after it is then not sent.
 */
fun NavController.openBlockList() {
    ScreenTracker.trackScreen(Screen.PROFILE_BLOCK_LIST.toString())
    navigate(R.id.action_settings_to_blocklist_page)
    Analytics.UserBehaviour.trackBlacklistOpened()
}

fun NavController.openCookies(context: Context) {
    ScreenTracker.trackScreen(Screen.COOKIES.toString())
    openLink(context, "https://site.example/cookies/")
}

fun NavController.openCopyright(context: Context) {
    ScreenTracker.trackScreen(Screen.COPYRIGHT.toString())
    openLink(context, "https://site.example/copyrights/")
}

fun NavController.openProfileEdit() {
    ScreenTracker.trackScreen(Screen.PROFILE_EDIT.toString())
    navigate(R.id.action_settings_to_editProfile)
    Analytics.UserBehaviour.trackProfileEdited()
}

fun NavController.openNotificationSettings() {
    ScreenTracker.trackScreen(Screen.PROFILE_NOTIFICATION_SETTINGS.toString())
    navigate(R.id.action_settings_to_push_settings)
    Analytics.UserBehaviour.trackProfileNotificationsSettingsOpened()
}

fun NavController.openPrivacyPolicy() {
    ScreenTracker.trackScreen(Screen.PP.toString())
    navigate(R.id.action_settings_to_privacy_policy)
    Analytics.UserBehaviour.trackGdprPpProfileOpened()
}

fun NavController.openTermsOfService(context: Context) {
    ScreenTracker.trackScreen(Screen.TOS.toString())
    openLink(context, "https://site.example/tos/")
}

fun NavController.openSubscriptions(context: Context) {
    openLink(context, String.format(SUBSCRIPTIONS_URL_FORMAT, context.packageName))
}

fun NavController.openAccountSettings() {
    navigate(R.id.accountSettingsFragment)
}

fun NavController.openHelp() {
    navigate(R.id.navigation_helpPager)
}
