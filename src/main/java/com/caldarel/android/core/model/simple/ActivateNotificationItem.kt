/*
 * ActivateNotificationItem is a stateless list row of type ActiveNotifications whose two
 * comparison methods return true for any other item, whatever its type.
 */
package com.caldarel.android.core.model.simple

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

class ActivateNotificationItem : ListItem {

    override val type: ListType
        get() = ListType.ActiveNotifications

    override fun isSame(item: ListItem): Boolean {
        return true
    }

    override fun isSameContent(item: ListItem): Boolean {
        return true
    }
}
