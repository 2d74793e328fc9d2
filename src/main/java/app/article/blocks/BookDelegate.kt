/*
 * Renders article book blocks in the item_title layout: isForItem accepts only Block items of HTML
 * type with BOOK subtype. The holder fills title, author, cover image, description and link button
 * from the block's book, and its onClick opens the link of whatever model is currently bound.
 */
package app.article.blocks

import android.text.Html
import android.text.TextUtils
import android.view.View
import app.binding.ItemTitleBinding
import app.core.ListItem
import app.injection.BaseViewHolder
import app.media.ImageLoader
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.models.Block
import ui.listdelegates.BaseAdapterDelegate

class BookDelegate : BaseAdapterDelegate<View, Block, BookDelegate.BookHolder>() {

    override fun layoutResId() = R.layout.item_title

    override fun isForItem(item: ListItem) =
        item is Block && item.blockType == Block.BlockType.HTML && item.subtype == Block.BlockSubtype.BOOK

    override fun createViewHolder(view: View) = BookHolder(ItemTitleBinding.bind(view))

    class BookHolder(private val item: ItemTitleBinding) :
        BaseViewHolder<Block>(item.root), View.OnClickListener {

        init {
            // The listener is set once per holder, so a recycled holder keeps one listener and
            // onClick looks up the model at tap time.
            item.btnLink.setOnClickListener(this)
        }

        override fun onBind(model: Block) {
            // All of the view updates happen inside this block, so a block without a book leaves
            // the views unchanged.
            model.book?.apply {
                item.titleView.text = Html.fromHtml(title)
                item.author.text = author
                // TextUtils.isEmpty treats null and "" alike, so the author line is hidden in both
                // cases.
                item.author.visibility = if (!TextUtils.isEmpty(author)) View.VISIBLE else View.GONE

                ImageLoader.load(item.preview, preview, fitCenter = true)

                item.commentView.text = Html.fromHtml(description)

                item.btnLink.text = linkTitle
                // The button text is always set, but the button shows only when link is non-empty.
                item.btnLink.visibility = if (TextUtils.isEmpty(link)) View.GONE else View.VISIBLE
            }
        }

        // Opens the book link with onlyLocal = false. Nothing happens when book or link is
        // null.
        override fun onClick(v: View?) {
            requireModel().book?.link?.let {
                Navigator.openLink(it, false)
            }
        }
    }


}
