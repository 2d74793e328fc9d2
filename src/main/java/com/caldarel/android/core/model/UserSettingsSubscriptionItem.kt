/*
 * Mutable on/off flags for four notification kinds, all off by default.
 */
package com.caldarel.android.core.model

data class UserSettingsSubscriptionItem(
    var articles: Boolean = false,
    var comments: Boolean = false,
    var likes: Boolean = false,
    var replies: Boolean = false,
)
