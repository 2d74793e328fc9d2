/*
 * Gson-mapped wrapper that nests an AccountConfig under the JSON key amazon.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class AccountLinks(
        @SerializedName("amazon")
        val amazon: AccountConfig
)
