/*
 * Gson-mapped subscription state for one notification type and delivery channel.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class UserSubscriptionItem(
    @SerializedName("notificationType")
    val subscribeType: NotificationSubscribeType,
    @SerializedName("deliveryType")
    val deliveryType: DeliveryType,
    @SerializedName("isSubscribed")
    val isSubscribed: Boolean,
)
