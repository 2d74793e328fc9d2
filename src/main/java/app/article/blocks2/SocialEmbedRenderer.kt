/*
 * Renders social and shop embed HTML blocks from the block's data and gives the WebView a base URL
 * for each subtype through urlFor. Six subtypes are accepted but urlFor maps only five of them, so
 * a FLICKR block loads with a null base URL.
 */
package app.article.blocks2

import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ArticleBlockWebView

internal class SocialEmbedRenderer : BlockRenderer() {

    override fun accepts(block: Block): Boolean = block.blockType == Block.BlockType.HTML &&
            when (block.subtype) {
                Block.BlockSubtype.FLICKR,
                Block.BlockSubtype.PINTEREST,
                Block.BlockSubtype.TWITTER,
                Block.BlockSubtype.INSTAGRAM,
                Block.BlockSubtype.TIKTOK,
                Block.BlockSubtype.AMAZON -> true
                else -> false
            }

    override fun bind(view: ArticleBlockWebView, block: Block) {
        // accepts rejects a null subtype, so urlFor is only called here with one of the six
        // accepted subtypes.
        view.loadBlockData(block, urlFor(block.subtype))
    }

    companion object {
        /**
         * Base URL passed to loadBlockData along with the block. It is null for any subtype not
         * listed, including a null subtype.
         */
        fun urlFor(type: Block.BlockSubtype?): String? =
            when (type) {
                Block.BlockSubtype.PINTEREST -> "https://pinterest.com"
                Block.BlockSubtype.INSTAGRAM -> "https://instagram.com"
                Block.BlockSubtype.TWITTER -> "https://twitter.com"
                Block.BlockSubtype.TIKTOK -> "https://www.tiktok.com"
                Block.BlockSubtype.AMAZON -> "https://www.amazon.com"
                else -> null
            }
    }
}
