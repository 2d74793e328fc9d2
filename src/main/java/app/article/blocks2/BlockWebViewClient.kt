/*
 * Forwards WebView page start and finish events to an optional listener, identified by the id of
 * the block the view is showing.
 */
package app.article.blocks2

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import com.caldarel.android.ui.widget.ArticleBlockWebView

open class BlockWebViewClient(private val listener: BlockWebViewListener?) :
    WebViewClientCompat() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // The view is cast to ArticleBlockWebView, and when no block is attached nothing is
        // reported.
        val block = (view as ArticleBlockWebView).block ?: return
        listener?.onPageFinished(block.id)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        val block = (view as ArticleBlockWebView).block ?: return
        listener?.onPageStarted(block.id)
    }
}
