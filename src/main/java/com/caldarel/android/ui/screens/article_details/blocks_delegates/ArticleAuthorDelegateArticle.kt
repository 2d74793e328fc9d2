/*
 * Adapter delegate that shows an article's author, date and optional rubric tags from an
 * ArticleSubHeader item. The holder fills the text fields and turns each rubric into a tappable
 * tag. Each tap forwards its Rubric to the callback given to the delegate.
 */
package com.caldarel.android.ui.screens.article_details.blocks_delegates

import android.view.View

import androidx.core.content.ContextCompat

import com.caldarel.android.App
import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.core.model.ArticleSubHeader
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.databinding.ArticleAuthorBinding
import com.caldarel.android.ui.common.BaseViewHolder
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate
import com.caldarel.android.utils.extensions.bindTags

class ArticleAuthorDelegateArticle(
    private val onClickRubricFunc: (Rubric) -> Unit
) : BaseAdapterDelegate<View, ArticleSubHeader, ArticleAuthorDelegateArticle.ArticleAuthorArticleHolder>() {

    /**
     * Items are matched by their ListType rather than by class, so anything typed ArticleAuthor
     * must actually be an ArticleSubHeader for binding to work.
     */
    override fun isForViewType(item: ListItem) =
        item.type == ListType.ArticleAuthor

    override fun createViewHolder(view: View) =
        ArticleAuthorArticleHolder(ArticleAuthorBinding.bind(view), onClickRubricFunc)

    override fun layoutResId(): Int {
        return R.layout.article_author
    }

    class ArticleAuthorArticleHolder(
        private val binding: ArticleAuthorBinding,
        private val onClickRubricFunc: (Rubric) -> Unit
    ) : BaseViewHolder<ArticleSubHeader>(binding.root) {

        override fun onBindModel(model: ArticleSubHeader) {
            binding.apply {
                author.text = model.author
                date.text = model.date

                // When rubrics is null the tag view is hidden. Otherwise each rubric's title is
                // paired with a lambda that passes that rubric to onClickRubricFunc, and the tags
                // are coloured with colorSecondary.
                model.rubrics?.run {
                    rubrics.text = humanReadableRubrics
                    binding.rubrics.bindTags(
                        list.map { rubric -> rubric.title to { onClickRubricFunc(rubric) } },
                        ContextCompat.getColor(App.appContext(), R.color.colorSecondary)
                    )
                    // Holders are reused, so visibility is set back to VISIBLE here in case an
                    // earlier bind with null rubrics had hidden the view.
                    binding.rubrics.visibility = View.VISIBLE
                } ?: kotlin.run { binding.rubrics.visibility = View.GONE }
            }
        }
    }
}
