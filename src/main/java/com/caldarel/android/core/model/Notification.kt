/*
 * Holds one notification as a Gson-mapped list entry. Its fields are mutable and default to empty
 * values, so an instance can be created blank and then filled in. As a ListItem, list diffing
 * matches entries by uuid and then compares only the read state and the date text.
 */
package com.caldarel.android.core.model

import com.caldarel.android.ui.common.ListType
import app.core.ListItem
import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("uuid")
    var uuid: String = "",
    @SerializedName("type")
    var notificationType: NotificationType = NotificationType.All,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("body")
    var body: String = "",
    @SerializedName("link")
    var link: String = "",
    @SerializedName("articleId")
    var articleId: Long = 0,
    @SerializedName("commentId")
    var commentId: Long = 0,
    @SerializedName("ordering")
    var ordering: Long = 0,
    @SerializedName("createdAt")
    var createdAt: Long = 0,
    @SerializedName("humanReadableDate")
    var humanReadableDate: String? = "",
    @SerializedName("initiator")
    var author: User? = null,
    @SerializedName("comment")
    var comment: Comment? = null,
    @SerializedName("isRead")
    var isRead: Boolean = false,
    @SerializedName("isShowed")
    var isShowed: Boolean = false
) : ListItem {

    override val type: ListType
        get() = ListType.Notification

    /**
     * Identity is the uuid alone. The cast throws ClassCastException if the other item is not a
     * Notification, so it must only be compared with notifications.
     */
    override fun isSame(item: ListItem): Boolean = uuid == (item as Notification).uuid

    /**
     * Only the read state and date text count as content changes; humanReadableDate may be
     * null on either side.
     */
    override fun isSameContent(item: ListItem): Boolean =
        isRead == (item as Notification).isRead &&
            humanReadableDate == item.humanReadableDate
}
