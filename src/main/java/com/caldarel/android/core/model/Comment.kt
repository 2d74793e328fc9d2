/*
 * Holds one comment as a list row: Gson fills the fields from JSON, or toComment copies them over
 * from CommentData. Vote counts are ObservableInt, so data binding sees changes to them without
 * the comment being rebuilt. The list reads type to pick the row, then uses isSame and
 * isSameContent to match items when it updates.
 */
package com.caldarel.android.core.model

import androidx.databinding.ObservableInt
import com.caldarel.android.ui.common.ListType
import com.google.gson.annotations.SerializedName
import app.core.ListItem

data class Comment (
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("user")
    var user: User? = null,
    @SerializedName("userVote")
    var userVote: ObservableInt = ObservableInt(0),
    @SerializedName("likes")
    var likes: ObservableInt = ObservableInt(0),
    @SerializedName("dislikes")
    var dislikes: ObservableInt = ObservableInt(0),
    @SerializedName("sumVote")
    var sumVote: ObservableInt = ObservableInt(0),
    @SerializedName("text")
    var text: String = "",
    @SerializedName("level")
    var level: Int = 0,
    @SerializedName("createdAt")
    var createdAt: Long = 0,
    @SerializedName("humanReadableDate")
    var dateView: String = "",
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("imageHeight")
    var imageHeight: Int = 0,
    @SerializedName("imageWidth")
    var imageWidth: Int = 0,
    @SerializedName("replyTo")
    var replyName: String? = null,
    @SerializedName("isEditable")
    var isEditable: Boolean = false,
    @SerializedName("isHidden")
    var isHidden: Boolean = false,
    @SerializedName("articleTitle")
    var articleTitle: String? = null,
    @SerializedName("articleId")
    var articleId: Long = 0
) : ListItem {

    /**
     * A hidden comment gets its own list type, so it is drawn with a separate row.
     */
    override val type: ListType
        get() = if (isHidden) ListType.CommentHidden else ListType.Comment

    /**
     * Only id decides identity, so a comment that was edited still matches its old item. The cast
     * throws ClassCastException if item is not a Comment.
     */
    override fun isSame(item: ListItem): Boolean {
        return id == (item as Comment).id
    }

    /**
     * Starts with a reference check on item, then compares text and image.
     */
    override fun isSameContent(item: ListItem): Boolean {
        return this === item && text == (item as Comment).text && image == item.image
    }
}
