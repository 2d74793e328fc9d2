package app.article.blocks

import app.article.blocks2.ArticleLinkWebViewClient
import app.article.blocks2.BlockRenderer
import app.article.blocks2.BlockWebViewListener
import app.article.blocks2.EmbedRenderer
import app.article.blocks2.FacebookPostRenderer
import app.article.blocks2.FacebookVideoRenderer
import app.article.blocks2.HtmlBlockRenderer
import app.article.blocks2.SocialEmbedRenderer
import app.article.blocks2.YoutubeVideoRenderer
import app.core.ListItem
import app.media.AuthInterceptor
import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.blocks_delegates.common.HtmlRenderType
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.WebContentView
import app.injection.BaseViewHolder
import ui.listdelegates.BaseAdapterDelegate

class HtmlBlockDelegate constructor(listener: BlockWebViewListener? = null) : BaseAdapterDelegate<WebContentView, Block, HtmlBlockDelegate.HtmlBlockViewHolder>() {
    /**
     * One link client is shared by the text and Facebook video renderers.
     */
    private val linkRenderer = ArticleLinkWebViewClient(listener)
    /**
     * A HashMap does not keep insertion order, so bindRenderTypes does not try renderers in the
     * order they are put here.
     */
    private val renderers = HashMap<HtmlRenderType, BlockRenderer>().apply {
        put(HtmlRenderType.Text, HtmlBlockRenderer(linkRenderer))
        put(HtmlRenderType.EmbedLink, EmbedRenderer())
        put(HtmlRenderType.EmbedHtml, SocialEmbedRenderer())
        put(HtmlRenderType.FbPost, FacebookPostRenderer())
        put(HtmlRenderType.FbVideo, FacebookVideoRenderer(linkRenderer))
        put(HtmlRenderType.YouTube, YoutubeVideoRenderer())
    }

    // Gives each block the render type of the first renderer that accepts it.
    fun bindRenderTypes(items: List<Any>) {
        // Items that are not Blocks are skipped. A Block that no renderer accepts keeps whatever
        // htmlRenderType it already had.
        items.forEach {
            if (it is Block) {
                for ((type, renderer) in renderers) {
                    if (renderer.accepts(it)) {
                        it.htmlRenderType = type
                        break
                    }
                }
            }
        }
    }

    override fun createViewHolder(view: WebContentView) = HtmlBlockViewHolder(view)
    override fun layoutResId() = R.layout.list_item_html_block

    override fun isForItem(item: ListItem): Boolean {
        // Blocks without a render type are left to other delegates, which is what makes the
        // non-null assertion in onBind hold.
        return item is Block && item.htmlRenderType != null
    }

    inner class HtmlBlockViewHolder(private val view: WebContentView) : BaseViewHolder<Block>(view) {
        override fun onBind(model: Block) {
            // Visibility is applied on every bind, but content is rendered only for visible
            // blocks.
            AuthInterceptor.applyVisibility(view, model.isVisible)
            if (model.isVisible) {
                // Clears what the recycled view showed for its previous block before the new
                // render.
                view.releaseResources()
                renderers[model.htmlRenderType!!]!!.render(view, model)
            }
        }
    }
}
