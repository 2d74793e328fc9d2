package com.caldarel.android.ui.screens.article_details

import androidx.collection.SparseArrayCompat
import app.core.managers.AppStateProvider
import app.article.ArticleActionListener
import articleactions.ArticleActionsDelegate
import app.article.SocialBarButtonListener
import blocks.HtmlBlockListener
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
import commondelegates.EmptyDelegate
import commondelegates.ProgressDelegate
import commondelegates.StaticLayoutDelegate
import app.media.SingleRunner
import app.article.blocks.AdDefaultDelegate
import delegates.ArticleBlockDelegate
import delegates.EmbedBlockDelegate
import delegates.FooterSocialButtonsDelegate
import delegates.GalleryBlockDelegate
import delegates.HeaderSocialButtonsDelegate
import app.article.blocks.HtmlBlockDelegate
import delegates.ImageBlockDelegate
import delegates.ImagePreviewDelegate
import delegates.QuoteBlockDelegate
import delegates.RecommendedArticleDelegate
import delegates.RepeatLoadDelegate
import delegates.RubricDelegate
import app.article.blocks.ShareBarDelegate
import app.article.blocks.SpaceDelegate
import app.article.blocks.AdBottomDelegate
import delegates.SubHeaderDelegate
import delegates.TextBlockDelegate
import delegates.TextPreviewDelegate
import delegates.VideoBlockDelegate
import app.ui.events.SessionRefreshEvent
import app.list.visibility.ItemShowUseCase
import itemtrackers.NotificationShowTracker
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
import placeholders.ErrorPlaceholder
import placeholders.ErrorPlaceholderDelegate
import app.push.ArticlePushManager
import app.article.items.EmailSubscribeDelegate
import app.article.items.AdsDelegate
import app.storage2.AppStorage
import app.session2.SessionRefresher

/**
 * Builds and mutates the article screen list in stages: header and preview, then the article body,
 * then paged recommendations. Call setup() before anything else, because the lateinit scope,
 * listener and adapterList are assigned only there.
 */
class ArticleListManager @Inject constructor() : HtmlBlockListener, AdPositionListener {

    companion object {
        private const val previewBlockCount = 1
        private val headerSeparator = SpaceDelegate.createSpace(R.dimen.margin_8)
        private val separator = SpaceDelegate.createSpace(R.dimen.margin_16)
        private val placeholderItem = SpaceDelegate.createSpace(R.dimen.placeholder_view_item_height)
        private val footerSeparator = SpaceDelegate.createSpace(R.dimen.margin_20)
    }

    interface BlocksListListener {
        fun onBlocksCountChanged(pos: Int)
        fun loadArticleContent()
        fun onArticlePreviewReady(withCatalog: Boolean)
        fun loadRecommendations()
    }

    /**
     * Follows the load: Empty → ArticlePart (preview shown) → ArticleContent (body added) →
     * ArticleFull (recommendations paging). NotFound replaces all of these.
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

    private var notificationDelegate: ArticlePushCtaVmc? = null

    private var inlineItemManager: ItemShowUseCase? = null

    private var articleActionListener: ArticleActionListener? = null

    private lateinit var blocksListListener: BlocksListListener

    private lateinit var executeScope: CoroutineScope

    lateinit var adapterList: PageAdapterList

    private var hasSubscribeItem = false

    private var hasNotificationItem = false

    private var listAdapter: CompositeAdapter? = null

    private var subscribeItem: EmailSubscribeDelegate? = null

    private var articleBlocksItem: HtmlBlockDelegate? = null

    private var adsIndex = 0

    private var completionNotified = false

    private var firstHtmlBlockId = 0

    private var waitingForAds: Boolean = false

    private var appConfig = App.appComponent().remoteConfigManager

    private val listMutex = SingleRunner()

    private val adLoaders = SparseArrayCompat<AdSlotHolder>()

    private var presentState: PresentState = PresentState.Empty

    private val pendingJobs = LinkedList<Job>()

    /**
     * Runs at most once between resets. Only in ArticlePart does it move the load on: it waits for
     * ads with listPosition 1, or asks for the body at once when ads are inactive.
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
     * Removal is sent through listMutex on Main so that banner removals do not interleave with
     * other guarded list work.
     */
    private fun onBannerRemoved(block: Block) {
        executeScope.launch(Dispatchers.Main) {
            listMutex.execute { removeBannerFromList(block) }
        }.also { pendingJobs.add(it) }
    }

    private fun insertItems(list: List<ListItem>, pos: Int = -1) {
        adapterList.edit().run {
            val original = items()

            if (pos > -1) {
                original.addAll(pos, list)
            } else {
                original.addAll(list)
            }
            commit()
        }
    }

    private fun clearAds() {
        AdSlotManager.refreshHolders(adLoaders)
        adLoaders.clear()
    }

    /**
     * The filter builds a separate list before any removal, so each banner is removed from a list
     * that is not being walked. There is no delay here, since every banner goes at once. Native ad
     * items are then rebound through setListType.
     */
    private suspend fun removeAllAds() {
        for (it in adapterList.items().filterIsInstance<Block>().filter { it.blockType == Block.BlockType.ADS }) {
            removeBannerFromList(it, false)
        }
        clearAds()
        setListType(ListType.AdsNative)
    }

    /**
     * Waits 300 ms by default before the item leaves the list. The job is kept in pendingJobs so
     * that reset() can cancel it.
     */
    suspend fun removeBannerFromList(adsBlock: Block, withDelay: Boolean = true) {
        if (withDelay) {
            delay(300)
        }
        executeScope.launch(Dispatchers.Main) {
            adapterList.edit().run {
                val original = items()
                // the block after the removed banner must not keep the banner's offset
                val nextBlock = original.getOrNull(original.indexOf(adsBlock) + 1)
                (nextBlock as? Block)?.disableSkipOffset()
                original.remove(adsBlock)
                commit()
            }
            withContext(Dispatchers.Main) {
                // The block count is reported only once the body is shown, because in the preview
                // states the listener does not expect it.
                listMutex.execute {
                    if (presentState == PresentState.ArticleContent || presentState == PresentState.ArticleFull)
                        blocksListListener.onBlocksCountChanged(countBlockItems())
                }
            }
        }.also { pendingJobs.add(it) }
    }

    /**
     * Pending jobs are cancelled here, so delayed ad timeouts, banner removals and flow collectors
     * cannot touch the cleared list or state afterwards.
     */
    private fun reset() {
        with(adapterList) {
            resetPages()
            clear()
        }
        clearAds()
        presentState = PresentState.Empty
        completionNotified = false
        adsIndex = 0
        firstHtmlBlockId = 0
        pendingJobs.forEach { it.cancel() }
        pendingJobs.clear()
        inlineItemManager?.reset()
    }

    /**
     * Collects only if ads are active now. When they turn INACTIVE, every ad block is stripped
     * from the list.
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
        shareListener: ShareBarListener,
        listener: SocialBarButtonListener
    ) {
        adapter.run {
            addDelegate(HeaderSocialButtonsDelegate(listener))
            addDelegate(FooterSocialButtonsDelegate(listener))
            addDelegate(ShareBarDelegate(shareListener))
        }
    }

    /**
     * Only the first HTML block counts, and only when its position is 0. Otherwise
     * firstHtmlBlockId stays 0 and the preview does not wait for HTML to render.
     */
    private fun updateHtmlBlockId(items: List<Any>) {
        (items.find { (it as? Block)?.blockType == Block.BlockType.HTML } as? Block)?.let {
            firstHtmlBlockId = if (it.position == 0) it.id else 0
        }
    }

    private fun setupArticleBlocks(adapter: CompositeAdapter) {
        adapter.run {
            addDelegate(ArticleBlockDelegate())
        }
    }

    private fun setupNotificationDelegate(adapter: CompositeAdapter) {
        if (articlePushManager.ctaAvailability().value) {
            this.hasNotificationItem = true
            notificationDelegate = ArticlePushCtaVmc(
                userInteractor,
                appStateProvider,
                articlePushManager
            )
            adapter.run {
                addDelegate(ActivateNotificationDelegate(notificationDelegate!!))
            }
            // When the user enables notifications, items of type ActiveNotifications are rebound
            // so they can show the new state.
            executeScope.launch {
                notificationDelegate!!.notificationsActivated().collect {
                    if (it) {
                        setListType(ListType.ActiveNotifications)
                    }
                }
            }.also { pendingJobs.add(it) }
        }
    }

    private fun setupSubscribe(adapter: CompositeAdapter) {
        if (subscribeCTAManager.isCtaEnabled()) {
            hasSubscribeItem = true
            subscribeItem =
                EmailSubscribeDelegate()
            adapter.addDelegate(subscribeItem!!)
        }
    }

    private fun setupShareBar(adapter: CompositeAdapter) {
        articleBlocksItem =
            HtmlBlockDelegate(this)
        adapter.addDelegate(articleBlocksItem!!)
    }

    /**
     * Both callers set waitingForAds, but onAdsLoadComplete acts only once and then clears it. If
     * waitForBanners returns true, a 5000 ms timer forces completion, so the load goes on even
     * when banners never report back.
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
     * Holds every block after the first previewBlockCount, then the footer share bar (when
     * sharingBars is null or footer is set), the footer and the bottom ad. The ad is added only
     * when online, ads are enabled for the article and the ARTICLE_BOTTOM place is on. Throws if
     * article.blocks is null.
     */
    private fun createFooterItems(article: Article): ArrayList<ListItem> {
        val items = arrayListOf<ListItem>()
        val isConnected = AndroidUtils.isNetworkAvailable(App.context())
        val isAdsBlocker =
            !isConnected || !article.isAdsEnabled
        val articleBlocks = article.blocks!!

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
        items.add(FooterItem)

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
            ErrorPlaceholder(
                R.drawable.bg_placeholder_404,
                App.context().getString(R.string.not_found_article_error),
                R.drawable.error_retry_container
            )
        )
        return items
    }

    /**
     * The sub header appears only when authors are enabled in remote config and it has an author.
     * The header share bar appears when sharingBars is null or header is set.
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
            if (appConfig.isAuthorEnabled() && it.haveAuthor) {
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
     * Holds at most previewBlockCount blocks; for example, 3 blocks give only the first one. The
     * rest come from createFooterItems.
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
     * Ads are spaced startPosition (length + 1) apart, with each step counted on the list after
     * earlier ads were inserted. The first page starts at start. Later pages go on from the last
     * native ad already in the adapter: if that ad sits 1 item before the end and length is 2,
     * offset is -1 and the first ad goes at index 2 of the new page. A negative result is clamped
     * to 0.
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
                    adapterList.items().indexOfLast { it.type == ListType.AdsNative }
                        .let { if (it == -1) 0 else it - adapterList.items().lastIndex }
                val startPosition = length + 1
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
        // The notification and subscribe items go only into the first recommendations page after
        // the article.
        if (needInit) {
            createNotificationItem()?.let {
                items.add(0, it)
            }
            if (hasSubscribeItem) {
                // default position is the last
                var subscribePosition = items.last()
                if (list.size > 12) {
                    subscribePosition = list[12]
                }
                subscribeItem?.setAnalyticsLabel(article.analyticsLabel.value())
                items.add(items.indexOf(subscribePosition), SubscribeItem())
            }
        }
        return items
    }

    /**
     * Availability is checked again at insertion time. Each inserted item also registers a show
     * tracker.
     */
    private fun createNotificationItem(): ListItem? {
        return if (hasNotificationItem && articlePushManager.ctaAvailability().value) {
            inlineItemManager?.addTracker(
                NotificationShowTracker(notificationDelegate!!)
            )
            ActivateNotificationItem()
        } else {
            null
        }
    }

    /**
     * Returns the index after the last Block with a positive id, which is the number of items up
     * to the end of the article body. It returns 0 when there is no such block.
     */
    private fun countBlockItems(): Int {
        val original = adapterList.items()
        var itemPosition = 0
        for (i in (0 until original.size).reversed()) {
            if (original[i] is Block && (original[i] as Block).id > 0) {
                itemPosition = i + 1
                break
            }
        }
        return itemPosition
    }

    fun showArticleContent(article: Article) {
        listAdapter?.run {
            presentState = PresentState.ArticleContent
            val footerItems = createFooterItems(article)
            insertItems(footerItems)
            blocksListListener.onBlocksCountChanged(countBlockItems())
        }
    }

    /**
     * The header is built only on the first call (state Empty). Later calls only refresh share
     * models and block data. When no HTML block has to render, loading finishes at once; otherwise
     * it waits for onHtmlBlockLoaded.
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
        presentState = PresentState.ArticlePart
        insertItems(headerItems)
        if (firstHtmlBlockId == 0) {
            finishLoading(false)
        }
    }

    fun showNotFound() {
        presentState = PresentState.NotFound
        insertItems(createErrorItems())
        finishLoading(false)
    }

    /**
     * needInit is true only for the first page after the article. When the article is not
     * ReadyForRead, recommendations are added as they are, with no ads or CTA items.
     */
    fun showRecommendations(article: Article?, recommendations: List<Article>) {
        if (article?.articleStatus == Article.ArticleStatus.ReadyForRead) {
            val needInit = presentState != PresentState.ArticleFull
            presentState = PresentState.ArticleFull
            if (recommendations.isEmpty()) {
                // An empty page is still added so paging can register that the page arrived.
                adapterList.addPage(emptyList())
            } else {
                adapterList.addPage(buildRecommendationsList(article, recommendations, needInit))
            }
        } else {
            adapterList.addPage(recommendations)
        }
    }

    fun updateShareModels(article: Article) {
        adapterList.edit().run {
            items().filterIsInstance<ShareModel>().forEach { it.changeArticle(article) }
            commit()
        }
    }

    /**
     * Drops references to delegates and trackers, then resets list and job state. setup() must run
     * again before reuse.
     */
    fun release() {
        hasSubscribeItem = false
        hasNotificationItem = false
        subscribeItem = null
        articleBlocksItem = null
        listAdapter = null
        inlineItemManager = null
        notificationDelegate = null
        reset()
    }

    /**
     * Only the first call after startWaitAds does anything, whether it comes from the pool or from
     * the 5000 ms timer. listPosition -1 leads to recommendations and 1 leads to the article body.
     * The 200 ms delay leaves the progress state in place before the next load.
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
     * Compared with the stored block id. Clearing it first keeps later loads of the same block
     * from finishing again, though finishLoading also guards itself.
     */
    override fun onHtmlBlockLoaded(pos: Int) {
        if (pos == firstHtmlBlockId) {
            firstHtmlBlockId = 0
            finishLoading(true)
        }
    }

    override fun onHtmlBlockFailed(pos: Int) {

    }

    /**
     * With ads active, recommendations are requested only after banners load or the timeout ends.
     */
    fun onAdsInactiveOrShow() {
        if (adsManager.stateFlow().value != ManagerState.INACTIVE) {
            startWaitAds(-1)
        } else {
            blocksListListener.loadRecommendations()
        }
    }

    fun setup(
        executeScope: CoroutineScope,
        listListener: BlocksListListener,
        socialButtonsListener: SocialBarButtonListener,
        shareBarListener: ShareBarListener,
        articleActionListener: ArticleActionListener,
        onClickRubricCallback: (Rubric) -> Unit,
        onClickRepeatLoadCallback: () -> Unit,
        recommendationsPageSource: PageDataSource
    ): CompositeAdapter {
        this.executeScope = executeScope
        this.blocksListListener = listListener
        this.articleActionListener = articleActionListener
        adapterList = PageAdapterList(recommendationsPageSource, executeScope)
        adapterList.apply {
            setLoadPreviousEnabled(false)
            setInitialState(AdapterList.StateElement.Skeleton)
            setPagingEnabled(true)
        }
        inlineItemManager = ItemShowUseCase(executeScope, adapterList)
        listAdapter = CompositeAdapter(adapterList).apply {
            setupShareBar(this)

            addDelegate(AdDefaultDelegate(adLoaders) { banner -> onBannerRemoved(banner) })
            addDelegate(AdBottomDelegate(adLoaders) { banner -> onBannerRemoved(banner) })

            setupArticleBlocks(this)
            setupSubscribe(this)
            setupNotificationDelegate(this)
            addShareBar(this, shareBarListener, socialButtonsListener)
            addDelegate(ProgressDelegate())
            addDelegate(RepeatLoadDelegate(onClickRepeatLoadCallback))
            addDelegate(StaticLayoutDelegate(R.layout.item_repeat))
            addDelegate(TextPreviewDelegate())
            addDelegate(ImagePreviewDelegate())
            addDelegate(SubHeaderDelegate())
            addDelegate(ErrorPlaceholderDelegate())
            addDelegate(RecommendedArticleDelegate())
            addDelegate(SpaceDelegate())
            addDelegate(AdsDelegate(AppAdRequest.Place.RECOMMENDATION))
            addDelegate(VideoBlockDelegate())
            addDelegate(QuoteBlockDelegate())
            addDelegate(ImageBlockDelegate())
            addDelegate(GalleryBlockDelegate())
            addDelegate(RubricDelegate(onClickRubricCallback))
            addDelegate(EmbedBlockDelegate())
            addDelegate(TextBlockDelegate())
            addDelegate(ArticleActionsDelegate(articleActionListener))
            // Items whose type has no delegate are drawn by EmptyDelegate.
            setFallbackDelegate(EmptyDelegate())
        }
        // Runs after the delegates exist, since an INACTIVE change edits ad items in adapterList.
        setupAdsSubscribeListener()
        return listAdapter!!
    }

    fun getItemAt(position: Int): ListItem? {
        return adapterList.items().getOrNull(position)
    }

    fun getInlineItemManager(): ItemShowUseCase? {
        return inlineItemManager
    }

    fun clearItems() {
        adapterList.removeAllItems()
    }

    private fun setState(element: AdapterList.StateElement) {
        adapterList.setState(element, false)
    }

    private fun showState(element: AdapterList.StateElement) {
        adapterList.setState(element)
    }

    private fun updateArticleBlocks(blocks: List<Block>) {
        articleBlocksItem?.setBlocks(blocks)
    }

    private fun setListType(type: ListType) {
        adapterList.updateItemsOfType(type)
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
        adapterList.scrollToPosition(0, true)
    }

    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, and only between registerEventBus and unregisterEventBus.
     * Rebinds subscribe items after a session refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SessionRefreshEvent) {
        setListType(ListType.Subscribe)
    }

    fun refreshDisplay() {
        adapterList.refresh()
    }
}
