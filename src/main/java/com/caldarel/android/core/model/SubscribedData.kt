/*
 * Wraps a single isSubscribed boolean that Gson reads from JSON.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class SubscribedData(
    @SerializedName("isSubscribed")
    val isSubscribed: Boolean
)
