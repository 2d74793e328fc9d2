/*
 * Binds blocks of MEDIA type with VIDEO subtype to an AdmeVideoView, which is the holder's root
 * view. On each bind the whole block goes to the view's setBlock.
 */
package app.article.blocks

import app.core.ListItem
import app.injection.BaseViewHolder
import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.screens.articles_related.views.AdmeVideoView
import ui.listdelegates.BaseAdapterDelegate

class VideoDelegate : BaseAdapterDelegate<AdmeVideoView, Block, VideoDelegate.VideoHolder>() {

    override fun layoutResId() = R.layout.layout_article_video_block

    override fun isForItem(item: ListItem) =
        item is Block && (item.blockType == Block.BlockType.MEDIA && item.subtype == Block.BlockSubtype.VIDEO)

    override fun createViewHolder(view: AdmeVideoView) = VideoHolder(view)

    class VideoHolder(private val admeVideoView: AdmeVideoView) : BaseViewHolder<Block>(admeVideoView) {

        override fun onBind(model: Block) {
            admeVideoView.setBlock(model)
        }
    }

}
