package app.article.blocks2

import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ArticleBlockWebView

class HtmlBlockRenderer(private val linkClient: ArticleLinkWebViewClient) : BlockRenderer() {

    override fun accepts(block: Block): Boolean = block.blockType == Block.BlockType.HTML &&
            when (block.subtype) {
                Block.BlockSubtype.DEFAULT,
                Block.BlockSubtype.COPYRIGHT,
                Block.BlockSubtype.SEE_ALSO,
                Block.BlockSubtype.DISCLAIMER -> true
                else -> false
            }

    override fun bind(view: ArticleBlockWebView, block: Block) {
        view.setClient(linkClient)
        view.setHighRenderPriorityEnable(true)
        view.loadBlockHtml(block)
    }

    /**
     * Being high priority makes render show the view's buttons, and no other renderer here does
     * this.
     */
    override fun isHighPriority(): Boolean = true
}
