/*
 * Shows the author line of an article: items of ListType.ArticleAuthor are bound as
 * ArticleSubHeader, with author and date in two text views and an optional rubric line whose
 * titles each report their rubric through the constructor's callback.
 */
package app.article.blocks

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.FlexboxTextBinding
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.model.ArticleSubHeader
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.ui.common.ListType
import app.extensions.setClickableLinks
import androidx.core.content.ContextCompat
import app.core.ListItem
import app.injection.BaseViewHolder
import ui.listdelegates.BaseAdapterDelegate

class AuthorRubricsDelegate constructor(private val onClickRubricFunc: (Rubric) -> Unit) :
    BaseAdapterDelegate<View, ArticleSubHeader, AuthorRubricsDelegate.AuthorRubricsViewHolder>() {

    override fun layoutResId() = R.layout.flexbox_text
    override fun isForItem(item: ListItem) = item.type == ListType.ArticleAuthor
    override fun createViewHolder(view: View) = AuthorRubricsViewHolder(FlexboxTextBinding.bind(view), onClickRubricFunc)
    class AuthorRubricsViewHolder constructor(
        private val binding: FlexboxTextBinding,
        private val onClickRubricFunc: (Rubric) -> Unit
    ) : BaseViewHolder<ArticleSubHeader>(binding.root) {

        override fun onBind(model: ArticleSubHeader) {
            binding.titleText.text = model.author
            binding.subtitleText.text = model.date
            // Both branches set visibility because holders are recycled; without the else branch a
            // subheader with no rubrics could still show the previous item's rubric text.
            if (model.rubrics != null) {
                binding.rubrics.text = model.rubrics.humanReadableRubrics
                // Pairs each rubric title with a listener that forwards that rubric;
                // setClickableLinks gets these pairs and black resolved through the application
                // context.
                binding.rubrics.setClickableLinks(
                    model.rubrics.list.map { rubric ->
                        rubric.title to View.OnClickListener { onRubricClick(rubric) } },
                    ContextCompat.getColor(App.context, R.color.black)
                )
                binding.rubrics.isVisible = true
            } else {
                binding.rubrics.isGone = true
            }
        }

        private fun onRubricClick(rubric: Rubric) {
            onClickRubricFunc.invoke(rubric)
        }
    }
}
