/*
 * Renders ArticleH2 list items as a header TextView whose text and padding are both reset on every
 * bind.
 */
package app.article.blocks

import android.widget.TextView
import image.ImageOptionsProvider
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.models.ArticleH2
import app.core.ListItem
import app.injection.BaseViewHolder
import ui.listdelegates.BaseAdapterDelegate

class ArticleH2Delegate : BaseAdapterDelegate<TextView, ArticleH2, ArticleH2Delegate.ArticleH2ViewHolder>() {

    override fun layoutResId() = R.layout.item_article_h2

    override fun isForItem(item: ListItem) = item.type == ListType.ArticleH2

    override fun createViewHolder(view: TextView) = ArticleH2ViewHolder(view)

    class ArticleH2ViewHolder(private val header: TextView) : BaseViewHolder<ArticleH2>(header) {
        // Read once per holder and cut to whole pixels by toInt, so 16.7 becomes 16.
        private val horizontalPadding = ImageOptionsProvider.horizontalPadding().toInt()

        override fun onBind(model: ArticleH2) {
            header.text = model.text
            header.setPadding(
                horizontalPadding,
                0,
                horizontalPadding,
                if (model.bottomPadding != -1) model.bottomPadding else horizontalPadding
            )
        }
    }
}
