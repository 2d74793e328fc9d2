/*
 * Shows the article's header preview image for ListType.ArticleImage items, loading
 * model.image.url into the preview view through ImageLoader.
 */
package app.article.blocks

import android.view.View
import app.binding.PreviewBinding
import app.media.ImageLoader
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.models.PreviewImageBlock
import app.core.ListItem
import app.injection.BaseViewHolder
import ui.listdelegates.BaseAdapterDelegate

class PreviewImageDelegate : BaseAdapterDelegate<View, PreviewImageBlock, PreviewImageDelegate.PreviewImageViewHolder>() {

    override fun layoutResId() = R.layout.article_header_preview

    override fun isForItem(item: ListItem) = item.type == ListType.ArticleImage

    override fun createViewHolder(view: View) = PreviewImageViewHolder(PreviewBinding.bind(view))

    class PreviewImageViewHolder(private val bindingView: PreviewBinding) : BaseViewHolder<PreviewImageBlock>(bindingView.root) {
        override fun onBind(model: PreviewImageBlock) {
            // Loading on every bind replaces a recycled holder's old image with the current
            // block's.
            ImageLoader.loadPreview(bindingView.preview, model.image.url, 0)
        }
    }
}
