/*
 * Renders Facebook post HTML blocks from the block's data, switching the WebView to a software
 * layer before the load starts.
 */
package app.article.blocks2

import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ArticleBlockWebView

class FacebookPostRenderer : BlockRenderer() {

    override fun accepts(block: Block): Boolean = block.blockType == Block.BlockType.HTML
            && block.subtype == Block.BlockSubtype.FB_POST

    override fun bind(view: ArticleBlockWebView, block: Block) {
        view.useSoftwareLayer()
        view.loadBlockData(block)
    }
}
