/*
 * Renders Facebook video HTML blocks from the block's data and routes link taps through the shared
 * ArticleLinkWebViewClient.
 */
package app.article.blocks2

import com.caldarel.android.Navigator
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ArticleBlockWebView

class FacebookVideoRenderer(private val linkClient: ArticleLinkWebViewClient) : BlockRenderer() {

    override fun getClickAction(block: Block): (() -> Unit)? {
        // A null dataTemp yields no action, so render never shows the action area or sets a
        // listener for it.
        if (block.dataTemp != null) {
            return {
                Navigator.openVideoInBrowser(block.dataTemp!!)
            }
        }
        return null
    }

    override fun accepts(block: Block): Boolean = block.blockType == Block.BlockType.HTML
            && block.subtype == Block.BlockSubtype.FB_VIDEO

    override fun bind(view: ArticleBlockWebView, block: Block) {
        view.setClient(linkClient)
        view.loadBlockData(block)
    }
}
