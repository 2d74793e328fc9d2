package requests

import com.google.gson.annotations.SerializedName

/**
 * Sent as the multipart "json" field.
 */
data class UpdateCommentRequest(
    @SerializedName("text")
    val text: String
)
