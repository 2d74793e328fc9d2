/*
 * Holds one article as parsed by Gson, together with the state the app adds to it, and serves it
 * to lists as a ListItem. List diffing uses isSame, which matches on id, and isSameContent, which
 * compares counters and flags. The getters turn id, status, blocks, url and sharing into a load
 * status, a share link and a cached analytics label. The companion object builds placeholder
 * articles for the not-found and not-complaint cases, and synthetic blocks for ads and previews.
 */
package com.caldarel.android.core.model

import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.additional.MatchSearch
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.screens.article_details.models.PreviewImageBlock
import com.caldarel.android.ui.screens.article_details.models.PreviewTitleBlock
import app.core.ListItem
import com.google.gson.annotations.SerializedName

class Article : ListItem {

    @SerializedName("id")
    var id: Long = 0

    /** Заголовок */
    @SerializedName("title")
    var title: String = ""

    /** Автор */
    var author: String = ""

    /** Ссылка на статью */
    @SerializedName("url")
    var url: String = ""

    /** Время публикации */
    @SerializedName("published_ts")
    var publishedTs: Long = 0

    var specialMarkers: SpecialMarker? = null
    @SerializedName("template")
    var template: ArticleTemplate? = null
    @SerializedName("image")
    var image: Image? = null
    @SerializedName("preview")
    var preview: Image? = null

    /**
     * Подзаголовок
     */
    var subHeader: ArticleSubHeader? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("isPaidPlacement")
    var isPaidPlacement: Boolean = false

    // vote count
    @SerializedName("votesCount")
    var votesCount: Int = 0

    @SerializedName("likes")
    var likes: Int = 0

    @SerializedName("dislikes")
    var dislikes: Int = 0

    // user's vote
    @SerializedName("userVote")
    var userVote: Int = 0

    // count comments
    @SerializedName("commentsCount")
    var commentsCount: Int = 0

    /**
     * Holds display text rather than a number, and resetNewCommentsCount clears it back to null.
     */
    var newCommentsReadableCount: String? = null

    @SerializedName("pageViewsCount")
    var pageViewsCount: Int = 0

    /**
     * Defaults to true, so an article whose JSON omits this key shows ads.
     */
    @SerializedName("isAdsEnabled")
    var isAdsEnabled: Boolean = true

    fun resetNewCommentsCount() {
        newCommentsReadableCount = null
    }

    @SerializedName("favoritesCount")
    var favoritesCount: Int = 0

    @SerializedName("share_count")
    var shareCount: Int = 0

    /**
     * Stores 1 for favorited and 0 otherwise, and inFavorite tests for exactly 1.
     */
    @SerializedName("favorite")
    var favorite = 0

    @SerializedName("sharing")
    var sharing: Sharing? = null

    @SerializedName("sharing_bars")
    var sharingBars: SharingBars? = null

    @SerializedName("commentsEnabled")
    var commentsEnabled: Boolean = false

    /** Контент статьи */
    @SerializedName("blocks")
    var blocks: List<Block>? = null

    var match: MatchSearch? = null
    /**
     * Local read flag that isSameContent compares, so marking an article read makes its row
     * refresh.
     */
    var isRead = false
    @SerializedName("display_preview")
    var displayPreview = false
    var feedType: FeedType? = null

    /**
     * Assumes the item is an Article, since the cast throws otherwise. Only publication time, read
     * flag, vote, like, comment and favorite data are compared, so a change to the title, url or
     * blocks alone does not count as new content.
     */
    override fun isSameContent(item: ListItem): Boolean {
        val article = item as Article
        return (publishedTs == article.publishedTs
                && isRead == article.isRead
                && votesCount == article.votesCount
                && likes == article.likes
                && dislikes == article.dislikes
                && userVote == article.userVote
                && commentsCount == article.commentsCount
                && favoritesCount == article.favoritesCount
                && favorite == article.favorite
                && commentsEnabled == article.commentsEnabled)
    }

    /**
     * Adjusts the count by one without checking the current state. For example, a count of 5
     * becomes 6 with favorite 1, and a later call with false brings it back to 5 with favorite 0.
     */
    fun setInFavorite(favorite: Boolean) {
        favoritesCount += if (favorite) 1 else -1
        this.favorite = if (favorite) 1 else 0
    }

    var rubrics: List<Rubric>? = null

    val fullUrl: String
        get() = "https://articles.example$url"

    /**
     * Returns the id of the first rubric, or 0 when the list is null or empty.
     */
    fun getRubricId(): Long = if (rubrics != null) rubrics!!.getOrNull(0)?.id
        ?: 0L else 0L

    /**
     * Prefers the link from sharing and falls back to fullUrl when sharing has no Link entry.
     */
    val shareLink: String get() = sharing!!.getLink(SharingType.Link) ?: fullUrl

    /**
     * Filled on the first read of analyticsLabel and never cleared, so later changes to id, url or
     * sharing do not reach the label.
     */
    private var analyticsLabelCache: Analytics.AnalyticsLabel? = null

    val analyticsLabel: Analytics.AnalyticsLabel
        get() {
            if (analyticsLabelCache == null) {
                // Uses the article url first, then the sharing link, then "deleted". For example,
                // id 42 with an empty url and no sharing gives the label ("42", "42 deleted").
                val url = url.ifEmpty {
                    sharing?.run {
                        this.getLink(SharingType.Link) ?: "deleted"
                    } ?: "deleted"
                }
                analyticsLabelCache = Analytics.AnalyticsLabel(
                    id.toString(),
                    "$id $url"
                )
            }
            return analyticsLabelCache!!
        }

    fun inFavorite() = favorite == 1

    override val type: ListType
        get() = ListType.ArticlePreview

    /**
     * Marker data that Gson fills from the "specialMarkers" key, placing the article at a list
     * position with a category and a view style.
     */
    class SpecialMarker {
        var position = 0
        var type: Type? = null
        var viewType: ViewType? = null
    }

    enum class Type {
        New, Popular, Recommendations, Featured
    }

    enum class ViewType {
        Wide
    }

    /**
     * Checks run in order and the first match wins. For example, status null, blocks present and
     * id 5 give ReadyForRead. Status null, no blocks and id 5 give Cache. Status "" with no blocks
     * gives Undefined, because Cache needs a null status. Id 0 gives NotFound whatever the status
     * is.
     */
    val articleStatus: ArticleStatus
        get() {
            val status: ArticleStatus = if (this.status == STATUS_NOT_FOUND || id == 0L) {
                ArticleStatus.NotFound
            } else if (this.status == STATUS_NOT_COMPLAINT) {
                ArticleStatus.NotComplaint
            } else if (this.status.isNullOrBlank() && !blocks.isNullOrEmpty()) {
                ArticleStatus.ReadyForRead
            } else if (this.status == null && id > 0) {
                ArticleStatus.Cache
            } else {
                ArticleStatus.Undefined
            }
            return status
        }

    /**
     * True once the server has set any status, once blocks exist, or for the id-0 placeholder. A
     * bare article with a positive id and no blocks counts as not loaded.
     */
    val isLoaded: Boolean
        get() = status != null || !blocks.isNullOrEmpty() || id == 0L

    enum class ArticleStatus {
        Cache, ReadyForRead, NotFound, NotComplaint, Undefined
    }

    /**
     * Identity rests on id alone, so two copies of one article with different counters are the
     * same row.
     */
    override fun isSame(item: ListItem): Boolean {
        return (item as Article).id == id
    }

    companion object {
        private const val BOTTOM_ADS_BLOCK_ID = -1

        /**
         * Returns a new Block on each access, always with id -1, type ADS and subtype ADS_BOTTOM.
         */
        val bottomAdsBlock: Block
            get() {
                val block = Block()
                block.id = BOTTOM_ADS_BLOCK_ID
                block.blockType = Block.BlockType.ADS
                block.subtype = Block.BlockSubtype.ADS_BOTTOM
                return block
            }

        fun getTextPreviewBlock(article: Article): PreviewTitleBlock {
            return PreviewTitleBlock(article.title)
        }

        /**
         * Each of url and size comes from preview when it is present, and otherwise from image.
         */
        fun getImagePreviewBlock(article: Article): PreviewImageBlock {
            val url = article.preview?.url ?: article.image!!.url
            val size = article.preview?.size ?: article.image!!.size
            val image = Image(url, size)
            return PreviewImageBlock(image)
        }

        const val STATUS_NOT_COMPLAINT = "not complaint"
        const val STATUS_NOT_FOUND = "not found"
        /**
         * With the default id of 0, articleStatus is NotFound through the id check as well as
         * through the status.
         */
        fun notFound(articleId: Long = 0): Article = Article().also {
            it.id = articleId
            it.status = STATUS_NOT_FOUND
        }

        /**
         * With the default id of 0, articleStatus reports NotFound rather than NotComplaint,
         * because the id == 0 check runs first.
         */
        fun notComplaint(articleId: Long = 0): Article = Article().also {
            it.id = articleId
            it.status = STATUS_NOT_COMPLAINT
        }
    }
}
