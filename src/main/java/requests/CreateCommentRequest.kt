/*
 * Holds a new comment's JSON body. The empty companion exists only so that create can extend it,
 * and create always ties the comment to an article, passing the reply target straight through as
 * parentId.
 */
package requests

import com.caldarel.android.core.model.RelationType
import com.google.gson.annotations.SerializedName

/**
 * Sent as the multipart "json" field; parentId is the comment replied to, null for a new thread.
 */
data class CreateCommentRequest(
    @SerializedName("relationType")
    val relationType: RelationType,
    @SerializedName("relationId")
    val relationId: Long,
    @SerializedName("parentId")
    val parentId: Long?,
    @SerializedName("text")
    val text: String
) {
    companion object
}

fun CreateCommentRequest.Companion.create(articleId: Long, replyToCommentId: Long?, text: String) =
    CreateCommentRequest(RelationType.Article, articleId, replyToCommentId, text)
