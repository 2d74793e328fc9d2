/*
 * Gson maps the JSON strings ok, deprecated and not_supported onto these three constants.
 */
package com.caldarel.android.core.model

import com.google.gson.annotations.SerializedName

enum class AppVersionStatus {
    @SerializedName("ok")
    OK,

    @SerializedName("deprecated")
    DEPRECATED,

    @SerializedName("not_supported")
    NOT_SUPPORTED
}
