/*
 * Binds HTML blocks of SLIDER subtype to a SliderView, which serves as the holder's root view.
 * Each bind hands the whole block to setUpImages, so the view builds its images from the block
 * itself.
 */
package app.article.blocks

import app.core.ListItem
import app.injection.BaseViewHolder
import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.utils.ui.views.slider.SliderView
import ui.listdelegates.BaseAdapterDelegate

class SliderDelegate : BaseAdapterDelegate<SliderView, Block, SliderDelegate.SliderHolder>() {

    override fun layoutResId() = R.layout.view_slider

    override fun isForItem(item: ListItem) =
        item is Block && item.blockType == Block.BlockType.HTML && item.subtype == Block.BlockSubtype.SLIDER

    override fun createViewHolder(view: SliderView) = SliderHolder(view)

    class SliderHolder(private val sliderView: SliderView) : BaseViewHolder<Block>(sliderView) {

        override fun onBind(model: Block) {
            sliderView.setUpImages(model)
        }
    }
}
