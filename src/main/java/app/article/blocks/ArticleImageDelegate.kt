/*
 * Hands MEDIA blocks of subtype IMAGE to an ArticleImageView, which receives the whole Block on
 * each bind and does its own rendering.
 */
package app.article.blocks

import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ArticleImageView
import app.core.ListItem
import app.injection.BaseViewHolder
import ui.listdelegates.BaseAdapterDelegate

class ArticleImageDelegate : BaseAdapterDelegate<ArticleImageView, Block, ArticleImageDelegate.ArticleImageViewHolder>() {

    override fun layoutResId() = R.layout.block_media_image

    override fun isForItem(item: ListItem): Boolean {
        // Both type and subtype must match, so other MEDIA subtypes are left to other delegates.
        return item is Block && item.blockType == Block.BlockType.MEDIA && item.subtype == Block.BlockSubtype.IMAGE
    }

    override fun createViewHolder(view: ArticleImageView) = ArticleImageViewHolder(view)

    class ArticleImageViewHolder(private val view: ArticleImageView) : BaseViewHolder<Block>(view) {
        override fun onBind(model: Block) {
            view.setBlock(model)
        }
    }
}
