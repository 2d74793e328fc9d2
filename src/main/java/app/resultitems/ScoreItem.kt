/*
 * Two rows are the same row when their scores share a uuid, and unchanged only when the scores are
 * equal by equals. Unlike ProfileItem, this compares values rather than identity.
 */
package app.resultitems

import app.core.ListItem
import com.caldarel.android.quizzes.data.model.QuizResultModel
import com.caldarel.android.ui.common.ListType

/**
 * The score header of the quiz result screen.
 */
class ScoreItem(val score: QuizResultModel) : ListItem {

    override val type: ListType
        get() = ListType.QuizResultScore

    override fun isSame(item: ListItem): Boolean = item is ScoreItem && item.score.uuid == score.uuid

    override fun isSameContent(item: ListItem): Boolean = item is ScoreItem && item.score == score
}
