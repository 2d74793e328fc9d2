/*
 * Recognises links to one site and turns them into app screens. resolveLinkScreen sorts a URL into
 * a LinkScreen by checking path substrings in a fixed order. handleLink acts on two of the
 * results, pulling the article and comment ids out of the URL and calling Navigator. The other
 * public helpers split URLs into path segments without navigating.
 */
package com.caldarel.android.utils

import app.extensions.toLongArray
import android.net.Uri
import com.caldarel.android.Navigator
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.caldarel.android.ui.screens.comment.list.CommentsListScreenOpenState
import com.caldarel.android.utils.DeepLinkHelper.LinkScreen.*
import java.util.regex.Pattern
import app.media.isNumeric

object DeepLinkHelper {
    private const val ACTIVATE_PATH = "/activate/"
    private const val SUBSCRIBE_CONFIRM_PATH = "/subscribe/confirm/"
    private const val SUBSCRIBE_DECLINE_PATH = "/subscribe/decline/"
    private const val NOTIFICATIONS_PATH = "/profile/notifications/"
    private const val NOTIFICATIONS_SETTINGS_ANCHOR_PATH = "/profile/notifications/#settings"
    private const val NOTIFICATIONS_SETTINGS_PATH = "/profile/notifications/settings"
    private const val ACTIVATE_EMAIL_PATH = "/profile/activate-email/"
    private const val COMMENTS_PATH = "/comments/"
    private const val POPULAR_PATH = "/popular"
    private const val FEATURED_PATH = "/featured"
    private const val BLACKLIST_PATH = "/blacklist"

    enum class LinkScreen {
        Activate, Subscribe, Unsubscribe, Notifications, NotificationsSettings, ActivateEmail, Article, Comments,
        Featured,
        Popular,
        BlackList,
        Unknown
    }

    /**
     * Extracts the comment id that follows [COMMENTS_PATH], or 0.
     */
    private fun getCommentId(url: String): Long {
        // Uses the text after the first occurrence of the comments path, e.g. "/comments/123"
        // gives 123 and "/comments/#comment-45" gives 45. Anything else, or a number too large for
        // Long, gives 0.
        val split = url.split(COMMENTS_PATH)
        if (split.size > 1) {
            if (split[1].isNumeric()) {
                return split[1].toLongOrNull() ?: 0
            }
            val id = split[1].removePrefix("#comment-").removePrefix("#comment_")
            if (id.isNumeric()) {
                return id.toLongOrNull() ?: 0
            }
        }
        return 0
    }

    private fun isArticleUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // Needs at least two path segments, and only the second is tested: it must end with a
        // hyphen followed by 2 to 12 digits.
        return if (uri.pathSegments.size > 1) {
            val path: String? = Uri.parse(url).pathSegments[1]
            val p = Pattern.compile("-[0-9]{2,12}$")
            if (path != null) {
                val m = p.matcher(path)
                m.find()
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Returns the digits after the final hyphen of the second path segment, e.g.
     * "/news/some-title-12345" gives 12345. URLs failing the same test as isArticleUrl give 0.
     * Twelve digits always fit in a Long, so toLong cannot overflow here.
     */
    fun getArticleId(url: String): Long {
        val uri = Uri.parse(url)
        return if (uri.pathSegments.size > 1) {
            val path: String? = Uri.parse(url).pathSegments[1]
            val p = Pattern.compile("-[0-9]{2,12}$")
            if (path != null) {
                val m = p.matcher(path)
                if (m.find()) {
                    val id = m.group()
                    id.substring(1, id.length).toLong()
                } else {
                    0
                }
            } else {
                0
            }
        } else {
            0
        }
    }

    /**
     * Ignores a single trailing slash: "a/b/c/" splits into a, b, c and an empty string, so index
     * size-2 gives "c", the same as "a/b/c". Any query or fragment stays in the result.
     */
    fun getLastPathSegment(url: String): String {
        val segments = url.split("/")
        return if (url.endsWith("/")) {
            segments[segments.size - 2]
        } else {
            segments[segments.size - 1]
        }
    }

    /**
     * Same computation as getLastPathSegment.
     */
    fun getTrailingSegment(url: String): String {
        val segments = url.split("/")
        return if (url.endsWith("/")) {
            segments[segments.size - 2]
        } else {
            segments[segments.size - 1]
        }
    }

    fun resolveLinkScreen(url: String?): LinkScreen {
        if (url == null) {
            return Unknown
        }
        // The site name is matched anywhere in the URL, not just in its host; any other URL is
        // Unknown.
        return if (url.contains("magazine.example")) {
            when {
                url.contains(ACTIVATE_PATH) -> Activate
                url.contains(SUBSCRIBE_CONFIRM_PATH) -> Subscribe
                url.contains(SUBSCRIBE_DECLINE_PATH) -> Unsubscribe
                // Settings must be tested before Notifications, because both settings paths
                // contain the notifications path and would otherwise resolve to Notifications.
                url.contains(NOTIFICATIONS_SETTINGS_ANCHOR_PATH) || url.contains(NOTIFICATIONS_SETTINGS_PATH) -> NotificationsSettings
                url.contains(NOTIFICATIONS_PATH) -> Notifications
                url.contains(ACTIVATE_EMAIL_PATH) -> ActivateEmail
                // Comments is tested before the article pattern, so a URL matching both resolves
                // to Comments.
                url.contains(COMMENTS_PATH) -> Comments
                isArticleUrl(url) -> Article
                url.contains(POPULAR_PATH) -> LinkScreen.Popular
                url.contains(FEATURED_PATH) -> LinkScreen.Featured
                url.contains(BLACKLIST_PATH) -> LinkScreen.BlackList
                else -> {
                    Unknown
                }
            }
        } else {
            return Unknown
        }
    }

    fun handleLink(screen: LinkScreen?, url: String): Boolean {
        // An explicit screen skips resolution. Only Comments and Article are handled, each
        // returning true; every other screen returns false without navigating.
        return when (screen ?: resolveLinkScreen(url)) {
            Comments -> {
                Navigator.openComments(getArticleId(url), getCommentId(url), "", CommentsListScreenOpenState.None, false, null)
                true
            }
            Article -> {
                val articleId = getArticleId(url)
                Navigator.openArticle(null, DetailsListParams(articleId.toLongArray(), ArticleViewPlace.DEEP_LINK))
                true
            }
            else -> false
        }
    }
}
