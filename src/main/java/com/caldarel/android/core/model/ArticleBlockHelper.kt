/*
 * Wraps an HTML fragment into a complete HTML page whose style element holds the CSS from
 * ArticleCssProvider. The two templates differ only in the spacing and trailing semicolon of the
 * body style.
 */
package com.caldarel.android.core.model

import com.caldarel.android.App
import com.caldarel.android.ui.screens.article_details.ArticleCssProvider

object ArticleBlockHelper {

    private const val commonTempl =
        "<html>" +
                "<head>" +
                "<style type=\"text/css\">%s</style>" +
                "</head>" +
                "<body style=\"margin: 0px; padding: 0px\">%s</body>" +
                "</html>"

    private const val textTempl =
        "<html>" +
                "<head>" +
                "<style type=\"text/css\">%s</style>" +
                "</head>" +
                "<body  style=\"margin: 0px; padding: 0px;\">%s</body>" +
                "</html>"

    /**
     * Resolved once, when the object is first used, so the app component must already exist by
     * then.
     */
    private val cssInteractor: ArticleCssProvider = App.appComponent().articleCssProvider

    /**
     * The CSS is fetched again on every call. Percent signs inside html are safe because it is
     * passed as a format argument.
     */
    fun wrapHtmlContent(html: String): String {
        return String.format(
            commonTempl,
            cssInteractor.getCss(),
            html
        )
    }

    fun wrapHtmlText(html: String): String {
        return String.format(
            textTempl,
            cssInteractor.getCss(),
            html
        )
    }
}
