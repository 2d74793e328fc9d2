/*
 * Shows HTML blocks of QUOTE subtype as quote text plus an author line. The author line is plain
 * text when the quote has no URL and a link built by setFullTextLink when it does.
 */
package app.article.blocks

import android.view.View
import app.binding.QuoteItemBinding
import app.core.ListItem
import app.extensions.resetLinkView
import app.extensions.setFullTextLink
import app.injection.BaseViewHolder
import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.models.Block
import ui.listdelegates.BaseAdapterDelegate

class QuoteDelegate : BaseAdapterDelegate<View, Block, QuoteDelegate.QuoteHolder>() {

    override fun layoutResId() = R.layout.item_article_quote

    override fun isForItem(item: ListItem) =
        item is Block && item.blockType == Block.BlockType.HTML && item.subtype == Block.BlockSubtype.QUOTE

    override fun createViewHolder(view: View) = QuoteHolder(QuoteItemBinding.bind(view))

    class QuoteHolder(private val item: QuoteItemBinding) : BaseViewHolder<Block>(item.root) {

        override fun onBind(model: Block) {
            val quote = model.quote
            // A block without a quote hides both views, and the author also goes through
            // resetLinkView before the early return.
            if (quote == null) {
                item.quoteText.visibility = View.GONE
                item.author.visibility = View.GONE
                item.author.resetLinkView()
                return
            }
            item.quoteText.visibility = View.VISIBLE
            item.author.visibility = View.VISIBLE
            // model.quote is the same non-null quote checked above, so the safe call never yields
            // null here.
            item.quoteText.text = model.quote?.text
            val url = quote.url
            // For example, a url of "" or null gives a plain author text after resetLinkView,
            // while a non-empty url passes both author and url to setFullTextLink.
            if (url == null || url.isEmpty()) {
                item.apply {
                    author.resetLinkView()
                    author.text = model.quote?.author

                }
            } else {
                item.author.setFullTextLink(quote.author, url)
            }
        }
    }
}
