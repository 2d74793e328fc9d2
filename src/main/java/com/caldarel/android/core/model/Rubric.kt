/*
 * Rubric shown as a list item: isSame compares ids and isSameContent compares only preview, so a
 * changed title alone is not seen as changed content.
 */
package com.caldarel.android.core.model

import com.caldarel.android.ui.common.ListType
import com.google.gson.annotations.SerializedName
import app.core.ListItem
import java.io.Serializable

data class Rubric(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("preview")
    var preview: String? = null
) : ListItem, Serializable {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var isSmall: Boolean = false

    override val type: ListType get() = ListType.Rubric

    /**
     * Casts without a check, so a non-Rubric item throws ClassCastException.
     */
    override fun isSame(item: ListItem): Boolean = id == (item as Rubric).id

    override fun isSameContent(item: ListItem): Boolean =
        preview == (item as Rubric).preview

    override fun toString(): String {
        return "Rubric(id=$id, title=$title, preview=$preview)"
    }
}
