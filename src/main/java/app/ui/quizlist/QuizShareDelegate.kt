/*
 * Adapter delegate for ListType.QuizShare items using the quiz_item_share layout. Its holder
 * connects the share bar in the layout to the ArticleActionListener supplied when the delegate is
 * built, so every share row it creates reports to that one listener.
 */
package app.ui.quizlist

import android.view.View
import app.binding.QuizShareBinding
import app.core.ListItem
import app.injection.BaseViewHolder
import app.resultitems.SharingItem as QuizShareItem
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.ArticleActionListener
import ui.listdelegates.BaseAdapterDelegate

class QuizShareDelegate(
    private val shareBarListener: ArticleActionListener
) : BaseAdapterDelegate<View, QuizShareItem, QuizShareDelegate.QuizShareViewHolder>() {

    override fun createViewHolder(view: View): QuizShareViewHolder {
        val binding = QuizShareBinding.bind(view)
        return QuizShareViewHolder(binding, shareBarListener)
    }

    override fun layoutResId() = R.layout.quiz_item_share


    override fun isForItem(item: ListItem): Boolean {
        return item.type === ListType.QuizShare
    }

    class QuizShareViewHolder(
        private val binding: QuizShareBinding,
        private val shareBarListener: ArticleActionListener
    ) : BaseViewHolder<QuizShareItem>(binding.root) {

        override fun onBind(model: QuizShareItem) {
            // The listener is set on every bind, and the model's content is not read, so all share
            // rows behave the same.
            binding.shareBar.setListener(shareBarListener)
        }
    }
}
