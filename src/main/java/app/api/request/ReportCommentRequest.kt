/*
 * Request body pairing a comment id and a reason id as JSON numbers.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

data class ReportCommentRequest(
    @SerializedName("commentId")
    val commentId: Long,
    @SerializedName("reasonId")
    val reasonId: Long
)
