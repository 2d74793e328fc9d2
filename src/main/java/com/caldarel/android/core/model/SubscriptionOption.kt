/*
 * Pairs a subscribe type with its JSON "id" value, defaulting to SUBSCRIPTION.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class SubscriptionOption(
    @SerializedName("type")
    var type: SubscribeType = SubscribeType.SUBSCRIPTION,

    @SerializedName("id")
    var skuId: String = ""
)
