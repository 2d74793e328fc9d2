/*
 * Renders YouTube video blocks of either the media or the HTML type by loading the block's URL.
 * Tapping opens the block's data as a web video.
 */
package app.article.blocks2

import com.caldarel.android.Navigator
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ArticleBlockWebView

class YoutubeVideoRenderer : BlockRenderer() {

    override fun getClickAction(block: Block): (() -> Unit)? {
        // A null data yields no action, so render shows no action area.
        if (block.data != null) {
            return {
                Navigator.openWebVideo(block.data!!)
            }
        }
        return null
    }

    override fun accepts(block: Block): Boolean {
        return (block.blockType == Block.BlockType.MEDIA || block.blockType == Block.BlockType.HTML)
            && block.subtype == Block.BlockSubtype.YOUTUBE_VIDEO
    }

    override fun bind(view: ArticleBlockWebView, block: Block) {
        view.loadBlockUrl(block)
    }
}
