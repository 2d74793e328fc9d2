/*
 * Builds and updates the single list of an article screen, moving from a skeleton to the article
 * preview, then the article body, then the recommendation feed. setup must run first. It creates
 * the paged list, the composite adapter with its delegates and the ads-state watcher, and stores
 * the scope and listener that the other methods use. showArticlePreview waits for the first HTML
 * block's page to finish before reporting readiness, and finishLoading may then wait for banners
 * through AdSlotManager before asking for the body. presentState records how far this sequence has
 * got, and each coroutine started here is kept in pendingJobs so that reset and release can cancel
 * it.
 */
package com.caldarel.android.ui.screens.article_details

import androidx.collection.SparseArrayCompat
import app.core.managers.AppStateProvider
import app.article.ArticleActionListener
import com.caldarel.android.ui.widget.article.ArticlePreviewAdapterDelegate
import com.caldarel.android.ui.widget.article.ArticlePreviewAdapterDelegateWide
import app.article.SocialBarButtonListener
import app.article.blocks2.BlockWebViewListener
import ads.AdItem
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.managers.ads.AdSlotHolder
import com.caldarel.android.core.managers.ads.AdPositionListener
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.managers.ads.AdSlotManager
import com.caldarel.android.core.managers.ads.ManagerState
import com.caldarel.android.core.model.AdInfoSettings
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.core.model.ShareBarType
import com.caldarel.android.core.model.simple.ActivateNotificationItem
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.models.AdsItem
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.ui.screens.article_details.models.ShareModel
import com.caldarel.android.ui.screens.articles_related.models.SubscribeItem
import com.caldarel.android.ui.utils.adapter.AdapterList
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.utils.adapter.PageDataSource
import com.caldarel.android.utils.AndroidUtils
import ui.listdelegates.ActivateNotificationDelegate
import ui.listdelegates.UnsupportedItemDelegate
import ui.listdelegates.LoadingDelegate
import ui.listdelegates.SkeletonDelegate
import app.media.SingleRunner
import app.article.blocks.AdDefaultDelegate
import app.article.blocks.BookDelegate
import app.article.blocks.GameButtonDelegate
import app.article.blocks.FlipDelegate
import app.article.blocks.ShareFooterDelegate
import app.article.blocks.SliderDelegate
import app.article.blocks.ShareHeaderDelegate
import app.article.blocks.HtmlBlockDelegate
import app.article.blocks.ArticleImageDelegate
import app.article.blocks.PreviewImageDelegate
import app.article.blocks.QuoteDelegate
import app.article.blocks.ErrorDelegate
import app.article.blocks.AuthorRubricsDelegate
import app.article.blocks.ShareBarDelegate
import app.article.blocks.SpaceDelegate
import app.article.blocks.AdBottomDelegate
import app.article.blocks.ArticleH2Delegate
import app.article.blocks.HiddenTextDelegate
import app.article.blocks.PreviewTitleDelegate
import app.article.blocks.VideoDelegate
import app.ui.events.SessionRefreshEvent
import app.list.visibility.ItemShowUseCase
import app.payment.list.ActiveNotificationsAction
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.ListItem
import app.push3.ArticlePushCtaVmc
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.caldarel.android.ui.widget.empty.EmptyItem
import com.caldarel.android.ui.widget.empty.EmptyItemDelegate
import app.push.ArticlePushManager
import app.article.items.EmailSubscribeDelegate
import app.article.items.AdsDelegate
import app.storage2.AppStorage
import app.session2.SessionRefresher

class ArticleListManager @Inject constructor() : BlockWebViewListener, AdPositionListener {

    companion object {
        /**
         * Number of leading article blocks shown with the preview. createPreviewBlocks takes the
         * blocks below this index and createFooterItems takes the rest, so each block appears
         * once; with 4 blocks, block 0 goes in the header and blocks 1 to 3 go in the footer.
         */
        private const val previewBlockCount = 1
        /**
         * headerSeparator follows the header share bar. separator precedes the footer share bar
         * and the bottom ad. footerSeparator precedes the share-bar footer item.
         */
        private val headerSeparator = SpaceDelegate.createModel(R.dimen.margin_8)
        private val separator = SpaceDelegate.createModel(R.dimen.margin_16)
        private val placeholderItem = SpaceDelegate.createModel(R.dimen.placeholder_view_item_height)
        private val footerSeparator = SpaceDelegate.createModel(R.dimen.margin_20)
    }

    /**
     * loadArticleContent and loadRecommendations are how this class asks the screen for the next
     * stage. onBlocksCountChanged receives countBlockItems after the body or a banner changes.
     */
    interface BlocksListListener {
        fun onBlocksCountChanged(pos: Int)
        fun loadArticleContent()
        fun onArticlePreviewReady(withCatalog: Boolean)
        fun loadRecommendations()
    }

    /**
     * Empty after reset, ArticlePart once the preview is in, ArticleContent after the body,
     * ArticleFull once recommendations for a readable article arrive, and NotFound after
     * showNotFound. finishLoading starts the body stage only from ArticlePart.
     */
    private enum class PresentState {
        Empty,
        ArticlePart,
        ArticleContent,
        ArticleFull,
        NotFound
    }

    @Inject
    lateinit var subscribeCTAManager: SessionRefresher

    @Inject
    lateinit var contentStorage: AppStorage

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var articlePushManager: ArticlePushManager

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var appStateProvider: AppStateProvider

    /**
     * Created only when push is blocked at setup. createNotificationItem dereferences it whenever
     * hasNotificationItem is true, so the two are set together.
     */
    private var notificationDelegate: ArticlePushCtaVmc? = null

    private var inlineItemManager: ItemShowUseCase? = null

    private var articleActionListener: ArticleActionListener? = null

    private lateinit var blocksListListener: BlocksListListener

    private lateinit var executeScope: CoroutineScope

    lateinit var adapterList: PageAdapterList

    /**
     * Set by setupSubscribe and setupNotificationDelegate and read when the first recommendation
     * page is built. release clears both.
     */
    private var hasSubscribeItem = false

    private var hasNotificationItem = false

    private var listAdapter: CompositeAdapter? = null

    private var subscribeItem: EmailSubscribeDelegate? = null

    private var articleBlocksItem: HtmlBlockDelegate? = null

    /**
     * Index given to each native ad item in the recommendation feed. It keeps growing across pages
     * and returns to 0 only in reset.
     */
    private var adsIndex = 0

    /**
     * Makes finishLoading act once per article load; reset clears it.
     */
    private var completionNotified = false

    /**
     * Id of the HTML block whose page must finish before the preview counts as ready; 0 means
     * there is nothing to wait for.
     */
    private var firstHtmlBlockId = 0

    /**
     * True between startWaitAds and the first onAdsLoadComplete, so the timeout firing after a
     * real report, or a report after the timeout, does nothing.
     */
    private var waitingForAds: Boolean = false

    private var appConfig = App.appComponent().remoteConfigManager

    /**
     * Serialises list work that must not interleave, such as reporting block counts after a banner
     * is removed.
     */
    private val listMutex = SingleRunner()

    /**
     * Banner holders shared with the ad delegates. clearAds hands them to
     * AdSlotManager.refreshHolders before emptying the map.
     */
    private val adLoaders = SparseArrayCompat<AdSlotHolder>()

    private var presentState: PresentState = PresentState.Empty

    /**
     * Jobs are added but never pruned when they finish; reset cancels all of them.
     */
    private val pendingJobs = LinkedList<Job>()

    /**
     * Sticky ad requested once in setup and exposed through getAdItemLoader.
     */
    private var adItem: AdItem? = null

    /**
     * withCatalog is true only when reached through onPageFinished. At the preview stage the body
     * is requested at once if ads are inactive; otherwise it is requested after the banners report
     * or the wait started by startWaitAds times out.
     */
    private fun finishLoading(withCatalog: Boolean) {
        if (!completionNotified) {
            completionNotified = true
            blocksListListener.onArticlePreviewReady(withCatalog)
            if (presentState == PresentState.ArticlePart) {
                if (adsManager.stateFlow().value != ManagerState.INACTIVE) {
                    startWaitAdsAfterArticle()
                } else {
                    blocksListListener.loadArticleContent()
                }
            }
        }
    }

    /**
     * Called by the ad delegates when a banner goes away. The removal waits behind earlier
     * listMutex work and is tracked so reset can cancel it.
     */
    private fun onBannerRemoved(block: Block) {
        executeScope.launch(Dispatchers.Main) {
            listMutex.afterPrevious { removeBannerFromList(block) }
        }.also { pendingJobs.add(it) }
    }

    /**
     * Edits a copy of the current items and writes it back. A pos of -1 (the default) appends; any
     * other value inserts before that index, which must not exceed the list size.
     */
    private fun insertItems(list: List<ListItem>, pos: Int = -1) {
        adapterList.createSnapshot().run {
            val original = copyItems()

            if (pos > -1) {
                original.addAll(pos, list)
            } else {
                original.addAll(list)
            }
            restoreItems()
        }
    }

    private fun clearAds() {
        // The holders pass through AdSlotManager.refreshHolders before the map is emptied.
        AdSlotManager.refreshHolders(adLoaders)
        adLoaders.clear()
    }

    /**
     * Runs when the ads manager turns inactive. It removes every ADS block without the usual
     * delay, drops the holders and rebinds the native ad items.
     */
    private suspend fun removeAllAds() {
        for (it in adapterList.items.filterIsInstance<Block>().filter { it.blockType == Block.BlockType.ADS }) {
            removeBannerFromList(it, false)
        }
        clearAds()
        setListType(ListType.AdsNative)
    }

    suspend fun removeBannerFromList(adsBlock: Block, withDelay: Boolean = true) {
        // Single banner removals wait 300 ms; bulk removal from removeAllAds skips the wait.
        if (withDelay) {
            delay(300)
        }
        executeScope.launch(Dispatchers.Main) {
            adapterList.createSnapshot().run {
                val original = copyItems()
                // the block after the removed banner must not keep the banner's offset
                val nextBlock = original.getOrNull(original.indexOf(adsBlock) + 1)
                (nextBlock as? Block)?.disableSkipOffset()
                original.remove(adsBlock)
                restoreItems()
            }
            // The block count is reported on Main, behind earlier listMutex work, and only once
            // the body is in the list.
            withContext(Dispatchers.Main) {
                listMutex.afterPrevious {
                    if (presentState == PresentState.ArticleContent || presentState == PresentState.ArticleFull)
                        blocksListListener.onBlocksCountChanged(countBlockItems())
                }
            }
        }.also { pendingJobs.add(it) }
    }

    /**
     * Returns the list and this object to their pre-preview state: page 0, no items, no holders,
     * cleared counters and flags, and all tracked jobs cancelled. adapterList is lateinit, so this
     * throws if setup has not run.
     */
    private fun reset() {
        with(adapterList) {
            restorePage(0, false)
            clearItems()
        }
        clearAds()
        presentState = PresentState.Empty
        completionNotified = false
        adsIndex = 0
        firstHtmlBlockId = 0
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
        inlineItemManager?.clearHandlers()
    }

    /**
     * Watches only when ads are active at setup time. When the flow later reports INACTIVE every
     * banner is stripped, and the collector keeps running until reset cancels its job.
     */
    private fun setupAdsSubscribeListener() {
        if (adsManager.stateFlow().value != ManagerState.INACTIVE) {
            executeScope.launch {
                adsManager.stateFlow().collect {
                    if (it == ManagerState.INACTIVE) {
                        removeAllAds()
                    }
                }
            }.also {
                pendingJobs.add(it)
            }
        }
    }

    private fun addShareBar(
        adapter: CompositeAdapter,
        shareListener: SocialBarListener,
        listener: SocialBarButtonListener
    ) {
        adapter.run {
            addDelegate(ShareHeaderDelegate(listener))
            addDelegate(ShareFooterDelegate(listener))
            addDelegate(ShareBarDelegate(shareListener))
        }
    }

    /**
     * Keeps the first HTML block's id only if that block is at position 0; a first HTML block
     * anywhere else gives 0, so the preview does not wait. If the items hold no HTML block, the
     * previous value stays.
     */
    private fun updateHtmlBlockId(items: List<Any>) {
        (items.find { (it as? Block)?.blockType == Block.BlockType.HTML } as? Block)?.let {
            firstHtmlBlockId = if (it.position == 0) it.id else 0
        }
    }

    private fun setupArticleBlocks(adapter: CompositeAdapter) {
        adapter.run {
            addDelegate(BookDelegate())
            addDelegate(GameButtonDelegate())
        }
    }

    /**
     * Acts only when push is blocked: it adds the activation delegate and rebinds activation items
     * each time the delegate reports success.
     */
    private fun setupNotificationDelegate(adapter: CompositeAdapter) {
        if (articlePushManager.pushBlocked.value) {
            this.hasNotificationItem = true
            notificationDelegate = ArticlePushCtaVmc(
                userInteractor,
                appStateProvider,
                articlePushManager
            )
            adapter.run {
                addDelegate(ActivateNotificationDelegate(notificationDelegate!!))
            }
            executeScope.launch {
                notificationDelegate!!.observeSuccess().collect {
                    if (it) {
                        setListType(ListType.ActiveNotifications)
                    }
                }
            }.also { pendingJobs.add(it) }
        }
    }

    /**
     * Adds the email-subscribe delegate only when canRefresh allows it. hasSubscribeItem then lets
     * buildRecommendationsList insert a SubscribeItem.
     */
    private fun setupSubscribe(adapter: CompositeAdapter) {
        if (subscribeCTAManager.canRefresh()) {
            hasSubscribeItem = true
            subscribeItem =
                EmailSubscribeDelegate()
            adapter.addDelegate(subscribeItem!!)
        }
    }

    /**
     * The HTML block delegate receives this object as its BlockWebViewListener, which is how
     * onPageFinished is reached.
     */
    private fun setupShareBar(adapter: CompositeAdapter) {
        articleBlocksItem =
            HtmlBlockDelegate(this)
        adapter.addDelegate(articleBlocksItem!!)
    }

    /**
     * listPosition tells onAdsLoadComplete what to load next: 1 loads the body and -1 loads
     * recommendations. The 5-second fallback is scheduled only when bindHolder returns true;
     * otherwise only a call to onAdsLoadComplete ends the wait.
     */
    private fun startWaitAds(listPosition: Int) {
        waitingForAds = true
        showProgress()
        if (AdSlotManager.bindHolder(listPosition, this)) {
            // stop waiting if the banners do not report back in time
            executeScope.launch(Dispatchers.Main) {
                delay(5000)
                onAdsLoadComplete(listPosition)
            }.also {
                pendingJobs.add(it)
            }
        }
    }

    /**
     * Builds what is appended after the preview. The bottom ad is added only when the network is
     * up, the article allows ads and the place is enabled. Throws if article.blocks is null.
     */
    private fun createFooterItems(article: Article): ArrayList<ListItem> {
        val items = arrayListOf<ListItem>()
        val isConnected = AndroidUtils.isNetworkAvailable(App.context())
        val isAdsBlocker =
            !isConnected || !article.isAdsEnabled
        val articleBlocks = article.blocks!!

        // With previewBlockCount 1, a 3-block article adds blocks 1 and 2 here, and a 1-block
        // article adds none.
        if (articleBlocks.size > previewBlockCount) {
            val subList = articleBlocks.subList(previewBlockCount, articleBlocks.lastIndex + 1)
            items.addAll(subList)
        }
        val sharingBars = article.sharingBars
        if (sharingBars == null || sharingBars.footer) {
            items.add(separator)
            items.add(ShareModel(article, ShareBarType.Footer))
        }
        items.add(footerSeparator)
        items.add(ShareBarFooterItem)

        items.add(separator)

        if (!isAdsBlocker) {
            if (adsManager.isPlaceEnabled(AppAdRequest.Place.ARTICLE_BOTTOM)) {
                items.add(Article.bottomAdsBlock)
            }
        }
        return items
    }

    private fun createErrorItems(): ArrayList<ListItem> {
        val items = arrayListOf<ListItem>()
        items.add(
            EmptyItem(
                R.drawable.bg_placeholder_404,
                App.context().getString(R.string.not_found_article_error),
                R.drawable.error_retry_container
            )
        )
        return items
    }

    /**
     * Items are added in this order: the optional image preview, the text preview, the author
     * sub-header (logging authorShown each time it is built), the header share bar with its
     * spacer, and then the preview blocks.
     */
    private fun createArticleHeaderItems(
        article: Article,
        needPreviewBlocks: Boolean
    ): ArrayList<ListItem> {
        val items = arrayListOf<ListItem>()

        if (article.displayPreview) {
            items.add(Article.getImagePreviewBlock(article))
        }
        items.add(Article.getTextPreviewBlock(article))
        article.subHeader?.let {
            if (appConfig.showArticleAuthor && it.haveAuthor) {
                Analytics.ContentInteraction.authorShown(article)
                items.add(it)
            }
        }

        val sharingBars = article.sharingBars
        if (sharingBars == null || sharingBars.header) {
            items.add(ShareModel(article, ShareBarType.Header))
            items.add(headerSeparator)
        }
        if (needPreviewBlocks) {
            items.addAll(createPreviewBlocks(article))
        }
        return items
    }

    /**
     * Returns the first previewBlockCount blocks, or all blocks when there are fewer. Throws if
     * blocks is null.
     */
    private fun createPreviewBlocks(
        article: Article
    ): ArrayList<ListItem> {
        val articleBlocks = article.blocks!!
        val items = arrayListOf<ListItem>()

        if (articleBlocks.size <= previewBlockCount) items.addAll(articleBlocks) else items.addAll(
            articleBlocks.subList(0, previewBlockCount)
        )
        return items
    }

    /**
     * Turns a page of recommendations into list items. Native ad slots go in at a fixed stride
     * when the place is enabled, and on the first page (needInit) the notification and subscribe
     * items are added.
     */
    private fun buildRecommendationsList(
        article: Article,
        list: List<Article>,
        needInit: Boolean
    ): List<ListItem> {
        val items = mutableListOf<ListItem>().apply { addAll(list) }

        if (adsManager.isPlaceEnabled(AppAdRequest.Place.RECOMMENDATION)) {
            with(AdInfoSettings(null, 2, 2)) {
                // distance from the end of the list to the last native ad already shown
                val offset =
                    adapterList.items.indexOfLast { it.type == ListType.AdsNative }
                        .let { if (it == -1) 0 else it - adapterList.items.lastIndex }
                // Each insert moves the next index forward by length + 1, so length articles sit
                // between ads. With start 1 and length 3 on 6 articles, ads go in at 1 and 5; the
                // next index, 9, exceeds the 8 items, giving a, Ad, a, a, a, Ad, a, a.
                val startPosition = length + 1
                // Later pages continue from the last native ad already shown. offset is zero or
                // negative: with the last ad 2 items before the end, offset is -2, and with length
                // 3 the first position is 2. Negative positions are clamped to 0, and with no
                // earlier ad the first position is length + 1.
                var currentOffset = if (needInit) start else {
                    var position = offset + startPosition
                    if (position < 0) {
                        position = 0
                    }
                    position
                }
                while (currentOffset < items.size) {
                    items.add(
                        currentOffset,
                        AdsItem(adsIndex, ListType.AdsNative)
                    )
                    currentOffset += startPosition
                    adsIndex++
                }
            }
        }
        if (needInit) {
            createNotificationItem()?.let {
                items.add(0, it)
            }
            // The subscribe item is anchored before the 13th recommendation when more than 12
            // arrived, otherwise before the last built item. indexOf finds the anchor after the
            // ads and the notification item have shifted it.
            if (hasSubscribeItem) {
                // default position is the last
                var subscribePosition = items.last()
                if (list.size > 12) {
                    subscribePosition = list[12]
                }
                subscribeItem?.setPlaceLabel(article.analyticsLabel.value)
                items.add(items.indexOf(subscribePosition), SubscribeItem())
            }
        }
        return items
    }

    /**
     * Re-checks pushBlocked when the page is built. When the item is shown, an
     * ActiveNotificationsAction is registered with the inline item manager.
     */
    private fun createNotificationItem(): ListItem? {
        return if (hasNotificationItem && articlePushManager.pushBlocked.value) {
            inlineItemManager?.addHandler(
                ActiveNotificationsAction(notificationDelegate!!)
            )
            ActivateNotificationItem()
        } else {
            null
        }
    }

    /**
     * Returns one past the index of the last Block with a positive id, or 0 if there is none. For
     * the items [title, space, Block 5, Block 9, share bar] it returns 4.
     */
    private fun countBlockItems(): Int {
        val original = adapterList.items
        var itemPosition = 0
        for (i in (0 until original.size).reversed()) {
            if (original[i] is Block && (original[i] as Block).id > 0) {
                itemPosition = i + 1
                break
            }
        }
        return itemPosition
    }

    /**
     * Does nothing once release has cleared listAdapter. Otherwise it appends the footer items
     * after the preview and reports the new block count.
     */
    fun showArticleContent(article: Article) {
        listAdapter?.run {
            presentState = PresentState.ArticleContent
            val footerItems = createFooterItems(article)
            // The body replaces the progress shown while it was awaited.
            adapterList.removeStateElement(AdapterList.StateElement.Progress, false)
            insertItems(footerItems)
            blocksListListener.onBlocksCountChanged(countBlockItems())
        }
    }

    /**
     * May run again for the same article. Share models and render types are refreshed each time,
     * but header items are built only from Empty. Readiness is reported at once when no HTML block
     * needs waiting for, else from onPageFinished.
     */
    fun showArticlePreview(article: Article) {
        updateShareModels(article)
        val articleBlocks = article.blocks!!
        updateArticleBlocks(articleBlocks)
        val headerItems =
            if (presentState == PresentState.Empty) createArticleHeaderItems(
                article,
                true
            ) else emptyList()
        updateHtmlBlockId(headerItems)
        // A repeated preview must not move the state back after the body or recommendations are
        // in.
        if (presentState != PresentState.ArticleContent && presentState != PresentState.ArticleFull) {
            presentState = PresentState.ArticlePart
        }
        // The header takes the place of the skeleton the list starts with.
        adapterList.removeStateElement(AdapterList.StateElement.Skeleton, false)
        insertItems(headerItems)
        if (firstHtmlBlockId == 0) {
            finishLoading(false)
        }
    }

    /**
     * Reports readiness straight away; with the state at NotFound, finishLoading requests no body.
     */
    fun showNotFound() {
        presentState = PresentState.NotFound
        insertItems(createErrorItems())
        finishLoading(false)
    }

    /**
     * Only a ReadyForRead article gets ads and extra items mixed into its recommendations.
     * needInit is true only for the first such page, because presentState becomes ArticleFull
     * after it. Other statuses, or a null article, get the raw list.
     */
    fun showRecommendations(article: Article?, recommendations: List<Article>) {
        if (article?.articleStatus == Article.ArticleStatus.ReadyForRead) {
            val needInit = presentState != PresentState.ArticleFull
            presentState = PresentState.ArticleFull
            if (recommendations.isEmpty()) {
                adapterList.handleResult(emptyList())
            } else {
                adapterList.handleResult(buildRecommendationsList(article, recommendations, needInit))
            }
        } else {
            adapterList.handleResult(recommendations)
        }
    }

    /**
     * Points the existing share models at the updated article in place, then writes the snapshot
     * back.
     */
    fun updateShareModels(article: Article) {
        adapterList.createSnapshot().run {
            copyItems().filterIsInstance<ShareModel>().forEach { it.changeArticle(article) }
            restoreItems()
        }
    }

    /**
     * Drops the per-screen delegates and flags before reset, so a later setup starts from scratch.
     * reset reads adapterList, so setup must have run at least once.
     */
    fun release() {
        hasSubscribeItem = false
        hasNotificationItem = false
        subscribeItem = null
        articleBlocksItem = null
        listAdapter = null
        adItem = null
        inlineItemManager = null
        notificationDelegate = null
        reset()
    }

    /**
     * Only the first report after startWaitAds acts. After 200 ms, -1 asks for recommendations and
     * 1 asks for the article body; any other position only ends the wait.
     */
    override fun onAdsLoadComplete(listPosition: Int) {
        if (waitingForAds) {
            waitingForAds = false
            setState(AdapterList.StateElement.Progress)
            executeScope.launch(Dispatchers.Main) {
                delay(200)
                if (listPosition == -1) {
                    blocksListListener.loadRecommendations()
                } else if (listPosition == 1) {
                    blocksListListener.loadArticleContent()
                }
            }.also { pendingJobs.add(it) }
        }
    }

    /**
     * Only the page of the block recorded by updateHtmlBlockId ends the preview wait. Clearing the
     * id makes repeat calls do nothing.
     */
    override fun onPageFinished(pos: Int) {
        if (pos == firstHtmlBlockId) {
            firstHtmlBlockId = 0
            finishLoading(true)
        }
    }

    override fun onPageStarted(pos: Int) {

    }

    /**
     * Called when recommendations are due. While ads are active it waits for banners first;
     * otherwise it loads the recommendations now.
     */
    fun onAdsInactiveOrShow() {
        if (adsManager.stateFlow().value != ManagerState.INACTIVE) {
            startWaitAds(-1)
        } else {
            blocksListListener.loadRecommendations()
        }
    }

    /**
     * Must run before the other methods, which use the scope, listener and list stored here.
     * Recommendation pages come from recommendationsPageSource, and the returned adapter is the
     * one later cleared by release.
     */
    fun setup(
        executeScope: CoroutineScope,
        listListener: BlocksListListener,
        socialButtonsListener: SocialBarButtonListener,
        shareBarListener: SocialBarListener,
        articleActionListener: ArticleActionListener,
        onClickRubricCallback: (Rubric) -> Unit,
        onClickRepeatLoadCallback: () -> Unit,
        recommendationsPageSource: PageDataSource
    ): CompositeAdapter {
        this.executeScope = executeScope
        this.blocksListListener = listListener
        this.articleActionListener = articleActionListener
        adapterList = PageAdapterList(recommendationsPageSource, executeScope)
        // Recommendation pages start when the article asks for them (loadRecommendations), not
        // when the list is attached.
        adapterList.apply {
            autoLoad = false
            changeStateElement(AdapterList.StateElement.Skeleton, false)
        }
        // One sticky ad request is made per setup call.
        adItem = AdItem(adsManager.requestAd(AppAdRequest(AppAdRequest.Place.STICKY, 0)))
        inlineItemManager = ItemShowUseCase(executeScope, adapterList)
        listAdapter = CompositeAdapter(adapterList).apply {
            setupShareBar(this)

            addDelegate(AdDefaultDelegate(adLoaders) { banner -> onBannerRemoved(banner) })
            addDelegate(AdBottomDelegate(adLoaders) { banner -> onBannerRemoved(banner) })

            setupArticleBlocks(this)
            setupSubscribe(this)
            setupNotificationDelegate(this)
            addShareBar(this, shareBarListener, socialButtonsListener)
            addDelegate(LoadingDelegate())
            addDelegate(ErrorDelegate(onClickRepeatLoadCallback))
            addDelegate(SkeletonDelegate(R.layout.item_repeat))
            addDelegate(PreviewTitleDelegate())
            addDelegate(PreviewImageDelegate())
            addDelegate(ArticleH2Delegate())
            addDelegate(EmptyItemDelegate())
            addDelegate(ArticlePreviewAdapterDelegateWide(articleActionListener))
            addDelegate(SpaceDelegate())
            addDelegate(AdsDelegate(AppAdRequest.Place.RECOMMENDATION))
            addDelegate(VideoDelegate())
            addDelegate(QuoteDelegate())
            addDelegate(ArticleImageDelegate())
            addDelegate(SliderDelegate())
            addDelegate(AuthorRubricsDelegate(onClickRubricCallback))
            addDelegate(FlipDelegate())
            addDelegate(HiddenTextDelegate())
            addDelegate(ArticlePreviewAdapterDelegate(articleActionListener))
            // Items whose type has no delegate are drawn by UnsupportedItemDelegate.
            setFallbackDelegate(UnsupportedItemDelegate())
        }
        // Started after listAdapter exists, because removing ads rebinds items through it.
        setupAdsSubscribeListener()
        return listAdapter!!
    }

    fun getAdItemLoader(): AdItem? = adItem

    /**
     * Returns null for any index outside the list.
     */
    fun getItemAt(position: Int): ListItem? {
        return adapterList.items.getOrNull(position)
    }

    fun getInlineItemManager(): ItemShowUseCase? {
        return inlineItemManager
    }

    fun clearItems() {
        adapterList.clearItems()
    }

    private fun setState(element: AdapterList.StateElement) {
        adapterList.changeStateElement(element, false)
    }

    private fun showState(element: AdapterList.StateElement) {
        adapterList.changeStateElement(element)
    }

    private fun updateArticleBlocks(blocks: List<Block>) {
        articleBlocksItem?.bindRenderTypes(blocks)
    }

    private fun setListType(type: ListType) {
        // Rebinds the shown items of this type, so they can draw their new state.
        listAdapter?.run {
            items?.forEachIndexed { position, item -> if (item.type == type) notifyItemChanged(position) }
        }
    }

    private fun startWaitAdsAfterArticle() {
        startWaitAds(1)
    }

    fun showError() {
        showState(AdapterList.StateElement.Error)
    }

    fun showProgress() {
        showState(AdapterList.StateElement.Progress)
    }

    fun scrollToTop() {
        listAdapter?.scrollToPosition(0, true)
    }

    /**
     * Must be paired with unregisterEventBus. While this object is registered, onEvent receives
     * SessionRefreshEvent on the main thread.
     */
    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * After a session refresh, rebinds the subscribe items so they draw the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SessionRefreshEvent) {
        setListType(ListType.Subscribe)
    }

    fun refreshDisplay() {
        adapterList.refresh()
    }
}
