package app.api.request

import com.google.gson.annotations.SerializedName

/**
 * Read times are epoch milliseconds.
 */
data class ReadArticleRequest(
    @SerializedName("articleId")
    val articleId: Long,
    @SerializedName("startReadTime")
    val startReadTime: Long,
    @SerializedName("finishReadTime")
    val finishReadTime: Long
)
