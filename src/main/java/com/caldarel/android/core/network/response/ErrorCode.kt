/*
 * ErrorCode maps the error string comments_disabled onto CommentsDisabled when Gson parses it.
 */
package com.caldarel.android.core.network.response

import com.google.gson.annotations.SerializedName

enum class ErrorCode {
    @SerializedName("comments_disabled")
    CommentsDisabled
}
