/*
 * Base class for the block renderers, each of which covers a set of block subtypes. render shows
 * the buttons when the subclass is high priority, binds the block into the view's WebView, then
 * wires a click action if the subclass supplies one.
 */
package app.article.blocks2

import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.widget.ArticleBlockWebView
import com.caldarel.android.ui.widget.WebContentView

abstract class BlockRenderer {

    fun render(view: WebContentView, block: Block) {
        view.setButtonsVisible(isHighPriority())
        bind(view.webView, block)
        getClickAction(block)?.let {
            view.setActionVisible(true)
            view.setClickListener {
                it.invoke()
            }
        }
    }

    open fun getClickAction(block: Block): (() -> Unit)? {
        return null
    }

    abstract fun bind(view: ArticleBlockWebView, block: Block)

    abstract fun accepts(block: Block): Boolean

    open fun isHighPriority(): Boolean = false
}
