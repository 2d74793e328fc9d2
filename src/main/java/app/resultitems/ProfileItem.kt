/*
 * isSame matches any item of the same list type, so one profile row is kept across updates.
 * isSameContent needs the very same profile object, so an equal copy still counts as changed.
 */
package app.resultitems

import app.core.ListItem
import com.caldarel.android.quizzes.data.model.QuizProfile
import com.caldarel.android.ui.common.ListType

/**
 * The profile header of the quiz result screen: the profile the answers matched.
 */
class ProfileItem(val profile: QuizProfile) : ListItem {

    override val type: ListType
        get() = ListType.QuizResultProfile

    override fun isSame(item: ListItem): Boolean = type == item.type

    override fun isSameContent(item: ListItem): Boolean = item is ProfileItem && item.profile === profile
}
