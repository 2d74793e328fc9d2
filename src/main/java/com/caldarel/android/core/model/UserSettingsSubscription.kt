/*
 * Pairs push and email subscription settings, each a separate flag set.
 */
package com.caldarel.android.core.model

data class UserSettingsSubscription(
    val push: UserSettingsSubscriptionItem,
    val email: UserSettingsSubscriptionItem
)
