/*
 * Being an object, it has exactly one instance, so both checks reduce to identity: the share bar
 * always matches itself and always reports unchanged content.
 */
package app.resultitems

import app.core.ListItem
import com.caldarel.android.ui.common.ListType

/**
 * The share bar of the quiz result screen. It carries no data, so there is one.
 */
object SharingItem : ListItem {

    override val type: ListType
        get() = ListType.QuizShare

    override fun isSame(item: ListItem): Boolean = item === this

    override fun isSameContent(item: ListItem): Boolean = item === this
}
