/*
 * List item for the rate-us card; both equality checks return true, so diffing treats any two
 * items as identical.
 */
package com.caldarel.android.ui.screens.rate_us.models

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

class RateUsItem : ListItem {
    override val type: ListType
        get() = ListType.RateUs

    override fun isSame(item: ListItem): Boolean = true

    override fun isSameContent(item: ListItem): Boolean = true
}
