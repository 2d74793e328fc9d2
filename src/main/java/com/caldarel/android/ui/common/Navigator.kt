package com.caldarel.android.ui.common

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.utils.AndroidUtils
import com.caldarel.android.utils.logger.AnalysisLogger

fun NavController.openSelectHostActivity() {
    navigate(this, R.id.web_login)
}

fun NavController.openPrivacyScreen() {
    AnalysisLogger.e(Screen.PP.toString())
    navigate(this, R.id.pp_screen)
    // The analytics event is recorded only after navigate returns, so a failed navigation sends no
    // event.
    Analytics.UserBehavior.privacyPolicyOpened()
}

fun NavController.openNotificationSettings() {
    AnalysisLogger.e(Screen.PROFILE_NOTIFICATION_SETTINGS.toString())
    navigate(this, R.id.profile_notification_settings)
    Analytics.UserBehavior.notificationSettingsOpened()
}

fun NavController.openToSScreen(context: Context) {
    AnalysisLogger.e(Screen.TOS.toString())
    // The controller is not used here; openLink passes the context and URL straight on.
    openLink(context, "https://app.example/tos/")
}

fun NavController.openCopyrightScreen(context: Context) {
    AnalysisLogger.e(Screen.COPYRIGHT.toString())
    openLink(context, "https://app.example/copyrights/")
}

fun NavController.openCookiesScreen(context: Context) {
    AnalysisLogger.e(Screen.COOKIES.toString())
    openLink(context, "https://app.example/cookies/")
}

fun NavController.openBlackListScreen() {
    AnalysisLogger.e(Screen.PROFILE_BLOCK_LIST.toString())
    navigate(this, R.id.profile_block_list)
    Analytics.UserBehavior.blockListOpened()
}

fun NavController.openEditScreen() {
    AnalysisLogger.e(Screen.PROFILE_EDIT.toString())
    navigate(this, R.id.profile_edit)
    Analytics.UserBehavior.profileEditOpened()
}

fun NavController.openLink(context: Context, link: String) = AndroidUtils.openUrl(context, link)

/**
 * Every in-app destination in this file goes through here, and bundle stays null, so no
 * destination gets arguments.
 */
private fun navigate(controller: NavController, destinationId: Int, bundle: Bundle? = null) {
    controller.navigate(destinationId, bundle)
}
