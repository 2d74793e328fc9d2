/*
 * Loads article lists and single articles from the API and merges the user's votes and bookmark
 * counts into them. It also keeps an in-memory registry of live Article instances, so that
 * counters changed on one copy reach every copy with the same id. Paged lists go through suspend
 * calls wrapped in safeApiCall, while details and the older recommendations use Rx observables;
 * all of them pass through toArticles, mapToArticles or mapArticleDetails and then cacheArticle.
 * Detail loading also drops or numbers ad blocks, computes pixel gaps between blocks and rewrites
 * block HTML, in that order. Disk writes run on executor threads. The comment count stored when an
 * article is opened lets later lists show how many comments are new.
 */
package com.caldarel.android.core.interceptor

import app.api.ApiService
import calls.safeApiCall
import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.ArticleData
import com.caldarel.android.core.model.ArticleTemplate
import com.caldarel.android.core.model.FavoriteCountData
import com.caldarel.android.core.model.OpenedArticle
import com.caldarel.android.core.model.RelationType
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.core.model.RubricData
import com.caldarel.android.core.model.VoteData
import com.caldarel.android.core.model.toArticle
import com.caldarel.android.core.model.toRubric
import com.caldarel.android.core.model.validateArticle
import com.caldarel.android.ui.screens.article_details.ArticleCssProvider
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.utils.models.Pagination
import app.data.dao.ArticleDao
import app.data.dao.OpenedArticleDao
import app.data.dao.RubricDao
import app.ui.events.ArticleDislikedItemEvent
import app.ui.events.ArticleLikedEvent
import app.core.AppExecutors
import app.extensions.composeSchedulers
import app.extensions.catchErrors
import app.extensions.composeAsyncSchedulers
import callbacks.OperationCallback
import app.storage.ArticleReadStorage
import com.caldarel.android.core.managers.AwardsManager
import app.core.managers.ThemeManager
import app.core.managers.TrendingNotificationManager
import network.ApiResponse
import operations.OperationManager
import org.greenrobot.eventbus.EventBus
import app.api.request.FavoriteCountRequest
import app.api.request.ReadArticleRequest
import requests.SingleVoteRequest
import requests.VotesRequest
import app.paging.Outcome
import app.paging.PagingState
import rx.Observable
import app.storage2.AppStorage
import app.storage2.UserStorage
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt

/**
 * A single instance is shared, so the registry, userFavorites and the lock are common to every
 * screen that injects this class.
 */
@Singleton
class ArticleInteractor @Inject constructor() : BaseErrorDisplayer() {
    companion object {
        /**
         * Monitor for the registry, which is a plain LinkedList. cacheArticle, cacheFavorite,
         * updateCommentsCount, clearNewCommentsCount and cleanupCachedArticles iterate or change
         * it only inside synchronized(lock).
         */
        private val lock = Any()
    }

    @Inject
    lateinit var api: ApiService

    @Inject
    lateinit var persistance: ArticleReadStorage

    /**
     * Read once at construction to turn dp gaps into pixels in setBlockOffsets. For example, 8 dp
     * at density 2.75 gives 22 px after roundToInt.
     */
    private val density = App.getContext().resources.displayMetrics.density

    @Inject
    lateinit var articleDetailsRouter: ArticleCssProvider
    @Inject
    lateinit var interactorCache: AppStorage
    @Inject
    lateinit var mUserStorage: UserStorage

    @Inject
    lateinit var mArticleDao: ArticleDao

    @Inject
    lateinit var rubricStorage: RubricDao

    @Inject
    lateinit var mOpenedArticleDao: OpenedArticleDao

    @Inject
    lateinit var mAppExecutors: AppExecutors

    @Inject
    lateinit var mOperationManager: OperationManager

    @Inject
    lateinit var favoritesRepository: AwardsManager

    @Inject
    lateinit var mDarkModeManager: ThemeManager

    @Inject
    lateinit var mSettingsInteractor: SettingsInteractor

    @Inject
    lateinit var mInAppNotificationManager: TrendingNotificationManager

    /**
     * The type is computed once and stored on block.offsetType, and later calls return the stored
     * value. processBlocks reads offsetType directly, so it depends on setBlockOffsets having
     * filled it in first. For example, an HTML DEFAULT block whose sourceData starts with "<h2"
     * resolves to TextHeaderLarge.
     */
    private fun resolveOffsetType(block: Block): Block.BlockOffsetType {
        if (block.offsetType == null) {
            block.offsetType = when (block.blockType) {
                Block.BlockType.HTML -> when (block.subtype) {
                    Block.BlockSubtype.DEFAULT -> offsetTypeForText(block.sourceData)
                    Block.BlockSubtype.DISCLAIMER -> Block.BlockOffsetType.Disclaimer
                    Block.BlockSubtype.HIDDEN_TEXT -> offsetTypeForText(block.sourceData)
                    Block.BlockSubtype.BOOK -> Block.BlockOffsetType.Book
                    else -> Block.BlockOffsetType.Image
                }
                Block.BlockType.ADS -> Block.BlockOffsetType.AdsBanner
                Block.BlockType.EMBED, Block.BlockType.VIDEO, Block.BlockType.MEDIA -> Block.BlockOffsetType.Image
                Block.BlockType.OTHER -> Block.BlockOffsetType.Game
                else -> Block.BlockOffsetType.Other
            }
        }
        return block.offsetType!!
    }

    private fun offsetTypeForText(text: String?): Block.BlockOffsetType {
        if (text == null) return Block.BlockOffsetType.Other
        return when {
            text.startsWith("<h1") || text.startsWith("<h2") || text.startsWith("<h3") ->
                Block.BlockOffsetType.TextHeaderLarge
            text.startsWith("<h") -> Block.BlockOffsetType.TextHeaderSmall
            text.startsWith("<ul") || text.startsWith("<ol") || text.startsWith("<dl") ->
                Block.BlockOffsetType.TextList
            text.contains("adme-img-copyright") -> Block.BlockOffsetType.TextImgCopyright
            text.startsWith("<p") -> Block.BlockOffsetType.TextParagraph
            text.startsWith("<div") && text.contains("box-sizing") -> Block.BlockOffsetType.Quote
            else -> Block.BlockOffsetType.Other
        }
    }

    /**
     * Returns a fixed dp gap for certain pairs, 0 before an ad banner, or -1 when no rule applies.
     * The rules are tested in order, so anything after a large header gets 8, even when the next
     * block is an ad.
     */
    private fun spacingBetween(first: Block.BlockOffsetType, second: Block.BlockOffsetType): Int {
        if (first == Block.BlockOffsetType.TextHeaderLarge)
            return 8
        if (first == Block.BlockOffsetType.TextHeaderSmall &&
                second == Block.BlockOffsetType.Image)
            return 8
        if (first == Block.BlockOffsetType.Image &&
                second == Block.BlockOffsetType.TextImgCopyright)
            return 8
        return if (second == Block.BlockOffsetType.AdsBanner)
            0
        else
            -1
    }

    /**
     * Walks neighbouring pairs and sets the top offset of the second block of each pair in pixels,
     * while the first block gets a fixed 8 dp. The list must hold at least one block, because
     * first() throws on an empty list. When the next block is an ad, the block after it also gets
     * topOffsetSkipAds, the gap it would have if the ad were absent.
     */
    private fun setBlockOffsets(blocks: List<Block>) {
        blocks.first().topOffset = (8 * density).roundToInt()

        var i = 0
        // Stopping at size - 1 keeps i + 1 in range, and a one-block list skips the loop entirely.
        val max = blocks.size - 1
        while (i < max) {
            val item = blocks[i]
            val item1 = blocks[i + 1]
            val item2 = blocks.getOrNull(i + 2)

            val itemType = resolveOffsetType(item)
            val item1Type = resolveOffsetType(item1)
            val item2Type = if (item2 != null) resolveOffsetType(item2) else null

            // -1 means no special rule: the larger of the neighbouring spaces is used
            var offset1 = spacingBetween(itemType, item1Type)
            if (offset1 == -1) {
                // The larger of the two spaces wins. If bottomSpace were 12 and topSpace 16, the
                // gap would be 16 dp.
                offset1 = itemType.bottomSpace.coerceAtLeast(item1Type.topSpace)
            }
            // Clamps a negative space coming from the offset types to 0, so no offset is negative.
            if (offset1 < 0) {
                offset1 = 0
            }
            item1.topOffset = (offset1 * density).roundToInt()

            // Marks a block that directly follows an ad block.
            item1.skipOffset = item.blockType == Block.BlockType.ADS

            // The gap is measured from the block before the ad straight to the block after it. For
            // a large header, then an ad, then a paragraph, offset2 is 8 dp.
            if (item1.blockType == Block.BlockType.ADS && item2Type != null) {
                var offset2 = spacingBetween(itemType, item2Type)
                if (offset2 == -1) {
                    offset2 = itemType.bottomSpace.coerceAtLeast(item2Type.topSpace)
                }
                if (offset2 < 0) {
                    offset2 = 0
                }
                // item2 cannot be null here, because item2Type is set only when item2 exists.
                item2!!.topOffsetSkipAds = (offset2 * density).roundToInt()
            }
            i++
        }
    }

    /**
     * Caps the badge at 999: a count of 1500 shows "+999" and a count of 3 shows "+3".
     */
    private fun formatCommentsCount(count: Int): String {
        return "+" + (if (count > 999) 999 else count)
    }

    /**
     * Holds live instances by weak reference, and several instances with the same id may be held
     * at once. Cleared references stay in the list until cleanupCachedArticles prunes them.
     */
    private val cachedArticles = LinkedList<WeakReference<Article>>()

    /**
     * The bookmark state the user has set, by article id: a list asked for before the change
     * reached the server still brings the old state, and this one stands over it.
     */
    private val userFavorites = HashMap<Long, Boolean>()

    /**
     * The in-memory state is emptied at once on the caller's thread, while the database tables are
     * cleared later on the background thread.
     */
    fun clearArticleCache() {
        cachedArticles.clear()
        userFavorites.clear()
        mAppExecutors.backgroundThread.execute { clearLocalArticleCaches() }
    }

    /**
     * updatedCount is a delta added to every live copy with this id. The largest resulting count
     * is then stored as the seen count, so the user's own comment does not appear as new. For
     * example, a copy at 10 with a delta of 1 becomes 11, and 11 is stored. With no live copy, 0
     * is stored.
     */
    fun updateCommentsCount(articleId: Long, updatedCount: Int) {
        synchronized(lock) {
            var maxCommentsCount = 0
            for (ref in cachedArticles) {
                val cachedArticle = ref.get()
                if (cachedArticle != null && cachedArticle.id == articleId) {
                    val commentsCount = cachedArticle.commentsCount + updatedCount
                    maxCommentsCount = Math.max(maxCommentsCount, commentsCount)
                    cachedArticle.commentsCount = commentsCount
                }
            }
            // The stored article row is adjusted by the same delta on the disk executor, and
            // adjustCommentsCount floors it at 0.
            updateCommentsCountAsync(articleId, updatedCount)
            saveCommentsCount(articleId, maxCommentsCount)
        }
    }

    /**
     * Clears the "+N" badge on live copies at once and records count as seen on disk.
     * applyCommentCounts later compares fresh counts against this value.
     */
    fun saveCommentsCount(articleId: Long, count: Int) {
        clearNewCommentsCount(articleId)
        mAppExecutors.diskIOUnsafe.execute { storeOpenedCommentsCount(articleId, count) }
    }

    private fun clearNewCommentsCount(articleId: Long) {
        synchronized(lock) {
            for (ref in cachedArticles) {
                val cachedArticle = ref.get()
                if (cachedArticle != null && cachedArticle.id == articleId) {
                    cachedArticle.newCommentsReadableCount = null
                }
            }
        }
    }

    /**
     * A null list caches nothing.
     */
    internal fun cacheArticles(articlesList: List<Article>?) {
        if (articlesList == null) {
            return
        }
        for (article in articlesList) {
            cacheArticle(article)
        }
    }

    /**
     * The article must be non-null. Its isRead flag is refreshed from storage and its bookmark
     * state set to the one the user set, then its counters are pushed onto every other live copy
     * with the same id. It is added only if this exact instance (by identity, not id) is not
     * already held.
     */
    fun cacheArticle(article: Article?) {
        synchronized(lock) {
            // isRead is reloaded from storage on every call, so a read mark set by markArticleRead
            // reaches every copy the next time any copy is cached.
            article!!.isRead = isArticleRead(article.id)
            // The state the user set replaces the server's value only when the two differ.
            userFavorites[article.id]?.takeIf { it != article.inFavorite() }?.let { article.setInFavorite(it) }
            var found = false
            // The incoming article's counters are copied onto every live copy with its id, itself
            // included when it is already held, so the newest values win.
            for (ref in cachedArticles) {
                val cachedArticle = ref.get()
                if (cachedArticle != null && cachedArticle.id == article.id) {
                    if (cachedArticle === article) {
                        found = true
                    }
                    copyArticleState(article, cachedArticle)
                }
            }
            if (!found) {
                cachedArticles.add(WeakReference(article))
            }
        }
    }

    /**
     * Caches the article the user has just bookmarked or taken out of the bookmarks, with that
     * state as the one later lists keep.
     */
    fun cacheFavorite(article: Article) {
        // The state is recorded before cacheArticle runs, so its override step keeps this state
        // and spreads it to the other copies.
        synchronized(lock) { userFavorites[article.id] = article.inFavorite() }
        cacheArticle(article)
    }

    /**
     * Copies only counters and flags, not blocks or text. source must be non-null, or the first
     * line throws.
     */
    private fun copyArticleState(source: Article?, target: Article) {
        target.dislikes = source!!.dislikes
        target.likes = source.likes
        target.userVote = source.userVote
        target.favorite = source.favorite
        target.favoritesCount = source.favoritesCount
        target.commentsCount = source.commentsCount
        target.pageViewsCount = source.pageViewsCount
        target.isRead = source.isRead
    }

    /**
     * Positions are 1-based from basePosition: with basePosition 20, the first article gets 21.
     * Each article gets a new marker that replaces any earlier one.
     */
    internal fun addSpecialMarkers(basePosition: Int, type: Article.Type, articlesList: List<Article>) {
        for (i in 0 until articlesList.size) {
            val article = articlesList[i]
            val specialMarker = Article.SpecialMarker()
            specialMarker.position = basePosition + i + 1
            specialMarker.type = type
            article.specialMarkers = specialMarker
        }
    }

    /**
     * When ads are allowed for both the article and the article placement, each ad block learns
     * how many ad blocks follow it: with three ads the values are 2, 1 and 0. Otherwise every ADS
     * block is removed. getArticleDetails calls this before setBlockOffsets, so gaps are computed
     * on the final list.
     */
    private fun filterAdBlocks(article: Article) {
        if (article.isAdsEnabled && App.component.adsManager.isAdEnabled(AppAdRequest.Place.ARTICLE)) {
            val blocks = article.blocks
            if (blocks != null) {
                var i = 0
                val ads = blocks.filter { it.blockType == Block.BlockType.ADS }
                val count = ads.size - 1
                for (block in ads) {
                    i++
                    block.specialInfo.adsCountAfter = count - (i - 1)
                }
            }
        } else {
            article.blocks = article.blocks?.filter { it.blockType != Block.BlockType.ADS }
        }
    }

    /**
     * System.gc is only a request, so some dead articles may survive this pass. References that
     * are already cleared are dropped.
     */
    internal fun cleanupCachedArticles() {
        synchronized(lock) {
            System.gc()
            cachedArticles.removeAll { it.get() == null }
        }
    }

    private fun clearLocalArticleCaches() {
        mArticleDao.clear()
        mOpenedArticleDao.clear()
    }

    /**
     * Inserts a row for an article that has none yet. An existing row is written again only when
     * its count changed, and insert is used for that write too.
     */
    private fun storeOpenedCommentsCount(articleId: Long, publicCommentsCount: Int) {
        val openedArticle = mOpenedArticleDao.getByArticleId(articleId)
        if (openedArticle == null) {
            val newArticle = OpenedArticle()
            newArticle.articleId = articleId
            newArticle.commentsCount = publicCommentsCount
            mOpenedArticleDao.insert(newArticle)
        } else if (openedArticle.commentsCount != publicCommentsCount) {
            openedArticle.commentsCount = publicCommentsCount
            mOpenedArticleDao.insert(openedArticle)
        }
    }

    /**
     * Removes only the single row that getLast returns.
     */
    private fun clearOpenedArticle() {
        // getLast's row is removed, if any, and other rows stay.
        val lastOpenedArticle = mOpenedArticleDao.getLast()
        if (lastOpenedArticle != null) {
            mOpenedArticleDao.delete(lastOpenedArticle)
        }
    }

    fun removeOpenedArticle() {
        // The deletion runs on the background thread, so it happens after this call returns.
        mAppExecutors.backgroundThread.execute { clearOpenedArticle() }
    }

    private fun fetchFavoritesCount(ids: List<Long>): Observable<List<FavoriteCountData>> {
        // A response without data becomes an empty list, so the merge keeps the values that
        // toArticle produced.
        return api.getFavoriteCountsRx(FavoriteCountRequest(ids)).map { it.data ?: emptyList() }
    }

    private fun fetchVotes(ids: List<Long>): Observable<List<VoteData>> {
        return api.sendVotesRx(VotesRequest(RelationType.Article, ids)).map { it.data ?: emptyList() }
    }

    /**
     * Server data is matched by relationId against the article id. When no entry matches, the
     * counters stay as toArticle set them. favorite is stored as 1 or 0, taken from isUserStored.
     */
    internal fun mergeArticleData(
        data: ArticleData,
        favoritesList: List<FavoriteCountData>,
        votesList: List<VoteData>
    ): Article {
        val article = data.toArticle()
        val favoriteData = favoritesList.firstOrNull { it.relationId == data.id }
        if (favoriteData != null) {
            article.favorite = if (favoriteData.isUserStored) 1 else 0
            article.favoritesCount = favoriteData.count
        }
        val vote = votesList.firstOrNull { it.relationId == data.id }
        if (vote != null) {
            article.userVote = vote.userVote
            article.likes = vote.likes
            article.dislikes = vote.dislikes
        }
        article.analyticsLabel

        return article
    }

    internal fun buildArticles(
        articlesData: List<ArticleData>,
        favoritesList: List<FavoriteCountData>,
        votesList: List<VoteData>
    ): List<Article> {
        // Articles that fail validateArticle are dropped after the merge, so the result can be
        // shorter than the input, and marker positions follow the shorter list.
        return articlesData.map { mergeArticleData(it, favoritesList, votesList) }
            .filter { it.validateArticle() }
    }

    /**
     * Without a token, no per-user requests are made. With one, the favorites and votes requests
     * run one after another, and any exception propagates to the caller's safeApiCall. An empty
     * page returns before either request.
     */
    internal suspend fun toArticles(response: ApiResponse<List<ArticleData>>): List<Article> {
        val data = response.data ?: return emptyList()

        if (!mUserStorage.hasToken()) {
            return data.map { it.toArticle() }.filter { it.validateArticle() }
        }

        val ids = data.map { it.id }
        if (ids.isEmpty()) {
            return emptyList()
        }
        val favoritesResponse = api.getFavoriteCounts(FavoriteCountRequest(ids)).data ?: emptyList()
        val votesResponse = api.sendVotes(VotesRequest(RelationType.Article, ids)).data ?: emptyList()

        return buildArticles(data, favoritesResponse, votesResponse)
    }

    /**
     * hasToken is checked once, when the chain is built, not for each emission.
     */
    private fun Observable<ApiResponse<List<ArticleData>>>.mapToArticles(): Observable<List<Article>> {
        return if (!mUserStorage.hasToken()) {
            map { response ->
                (response.data ?: emptyList()).map { it.toArticle() }.filter { it.validateArticle() }
            }
        } else {
            flatMap { response ->
                val data = response.data ?: emptyList()
                val ids = data.map { it.id }
                if (ids.isNotEmpty()) {
                    val favoritesObs = fetchFavoritesCount(ids)
                    val votesObs = fetchVotes(ids)
                    // combineLatest emits a merged list only after both requests have emitted.
                    Observable.combineLatest(favoritesObs, votesObs) { favorites, votes ->
                        buildArticles(data, favorites, votes)
                    }
                } else {
                    Observable.just(emptyList<Article>())
                }
            }
        }
    }

    /**
     * Relies on the offsetType that setBlockOffsets stored, so it must run after it.
     * block.position is the index within the list left after prepareBlocks filters it.
     */
    private fun processBlocks(blocks: List<Block>, darkMode: Boolean) {
        for ((position, block) in blocks.withIndex()) {
            when (block.offsetType) {
                Block.BlockOffsetType.Quote -> {
                    // The pattern is greedy: on each line it spans from the first style= to the
                    // last double quote, and the whole span becomes class="quote".
                    val styleRegex = Regex("style=.*\"")
                    block.data = block.data?.replace(styleRegex, "class=\"quote\"")?.replace(styleRegex, "")
                }
                Block.BlockOffsetType.TextList, Block.BlockOffsetType.TextParagraph -> {
                    // Twitter and Reddit embeds lose their white background in dark mode
                    if (darkMode) {
                        if (block.data!!.contains("twitter", ignoreCase = true) ||
                                block.data!!.contains("reddit", ignoreCase = true)
                        ) {
                            // Only this exact attribute text, with this exact spacing, is removed.
                            block.data = block.data?.replace("style=\"background-color: rgb(255, 255, 255);\"", "")
                        }
                    }
                }
                else -> {}
            }
            if (block.blockType == Block.BlockType.HTML && block.hasPValidSubtype()) {
                // Joins paragraphs separated by exactly one space or newline into a line break:
                // "<p>a</p> <p>b</p>" becomes "<p>a<br/>b</p>".
                block.data = block.data?.replace("</p> <p>", "<br/>")?.replace("</p>\n<p>", "<br/>")
            }
            if (block.blockType == Block.BlockType.HTML && block.subtype == Block.BlockSubtype.DISCLAIMER) {
                // The wrap happens after the paragraph join, so a disclaimer gets both changes.
                block.data = "<span class=\"disclaimer\">" + block.data + "</span>"
            }
            block.position = position
        }
    }

    /**
     * Only the first article of the page is considered, only for a signed-in user, and only if it
     * is unread. getPopular calls this for every page it loads.
     */
    private fun showInAppNotification(articles: List<Article>) {
        if (articles.isNotEmpty() && mUserStorage.hasToken()) {
            val site = articles[0]
            if (!isArticleRead(site.id)) {
                mInAppNotificationManager.onArticleTrending(site)
            }
        }
    }

    /**
     * Game blocks are dropped only for the Article template. This happens after setBlockOffsets,
     * so gaps were computed with those blocks still present.
     */
    private fun prepareBlocks(article: Article, darkMode: Boolean) {
        var blocks: List<Block> = article.blocks!!
        when (article.template) {
            ArticleTemplate.Article -> blocks = blocks.filter { it.subtype != Block.BlockSubtype.GAME }
            else -> {}
        }
        article.blocks = blocks
        processBlocks(blocks, darkMode)
    }

    private fun Block.hasPValidSubtype(): Boolean {
        return subtype == Block.BlockSubtype.DEFAULT ||
                subtype == Block.BlockSubtype.COPYRIGHT ||
                subtype == Block.BlockSubtype.DISCLAIMER ||
                subtype == Block.BlockSubtype.SEE_ALSO
    }

    /**
     * Writes only the counters for this id, on the disk executor.
     */
    private fun saveArticleOnExecutor(article: Article?) {
        mAppExecutors.diskIOUnsafe.execute {
            mArticleDao.updateReadingStats(
                    article!!.id, article.likes, article.dislikes, article.favoritesCount,
                    article.commentsCount, article.pageViewsCount
            )
        }
    }

    /**
     * Reads every opened-article row on the calling thread. An article gets a badge only when its
     * fresh count exceeds the seen count: 25 now and 20 seen gives "+5". Articles that were never
     * opened get no badge.
     */
    private fun applyCommentCounts(articlesList: List<Article>?) {
        if (articlesList == null) {
            return
        }
        val openedArticles = mOpenedArticleDao.getAll()
        if (openedArticles != null) {
            for (openedArticle in openedArticles) {
                val article = articlesList.firstOrNull { it.id == openedArticle.articleId }
                if (article != null) {
                    val newCommentsCount = article.commentsCount - openedArticle.commentsCount
                    if (newCommentsCount > 0) {
                        article.newCommentsReadableCount = formatCommentsCount(newCommentsCount)
                    }
                }
            }
        }
    }

    /**
     * A new request is made every time the settings observable emits, so a settings change reloads
     * the article. Each loaded article is cached and its counters are saved, then its blocks are
     * linked back to it, ads are filtered, offsets are set and HTML is prepared. The steps must
     * run in that order, and blocks must be non-null. Any error is rethrown with the article id in
     * its message.
     */
    fun getArticleDetails(articleId: Long): Observable<Article> {
        return mSettingsInteractor.observeSettings().composeSchedulers()
            .flatMap { api.getRenderedArticle(articleId) }
            .mapArticleDetails()
            .doOnNext { article ->
                cacheArticle(article)
                saveArticleOnExecutor(article)

                article.blocks?.forEach {
                    it.article = article
                    it.articleId = article.id
                    it.articleTitle = article.title
                }
                filterAdBlocks(article)
                setBlockOffsets(article.blocks!!)
                prepareBlocks(article, mDarkModeManager.isNightModeActive())
            }
            .onErrorResumeNext { error -> Observable.error(IllegalStateException("Failed to load article $articleId", error)) }
    }

    /**
     * A missing row is ignored, and the new count is floored at 0: 1 with a delta of -3 becomes 0.
     */
    private fun adjustCommentsCount(articleId: Long, delta: Int) {
        val article = mArticleDao.getById(articleId)
        if (article != null) {
            var newCount = article.commentsCount + delta
            if (newCount < 0) {
                newCount = 0
            }
            mArticleDao.updateProgress(articleId, newCount)
        }
    }

    private fun updateCommentsCountAsync(articleId: Long, updatedCount: Int) {
        mAppExecutors.diskIOUnsafe.execute { adjustCommentsCount(articleId, updatedCount) }
    }

    /**
     * data must be non-null. Unlike lists, the per-user requests run without a hasToken check, and
     * the article is not passed through validateArticle.
     */
    private fun Observable<ApiResponse<ArticleData>>.mapArticleDetails(): Observable<Article> {
        return this.flatMap { resp ->
            val details = resp.data!!
            val ids = listOf(details.id)
            val favoritesObs = fetchFavoritesCount(ids)
            val votesObs = fetchVotes(ids)
            Observable.combineLatest(favoritesObs, votesObs) { favorites, votes ->
                mergeArticleData(details, favorites, votes)
            }
        }
    }

    /**
     * Popular pages get markers, are cached, and may raise the trending notification.
     */
    suspend fun getPopular(from: Int, count: Int): PagingState = safeApiCall {
        val popularResponse = api.getPopularArticles(from, count)
        val data = toArticles(popularResponse)
        addSpecialMarkers(from, Article.Type.Popular, data)
        cacheArticles(data)
        showInAppNotification(data)

        PagingState.Loaded(data, from, popularResponse.pagination)
    }

    /**
     * Cleared references are pruned before the new page is cached. Badges are set on the page's
     * own instances after caching.
     */
    suspend fun getNewArticles(from: Int, count: Int): PagingState = safeApiCall {
        val response = api.getArticles(from, count)
        val data = toArticles(response)
        addSpecialMarkers(from, Article.Type.New, data)
        cleanupCachedArticles()
        cacheArticles(data)
        applyCommentCounts(data)

        PagingState.Loaded(data, from, response.pagination)
    }

    /**
     * The first page (pagination null) sends offset 0 and no sequence. Later pages send a null
     * offset and the previous sequence. The reported start is always 0.
     */
    suspend fun getLikedArticles(userId: Long, pagination: Pagination?): PagingState = safeApiCall {
        val response = api.getUserLikes(
                userId, if (pagination == null) 0 else null, pagination?.sequence
        )
        val list = toArticles(response)
        cacheArticles(list)
        PagingState.Loaded(list, 0, response.pagination)
    }

    suspend fun getFavorites(userId: Long, pagination: Pagination?): PagingState = safeApiCall {
        val response = api.getFavorites(
                userId, if (pagination == null) 0 else null, pagination?.sequence
        )

        val data = toArticles(response)
        cacheArticles(data)

        PagingState.Loaded(data, 0, response.pagination)
    }

    /**
     * Rubric pages are cached but get no special markers.
     */
    suspend fun getArticlesByRubrics(rubricIds: List<Long>, offset: Int, limit: Int): PagingState = safeApiCall {
        val response = api.getArticlesByRubric(rubricIds, offset, limit)
        val list = toArticles(response)
        cacheArticles(list)
        PagingState.Loaded(list, offset, response.pagination)
    }

    suspend fun search(query: String, offset: Int): PagingState = safeApiCall {
        // The query is URL-encoded as UTF-8, so "a b" is sent as "a+b".
        val response = api.searchArticles(URLEncoder.encode(query, "UTF-8"), offset)
        val list = toArticles(response)
        cacheArticles(list)
        PagingState.Loaded(list, offset, response.pagination)
    }

    /**
     * Flattens all groups into one rubric list in group order, keeping duplicates. Any exception,
     * including null data, becomes Failure.
     */
    suspend fun getExplore(): Outcome<List<Rubric>> {
        return try {
            val response = api.getRubricGroups()
            val groups = response.data!!
            val rubrics = mutableListOf<RubricData>()
            for (group in groups) {
                rubrics.addAll(group.rubrics)
            }
            Outcome.Success(rubrics.map { it.toRubric() })
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
    }

    /**
     * Choosing the same vote again clears it: a userVote of 1 with vote 1 gives 0 and one fewer
     * like. Switching from 1 to -1 adds a dislike and removes a like. The counts change locally
     * before the request is sent. While a vote for this article is still in flight, a new call is
     * ignored, not queued.
     */
    fun voteArticle(article: Article, vote: Int) {
        val operationValue = "art vote" + article.id
        if (!mOperationManager.isRunning(operationValue)) {
            val previousValue = article.userVote
            val newValue = if (vote == previousValue) 0 else vote
            article.userVote = newValue
            when (newValue) {
                1 -> article.likes = article.likes + 1
                -1 -> article.dislikes = article.dislikes + 1
            }
            when (previousValue) {
                1 -> article.likes = article.likes - 1
                -1 -> article.dislikes = article.dislikes - 1
            }
            cacheArticle(article)

            mOperationManager.execute(
                    operationValue, api
                .sendVote(SingleVoteRequest(RelationType.Article, article.id, newValue)).composeSchedulers(),
                object : OperationCallback<ApiResponse<VoteData>> {
                    override fun onResult(voteArticleResponse: ApiResponse<VoteData>) {
                        val voteArticle = voteArticleResponse.data!!
                        cacheArticle(article)
                        // Only a new value of 1 posts the liked event; 0 and -1 both post the
                        // disliked event.
                        if (newValue == 1) {
                            EventBus.getDefault().post(ArticleLikedEvent(article))
                        } else {
                            EventBus.getDefault().post(ArticleDislikedItemEvent(article))
                        }
                        mAppExecutors.diskIOUnsafe.execute {
                            // The stored row takes the server's like and dislike counts but keeps
                            // the locally chosen userVote.
                            mArticleDao.updateViewCounts(
                                    article.id, voteArticle.likes, voteArticle.dislikes, article.userVote
                            )
                        }
                    }

                    override fun onError(error: Throwable) {
                    }
                })
        }
    }

    /**
     * Each article is cached and then saved on its own, and this page gets no markers.
     */
    suspend fun getRecommended(
            articleId: Long,
            from: Int,
            count: Int,
    ): PagingState = safeApiCall {
        val response = api.getRecommendedArticles(articleId, from, count)
        val list = toArticles(response)
        for (article in list) {
            cacheArticle(article)
            saveArticle(article)
        }
        PagingState.Loaded(list, from, response.pagination)
    }

    /**
     * The Rx variant marks its articles as recommendations and saves them in one insertAll.
     */
    fun getRecommendedOld(
            articleId: Long,
            offset: Int = 0,
            limit: Int = 50
    ): Observable<List<Article>> {
        return api.getRecommendedArticlesRx(articleId, offset, limit).mapToArticles().composeSchedulers()
            .doOnNext { articles ->
                addSpecialMarkers(offset, Article.Type.Recommendations, articles)
                cacheArticles(articles)
                saveArticles(articles)
            }
    }

    /**
     * An article counts as read when storage holds its key, which is the prefix followed by the
     * id.
     */
    fun isArticleRead(articleId: Long): Boolean {
        return persistance.hasKey(ArticleReadStorage.articleReadKey + articleId)
    }

    /**
     * Does nothing for an article already marked read. Otherwise the flag is written first, and
     * cacheArticle then reloads isRead from storage and copies it to the other live copies.
     */
    fun markArticleRead(article: Article) {
        if (!article.isRead) {
            persistance.setFlag(ArticleReadStorage.articleReadKey + article.id, true)
            cacheArticle(article)
        }
    }

    /**
     * The request is not awaited, and catchErrors handles its errors. Both times must be non-null.
     */
    fun sendReadTime(article: Article, startReadTime: Long?, finishReadTime: Long?) {
        api.markArticleRead(
                mUserStorage.userId,
                ReadArticleRequest(article.id, startReadTime!!, finishReadTime!!)
        ).composeAsyncSchedulers().catchErrors().subscribe()
    }

    fun saveArticle(article: Article) {
        saveArticles(listOf(article))
    }

    fun saveArticles(articles: List<Article>) {
        mAppExecutors.diskIOUnsafe.execute { mArticleDao.insertAll(articles) }
    }

    /**
     * Uses the same endpoint as getArticlesByRubrics, with a single rubric id.
     */
    suspend fun getRubricList(rubricId: Long, from: Int, count: Int): PagingState = safeApiCall {
        val response = api.getArticlesByRubric(
            listOf(rubricId),
            from,
            count
        )
        val list = toArticles(response)
        cacheArticles(list)
        PagingState.Loaded(list, from, response.pagination)
    }
}
