/*
 * Holds the option list parsed from remote config; defaultOptions builds the same shape from a
 * built-in JSON holding one option.
 */
package com.caldarel.android.core.managers.remote

import com.caldarel.android.core.model.SubscriptionOption
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/**
 * The ad-free products on sale (remote config `real_subscriptions_options_android`).
 */
class SubscribeConfig(
    @SerializedName("options") val options: List<SubscriptionOption> = emptyList()
) {
    companion object {
        private const val DEFAULT_OPTIONS = """{"options": [{"type": "1", "id": "ads_free_month"}]}"""

        /**
         * Parses the constant on every call, so each caller gets a fresh instance with the single
         * option ads_free_month.
         */
        fun defaultOptions(gson: Gson): SubscribeConfig =
            gson.fromJson(DEFAULT_OPTIONS, object : TypeToken<SubscribeConfig>() {}.type)
    }
}
