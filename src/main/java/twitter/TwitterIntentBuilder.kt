/*
 * Collects optional text and link through chained setters. build then appends each value that was
 * set as a query parameter of the web intent address and wraps the result in a view intent.
 */
package twitter

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.net.URL

/**
 * Builds the intent that opens a tweet composer with the text and link filled in: Twitter's web
 * intent page, which the Twitter app answers when it is installed and a browser otherwise.
 */
class TwitterIntentBuilder(context: Context) {
    private var url: URL? = null
    private var text: String? = null

    fun setUrl(url: URL) = apply { this.url = url }

    fun setText(text: String) = apply { this.text = text }

    fun build(): Intent {
        // Uri.Builder encodes each value, so text with spaces or ampersands survives; for example,
        // the text a&b goes out as text=a%26b.
        val uri = Uri.parse(TWEET_INTENT).buildUpon().apply {
            // A value that was never set is left out of the query rather than sent empty.
            text?.let { appendQueryParameter("text", it) }
            url?.let { appendQueryParameter("url", it.toString()) }
        }.build()
        return Intent(Intent.ACTION_VIEW, uri)
    }

    companion object {
        private const val TWEET_INTENT = "https://twitter.com/intent/tweet"
    }
}
