/*
 * Intercepts link taps inside article block WebViews and sends each URL to an in-app screen, to an
 * outside handler, or back to the WebView. The branches of shouldOverrideUrlLoading are tried top
 * to bottom and the first match wins: custom-scheme article links, other URLs containing the
 * keyword, links DeepLinkHelper accepts, any remaining http link, then the blank page. Page start
 * and finish reporting is inherited from BlockWebViewClient.
 */
package app.article.blocks2

import android.net.Uri
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.annotation.RequiresApi
import app.extensions.toLongArray
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.caldarel.android.utils.DeepLinkHelper

class ArticleLinkWebViewClient(listener: BlockWebViewListener?):
    BlockWebViewClient(listener) {

    init {
        // Injection runs at construction, so the app component must be ready before any instance
        // is created.
        App.component.inject(this)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        return false
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean { return when {
        // Must stay ahead of the generic branch. The id is taken from the last path segment, so
        // ".../articles/123" opens article 123.
        url.startsWith(ARTICLES_LINK) -> {
            Analytics.UserBehaviour.trackDeeplink("com.brightside")
            Uri.parse(url).lastPathSegment.orEmpty().toLong().let {
                Navigator.openArticle(
                    null,
                    DetailsListParams(
                        it.toLongArray(),
                        ArticleViewPlace.RECOMMENDATION
                    )
                )

                Analytics.InnerLinks.trackInnerLink(Uri.parse(url).scheme ?: "", url)
                true
            }
        }
        URLUtil.isValidUrl(url) && url.contains("brightside") -> {
            Analytics.UserBehaviour.trackDeeplink("com.brightside")
            // the first number in the link is taken as the article id
            val matches = Regex("[0-9]+").findAll(url)
            // With no digits the branch returns false, and the WebView then loads the URL itself.
            if (matches.count() > 0) {
                matches.first().value.let {
                    Navigator.openArticle(
                        null,
                        DetailsListParams(
                            it.toLong().toLongArray(),
                            ArticleViewPlace.RECOMMENDATION
                        )
                    )
                }
                Analytics.InnerLinks.trackInnerLink(Uri.parse(url).scheme ?: "", url)
            } else return false
            true
        }
        // handleLink is only reached when neither article branch matched. A true result counts the
        // link as consumed and logs its authority rather than its scheme.
        DeepLinkHelper.handleLink(null, url) -> {
            Analytics.InnerLinks.trackInnerLink(Uri.parse(url).authority ?: "", url)
            true
        }
        url.startsWith("http") -> {
            Navigator.openLink(url, false)
            true
        }
        // Returning true means the blank page is never loaded.
        url == "about:blank" -> true
        else -> super.shouldOverrideUrlLoading(webView, url)
    } }

    companion object {
        private const val ARTICLES_LINK = "brightside://articles/"
    }
}
