/*
 * SubscribeInComments is a list row of type SubscribeInComments; isSame and isSameContent return
 * true for any item, so userName never affects comparison.
 */
package com.caldarel.android.core.model.additional

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

data class SubscribeInComments(val userName: String? = null) : ListItem {

    override val type: ListType
        get() = ListType.SubscribeInComments

    override fun isSame(item: ListItem): Boolean {
        return true
    }

    override fun isSameContent(item: ListItem): Boolean {
        return true
    }
}
