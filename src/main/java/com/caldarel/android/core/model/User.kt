/*
 * Gson-mapped user record that also acts as a ListItem. Identity is compared by id, and content by
 * name and avatar. Every field is mutable and has a default.
 */
package com.caldarel.android.core.model

import com.caldarel.android.ui.common.ListType
import com.google.gson.annotations.SerializedName
import app.core.ListItem

data class User(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("avatar")
    var avatar: String? = "",
    @SerializedName("userVote")
    var userVote: Int = 0,
    @SerializedName("awards")
    var awards: List<UserAward>? = null,
    @SerializedName("stats")
    var statistic: UserStats? = null,
    @SerializedName("deletionRequestTime")
    var deletionRequestTime: Long? = 0,
    @SerializedName("isBlocked")
    var isBlocked: Boolean? = false
) : ListItem {

    override val type: ListType get() = ListType.User

    /**
     * The argument is cast to User, so passing any other ListItem type throws ClassCastException.
     */
    override fun isSame(item: ListItem): Boolean = this.id == (item as User).id

    /**
     * Changes to email, awards, stats or status fields do not count as a content change.
     */
    override fun isSameContent(item: ListItem): Boolean = name == (item as User).name && avatar == item.avatar

}
