/*
 * Hosts the tabbed main screen: a view pager holds one page per tab, and the bottom bar picks
 * among them. onCreate wires in the sticky ad, the quiz invitation, the consent form and the inbox
 * badge. The push or link that started the activity is kept and handled on a later resume, once
 * the pager has its pages. handleIntent then routes it to a tab or to a Navigator screen.
 * findNavController and back presses both act on the navigation of the page being shown.
 */
package com.caldarel.android.ui.screens.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import app.binding.MainActivityBinding
import app.extensions.toLongArray
import app.injection.BaseActivity
import app.injection.BaseFragment
import app.lanlelin.LanleLinVmc
import app.media.GuidelineAnimator
import app.media.ProgressManager
import app.storage2.AppStorage
import app.storage2.UserStorage
import com.caldarel.android.MainActivityHolder
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.managers.consent.ConsentManager
import com.caldarel.android.core.model.AppVersionStatus
import com.caldarel.android.notification.NotificationExtras
import com.caldarel.android.notification.PushType
import com.caldarel.android.quizzes.view.widget.LanleLinView
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.caldarel.android.ui.screens.comment.list.CommentsListScreenOpenState
import com.caldarel.android.ui.screens.root.MainViewModel
import com.caldarel.android.ui.widget.StickyAdsView
import com.caldarel.android.utils.AndroidUtils
import com.caldarel.android.utils.DeepLinkHelper
import com.caldarel.android.utils.DeepLinkHelper.LinkScreen
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The main screen: one navigation graph a tab (home, quizzes while they are active, explore,
 * profile, notifications) under the bottom bar. Pushes and links the splash passes on open here.
 */
class MainActivity : BaseActivity(), BaseFragment.ScreenInfoListener {

    @Inject
    lateinit var consentManager: ConsentManager

    @Inject
    lateinit var fullscreenManager: ProgressManager

    @Inject
    lateinit var userPreferences: AppStorage

    @Inject
    lateinit var userInterceptor: UserInteractor

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var lanleLinVmc: LanleLinVmc

    /**
     * Created on first use through viewModelFactory. onCreate reads quizzesActive from it once,
     * and that one value shapes both the pager and the bar.
     */
    private val viewModel by viewModels<MainViewModel> { viewModelFactory }

    private lateinit var binding: MainActivityBinding
    private lateinit var pagerAdapter: MainPagerAdapter

    private val homeTab = 0
    /**
     * Meaningful only when quizzes are active; otherwise position 1 is the explore tab.
     */
    private val quizzesTab = 1
    /**
     * Set by setupBottomBar to the number of icons before the inbox's: 4 with quizzes (home,
     * quizzes, explore, profile), 3 without. The profile tab is always the one before it.
     */
    private var notificationsTab = 0

    /**
     * A push or link waits here until the tabs' navigation hosts exist.
     */
    private var pendingIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        MainActivityHolder.setMainActivity(this)

        val quizzesActive = viewModel.quizzesActive
        // The adapter and setupBottomBar get the same flag, so pager pages and bar positions line
        // up one to one.
        pagerAdapter = MainPagerAdapter(supportFragmentManager, quizzesActive)
        binding.viewPager.adapter = pagerAdapter
        setupBottomBar(quizzesActive)
        setupStickyAds()
        if (quizzesActive) setupLanleLin()
        observeNotificationsCount()
        observeFullscreenProgress()
        requireConsentStatus()
        // The landing hands an unsupported version over to this screen, which asks for the update.
        userPreferences.appStatusLiveData.observe(this) {
            if (it == AppVersionStatus.NOT_SUPPORTED) Navigator.openUnsupportedDialog(this)
        }

        // The user is only refreshed when a token is stored, that is, for a signed-in user.
        if (userStorage.hasToken()) userInterceptor.refreshUser()
        // Only on a fresh start, so a recreated activity neither resets the tab nor opens the
        // starting push or link a second time.
        if (savedInstanceState == null) {
            binding.bottomBarView.selectPosition(homeTab)
            pendingIntent = intent
        }
    }

    /**
     * Runs on every resume, but pendingIntent is cleared before it is handled, so each push or
     * link opens once.
     */
    override fun onResume() {
        super.onResume()
        // Navigator finds this activity as the resumed one, and the tab's host after the pager
        // has laid out its pages.
        binding.viewPager.post { pendingIntent?.let { pendingIntent = null; handleIntent(it) } }
    }

    private fun setupBottomBar(quizzesActive: Boolean) {
        val icons = mutableListOf(R.drawable.ic_tab_home)
        if (quizzesActive) icons.add(R.drawable.ic_tab_quizzes)
        icons.add(R.drawable.ic_tab_explore)
        icons.add(R.drawable.user_icon)
        notificationsTab = icons.size
        icons.add(R.drawable.ic_tab_notifications)

        with(binding.bottomBarView) {
            icons.forEach { addItem(it) }
            addPendingItems()
            // Bar position and pager page share one index; false switches pages without the swipe
            // animation.
            setSelectListener { position -> binding.viewPager.setCurrentItem(position, false) }
            // Tapping the open tab again takes it back to its first screen. The profile tab, the
            // one before the inbox's, is a signed-in user's: a guest is sent to sign in.
            tabClickListener = { selected, newPosition ->
                if (selected == newPosition) {
                    // With inclusive false, popBackStack keeps the start destination and removes
                    // everything above it; on a tab already at its start nothing changes.
                    findNavController()?.let { it.popBackStack(it.graph.startDestination, false) }
                } else if (newPosition == notificationsTab - 1) {
                    // The bar selects the profile tab only from inside the callback, once
                    // runWithAuth lets it run.
                    AndroidUtils.runWithAuth(this@MainActivity) { selectPosition(newPosition) }
                } else {
                    selectPosition(newPosition)
                }
            }
        }
    }

    private fun selectTab(position: Int) {
        binding.bottomBarView.selectPosition(position)
    }

    private fun setupStickyAds() {
        binding.adsView.setSubscribeAvailable(!userStorage.isAdsSubscribe)
        binding.adsView.setListener(object : StickyAdsView.StickyAdsListener {
            override fun onSubscribeClicked() {
                Navigator.openPayment(this@MainActivity)
            }

            override fun onStateChanged(state: StickyAdsView.StickyState) {}
        })
    }

    /**
     * The quiz invitation over the screens that allow it; taking it opens the quizzes tab.
     */
    private fun setupLanleLin() {
        findViewById<LanleLinView>(R.id.lanle_lin_view)?.setupVMC(lanleLinVmc)
        // Collected for the activity's whole lifetime, not just while started. quizzesTab is valid
        // here because this is only set up when quizzes are active.
        lifecycleScope.launch {
            lanleLinVmc.getCtaClickedFlow().collect { clicked -> if (clicked) selectTab(quizzesTab) }
        }
    }

    /**
     * The inbox tab's badge shows the unread notifications.
     */
    private fun observeNotificationsCount() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and begins afresh on the next
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userStorage.newNotificationsFlow.collect {
                    binding.bottomBarView.setTabIndicatorCount(notificationsTab, it)
                }
            }
        }
    }

    /**
     * Screens scroll the bottom bar away and back through the progress manager (100 shows it
     * whole, 0 hides it).
     */
    private fun observeFullscreenProgress() {
        fullscreenManager.getProgressData().observe(this) { state ->
            GuidelineAnimator.animateGuideline(state, binding.guideline, 0, binding.bottomBarView.height, true)
        }
    }

    private fun requireConsentStatus() {
        // The update is requested first; the form is then shown for each REQUIRED state that
        // arrives while the activity is resumed.
        consentManager.requestConsentUpdate(this)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                consentManager.consentStates.collect {
                    if (it == ConsentManager.ConsentState.REQUIRED) {
                        consentManager.showConsentForm(this@MainActivity)
                    }
                }
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        val extras = intent.extras
        val url = intent.dataString
        // A push wins over a link: an intent that is both opens as a push, and one that is neither
        // does nothing.
        when {
            // PushData is built from the extras, so a push intent without them falls through to
            // the link check.
            NotificationExtras.isPushIntent(intent) && extras != null -> openPush(NotificationExtras.PushData(extras))
            url != null -> openLink(url)
        }
    }

    private fun openPush(data: NotificationExtras.PushData) {
        NotificationExtras.trackPushOpened(data)
        when (data.type) {
            PushType.Article, PushType.ArticleV2 -> Navigator.openArticle(
                null, DetailsListParams(data.articleId.toLongArray(), ArticleViewPlace.PUSH, 0, 0, data.rubricId)
            )
            // Comments and replies open the same list without starting a comment; a push without a
            // URL passes an empty one.
            PushType.Comment, PushType.Reply -> Navigator.openComments(
                data.articleId, data.commentId, data.url ?: "", CommentsListScreenOpenState.None, false, null
            )
            PushType.Notifications -> selectTab(notificationsTab)
        }
    }

    /**
     * The links DeepLinkHelper resolves; comments and articles it opens itself.
     */
    private fun openLink(url: String) {
        // Screens not listed here go to DeepLinkHelper.handleLink with the URL.
        when (val screen = DeepLinkHelper.resolveLinkScreen(url)) {
            LinkScreen.Notifications -> selectTab(notificationsTab)
            LinkScreen.NotificationsSettings -> Navigator.openProfileNotificationSettings()
            LinkScreen.ActivateEmail -> Navigator.openActivateEmail(DeepLinkHelper.getLastPathSegment(url))
            LinkScreen.Subscribe -> Navigator.openSubscribe(DeepLinkHelper.getTrailingSegment(url))
            LinkScreen.Unsubscribe -> Navigator.openUnsubscribe(DeepLinkHelper.getTrailingSegment(url))
            LinkScreen.Featured -> {
                // The home feed opens on its tab from this setting: 0 is Featured.
                userPreferences.lastKnownTab = 0
                selectTab(homeTab)
                Navigator.openMainFeed()
            }
            // The home tab is selected first, so findNavController already returns its navigation
            // when Navigator opens the feed within it.
            LinkScreen.Popular -> {
                selectTab(homeTab)
                Navigator.openPopular()
            }
            LinkScreen.BlackList -> Navigator.openBlockList()
            else -> DeepLinkHelper.handleLink(screen, url)
        }
    }

    /**
     * Each screen reports its info here: the sticky ad is loaded where the screen allows it and
     * destroyed elsewhere, and the invitation is asked to show where allowed.
     */
    override fun onScreenInfo(info: BaseFragment.ScreenInfo) {
        if (info.stickyBannerAvailable) binding.adsView.loadAd() else binding.adsView.destroyAd()
        if (info.lanleLinAllowed) findViewById<LanleLinView>(R.id.lanle_lin_view)?.requestShow()
    }

    /**
     * The open tab's navigation: Navigator and the screens navigate within it.
     */
    override fun findNavController(): NavController? =
        pagerAdapter.getExistingFragment(binding.viewPager.currentItem)?.navController

    /**
     * True when the open tab's navigation has an entry below the current one; false also when no
     * tab page exists yet.
     */
    override fun hasBackStack(): Boolean = findNavController()?.previousBackStackEntry != null

    /**
     * Back steps back within the open tab first; on a tab's first screen it leaves the app.
     */
    override fun consumeBackPressed(): Boolean {
        // popBackStack returns false at a tab's start destination, and findNavController is null
        // when there is no page. Only then does the base class take the press.
        if (findNavController()?.popBackStack() == true) return true
        return super.consumeBackPressed()
    }
}
