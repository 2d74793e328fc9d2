/*
 * Renders HTML blocks of the Tumblr, Getty and Vimeo video subtypes by having the WebView load the
 * block's URL. It adds no click action and leaves the buttons hidden.
 */
package app.article.blocks2

import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ArticleBlockWebView

class EmbedRenderer : BlockRenderer() {

    override fun accepts(block: Block): Boolean = block.blockType == Block.BlockType.HTML &&
        when (block.subtype) {
            Block.BlockSubtype.TUMBLR,
            Block.BlockSubtype.GETTY,
            Block.BlockSubtype.VIMEO_VIDEO -> true
            else -> false
        }

    override fun bind(view: ArticleBlockWebView, block: Block) {
        view.loadBlockUrl(block)
    }
}
