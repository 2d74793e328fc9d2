/*
 * Wraps the app version status from JSON, which Gson maps onto AppVersionStatus.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

data class AppVersionData(
    @field:SerializedName("status")
    val status: AppVersionStatus
)
