/*
 * Gson-mapped holder for one account's app identifier, read from key appId.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class AccountConfig(
        @SerializedName("appId")
        val appId: String
)
