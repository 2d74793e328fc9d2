/*
 * Shows one article as a RecyclerView of blocks and keeps that list, the app bar, the toolbar menu
 * and a read-progress indicator in step with ArticleDetailsViewModel. The article is opened in
 * onCreate and closed in onDestroyView. onCreateView builds the binding and layout manager, and
 * onActivityCreated then subscribes to the view model's LiveData so each emission adds or removes
 * scroll listeners and item decorations. Each view object is kept in a FragmentScopedValue field,
 * so the add branch of an observer and its later remove branch act on the same instance. EventBus
 * delivery runs only between onResume and onPause.
 */
package com.caldarel.android.ui.screens.article_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.FragmentScopedValue
import app.core.managers.ThemeManager
import app.binding.ScreenBinding
import app.extensions.bindFullscreen
import app.extensions.bindWeak
import app.extensions.navigateToStart
import app.extensions.scrollToPercent
import app.holders.VisibilityAwareHolder
import app.injection.BaseFragment
import app.injection.ViewClickListener
import app.list.visibility.LastVisibleScrollListener
import app.media.ProgressManager
import app.media.UiHelpers
import app.ui.events.MessageEvent
import app.ui.events.ScrollState
import androidx.core.content.res.ResourcesCompat
import ui.divider.ArticleDividerDecoration

import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.screens.article_details.pager.DetailsPageCallback
import com.caldarel.android.ui.screens.article_details.recommendations.HorizontalRecommendationsView
import com.caldarel.android.ui.screens.articles_related.EmailSubscribed
import com.caldarel.android.ui.screens.favorites.FavoriteButton
import com.caldarel.android.utils.ui.PreCachingLayoutManager

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Article detail screen. Every view-related object is reached through a FragmentScopedValue holder
 * and read with ?.value?, so a callback that fires while a holder is empty or unset does nothing.
 */
class ArticleDetailsFragment : BaseFragment(), ViewClickListener {

    /**
     * Built through viewModelFactory.
     */
    private val viewModel: ArticleDetailsViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var mFullscreenManager: ProgressManager
    @Inject
    lateinit var themeManager: ThemeManager
    /**
     * Holds 0 until readArguments copies the value stored under ARG_ARTICLE.
     */
    private var articleId = 0L
    /**
     * Filled in onCreateView; every observer below reads the views through it.
     */
    private var bindingHolder: FragmentScopedValue<ScreenBinding>? = null
    /**
     * Set in onPrepareOptionsMenu; until then the menu-updating methods do nothing.
     */
    private var optionsMenuHolder: FragmentScopedValue<Menu>? = null
    private var favoriteButtonHolder: FragmentScopedValue<FavoriteButton>? = null
    private var recommendationsHolder: FragmentScopedValue<HorizontalRecommendationsView>? = null
    /**
     * Keeps the LastVisibleScrollListener added while content is loaded, so the same object can be
     * removed later.
     */
    private var spacingDecorationHolder: FragmentScopedValue<LastVisibleScrollListener>? = null
    private var dividerDecorationHolder: FragmentScopedValue<ArticleDividerDecoration>? = null
    private var activeDecorationHolder: FragmentScopedValue<BlockOffsetDecoration>? = null
    private var layoutManagerHolder: FragmentScopedValue<PreCachingLayoutManager>? = null
    /**
     * Read only by shouldShowPopup.
     */
    private var isAppBarHidden = false

    // -- Fragment Methods --

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Asks the view model to load the article for articleId.
        viewModel.openArticle(articleId)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        // setup view model callbacks
        with(viewModel) {
            // Called before any observer below is attached.
            onViewAttached()
            // Each process state is passed to statesView.
            processState.observe(viewLifecycleOwner) { state ->
                bindingHolder?.value?.statesView?.setViewState(state)
            }
            // Content readiness turns pull-to-refresh, the progress scroll listener and the
            // binding's view model on or off together.
            getContentLoaded().observe(viewLifecycleOwner) { ready ->
                if (ready) {
                    enableContent()
                } else {
                    disableContent()
                }
            }
            // A visible header adds a BlockOffsetDecoration, and a hidden one removes it.
            getHeaderVisible().observe(viewLifecycleOwner) { active ->
                toggleActiveDecoration(active)
            }
            getFooterVisible().observe(viewLifecycleOwner) { active ->
                setDividerVisible(active)
            }
            getArticleDisplayData().observe(viewLifecycleOwner) { article ->
                onArticleChanged(article)
            }
            // Each ad position value sets the read-progress maximum, and 0 or less hides the
            // indicator.
            getAdPosition().observe(viewLifecycleOwner) {
                updateReadProgress(it)
            }
            // The same value also sets the RecyclerView's item view cache size.
            getAdPosition().observe(viewLifecycleOwner) {
                bindingHolder?.value?.recyclerView?.setItemViewCacheSize(it)
            }
            // The pair's first value is applied as the layout manager's top space and its second
            // as the bottom space.
            viewPortExtendLiveData.observe(viewLifecycleOwner) { spaces ->
                layoutManagerHolder?.value?.let { layoutManager ->
                    layoutManager.setTopSpace(spaces.first)
                    layoutManager.setBottomSpace(spaces.second)
                }
            }
            // Only true triggers a reset: fullscreen progress goes back to the start and the app
            // bar expands.
            getLoadingChanged().observe(viewLifecycleOwner) {
                if (it) {
                    this@ArticleDetailsFragment.resetFullscreen()
                }
            }
            // A true value stops the refresh spinner started from onRefreshListener.
            getSocialCounterUpdated().observe(viewLifecycleOwner) {
                if (it) {
                    bindingHolder?.value?.refreshLayout?.isRefreshing = false
                }
            }
            // Recommendations are shown only on true, and showRecommendations itself inflates them
            // at most once.
            recommendationRequested().observe(viewLifecycleOwner) {
                if (it) {
                    showRecommendations()
                }
            }
            // While content is shown, the list's show handlers hear of the last completely visible
            // item; the listener goes when the content does.
            getContentLoaded().observe(viewLifecycleOwner) { isAvailable ->
                if (isAvailable) {
                    // The listener is created only if createLayoutManager has already stored the
                    // layout manager.
                    layoutManagerHolder?.value?.let { layoutManager ->
                        LastVisibleScrollListener(
                            layoutManager,
                            lastCompletelyVisibleListener = articleListManager.getInlineItemManager()
                        ).apply {
                            // Storing the instance lets the false branch remove exactly this
                            // listener.
                            spacingDecorationHolder = bindWeak(this)
                            bindingHolder?.value?.recyclerView?.addOnScrollListener(this)
                        }
                    }
                } else {
                    spacingDecorationHolder?.value?.let { listener ->
                        bindingHolder?.value?.recyclerView?.removeOnScrollListener(listener)
                    }
                }
            }
        }

        // Hands the view model to observeViewModel after this fragment's own observers are
        // attached.
        observeViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for this
        // fragment.
        setHasOptionsMenu(true)
        val view: ScreenBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_article_details,
            container,
            false
        )

        // Applies pending binding values at once, before the views are configured below.
        view.executePendingBindings()
        // A repeat tap on the state view reloads the article.
        view.statesView.setRepeatClickListener(viewModel::reloadArticle)

        view.recyclerView.run {
            // With zero move and change durations, block updates appear at once instead of
            // animating.
            itemAnimator = DefaultItemAnimator().apply {
                moveDuration = 0L
                changeDuration = 0L
            }

            // createLayoutManager also stores the manager in layoutManagerHolder.
            layoutManager = createLayoutManager()
            // The adapter receives lifecycleScope.
            adapter = viewModel.createArticleBlockAdapter(lifecycleScope)
        }
        view.refreshLayout.apply {
            // Pull-to-refresh stays off until enableContent runs.
            setEnabled(false)
            setOnRefreshListener {
                viewModel.refreshSocialCounter()
            }
        }
        prepareToolbar(view.toolbarComponent.toolbar)

        // Share actions from the share view go to the view model.
        view.shareView.listener = viewModel

        // From here on, the observers and callbacks can reach the views.
        bindingHolder = FragmentScopedValue(this, view)

        // binding screen to progress manager
        view.appBarLayout.bindFullscreen(mFullscreenManager) {
            isResumed
        }
        // While not resumed, the app bar follows the shared progress percentage.
        mFullscreenManager.getProgressData().observe(viewLifecycleOwner) {
            if (!isResumed) {
                view.appBarLayout.scrollToPercent(it.getPercent())
            }
        }

        // binding back button
        if (resources.getBoolean(R.bool.quite_big_display)) {
            // On displays flagged quite_big_display, back goes to the start destination, and the
            // callback is tied to the view lifecycle.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().navigateToStart()
                    }
                }
            )
        }

        return view.root
    }

    override fun onResume() {
        super.onResume()
        // Registering delivers any sticky EmailSubscribed event; while paused, no events reach
        // this fragment.
        EventBus.getDefault().register(this)
        viewModel.handleLoadStateOnResume()
    }

    override fun onPause() {
        super.onPause()
        // Matches the register in onResume.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the article when the view is destroyed.
        viewModel.closeArticle()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled here.
        return when (item.itemId) {
            android.R.id.home -> {
                // The home item clears the back stack instead of going up.
                Navigator.clearBackStack()
                return true
            }
            R.id.action_share_in -> {
                // Logs the header share, then shares to WhatsApp through the view model.
                Analytics.SocialInteraction.trackShareWhatsAppHeader(viewModel.getArticle()!!)
                viewModel.shareToWhatsAppApp()
                return true
            }
            R.id.action_share -> {
                Analytics.SocialInteraction.trackShareArticleHeader(viewModel.getArticle())
                // Shows or hides the share view.
                bindingHolder?.value?.shareView?.toggle()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first stops items from being added twice when the menu is created again.
        menu.clear()
        inflater.inflate(R.menu.menu_details, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Kept so updateMenuItems and hideArticleMenuItem can change item visibility later.
        optionsMenuHolder = bindWeak(menu)

        // favorite button
        val item = menu.findItem(R.id.action_like)
        val actionView = item.actionView
        // The favorite button lives inside the like item's action view, so it is absent when there
        // is no action view.
        val favoriteButton: FavoriteButton? = actionView?.findViewById(R.id.favorite_button)
        if (favoriteButton != null) {
            favoriteButton.onClickButtonCallback = viewModel::toggleFavorite
            favoriteButtonHolder = bindWeak(favoriteButton)
        }

        // Applies the current article to the new menu, because the article may have arrived before
        // the menu was prepared.
        onArticleChanged(viewModel.getReadableArticle())
    }

    // -- Event Methods --

    @Subscribe(sticky = true)
    fun onEvent(event: EmailSubscribed) {
        // A sticky subscription, so an EmailSubscribed posted while paused is still handled on the
        // next register.
        hideKeyboard()
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        // Shows the message with a null duration.
        showMessage(event.message)
    }

    // -- Private Methods --

    private fun enableContent() {
        bindingHolder?.value?.run {
            refreshLayout.setEnabled(true)
            recyclerView.addOnScrollListener(onScrollListener)
            // Sets this fragment as the binding's view model, and disableContent sets it back to
            // null.
            setViewModel(this@ArticleDetailsFragment)
        }
    }

    private fun disableContent() {
        bindingHolder?.value?.run {
            refreshLayout.setEnabled(false)
            recyclerView.removeOnScrollListener(onScrollListener)
            setViewModel(null)
        }
    }

    private fun setDividerVisible(isVisible: Boolean) {
        bindingHolder?.value?.let { binding ->
            if (isVisible) {
                // The decoration gets the body divider drawable and the view model.
                val decoration = ArticleDividerDecoration(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.divider_space_body,
                        null
                    ),
                    viewModel
                )
                dividerDecorationHolder = bindWeak(decoration)
                binding.recyclerView.addItemDecoration(decoration)
            } else {
                dividerDecorationHolder?.value?.let { decoration ->
                    binding.recyclerView.removeItemDecoration(decoration)
                }
                // Clears the holder after removal, so a later hide does not remove the decoration
                // twice.
                dividerDecorationHolder?.clear()
            }
        }
    }

    /**
     * With a null article, only the read-later item is hidden.
     */
    private fun onArticleChanged(article: Article?) {
        if (article != null) {
            updateMenuItems(article)
        } else {
            hideArticleMenuItem()
        }
    }

    private fun showMessage(message: String) {
        showAlert(message, null)
    }

    private fun showAlert(message: String, duration: Long?) {
        bindingHolder?.value?.alertView?.run {
            setText(message)
            show(duration)
        }
    }

    private fun updateMenuItems(article: Article) {
        // Returns early if the menu has not been prepared yet.
        val menu = optionsMenuHolder?.value ?: return

        menu.findItem(R.id.action_read_later)?.isVisible = true
        // The comments item shows only when the article allows comments.
        menu.findItem(R.id.action_comments)?.isVisible = article.commentsEnabled
        menu.findItem(R.id.action_share_in)?.isVisible = true
        menu.findItem(R.id.action_share)?.isVisible = true

        // The like button and its article are updated only on displays without quite_big_display.
        if (!resources.getBoolean(R.bool.quite_big_display)) {
            menu.findItem(R.id.action_like)?.isVisible = true
            favoriteButtonHolder?.value?.setArticle(article)
        }
    }

    private fun toggleActiveDecoration(isAvailable: Boolean) {
        bindingHolder?.value?.let { binding ->
            if (isAvailable) {
                // Each true value adds a new decoration, and the false branch removes the one
                // stored last.
                val decoration = BlockOffsetDecoration(viewModel)
                activeDecorationHolder = bindWeak(decoration)
                binding.recyclerView.addItemDecoration(decoration)
            } else {
                activeDecorationHolder?.value?.let {
                    binding.recyclerView.removeItemDecoration(it)
                }
                activeDecorationHolder?.clear()
            }
        }
    }

    private fun createLayoutManager(): PreCachingLayoutManager {
        return UiHelpers.createLayoutManager(requireContext(), 0, 0).also {
            // Stores the manager so the viewport and scroll-listener observers can reach it.
            layoutManagerHolder = bindWeak(it)
        }
    }

    private fun resetFullscreen() {
        // Resets shared progress first, then expands the app bar with animation.
        mFullscreenManager.resetProgress()
        bindingHolder?.value?.appBarLayout?.setExpanded(true, true)
    }

    private fun hideArticleMenuItem() {
        optionsMenuHolder?.value?.findItem(R.id.action_read_later)?.isVisible = false
    }

    private fun showRecommendations() {
        // The view stub is inflated and the observer attached only while no recommendations view
        // is stored.
        if (recommendationsHolder?.value == null) {
            val recommendationsView = bindingHolder
                ?.value
                ?.containerLayout
                ?.viewStub
                ?.inflate() as HorizontalRecommendationsView
            // Recommendation clicks go to the view model.
            recommendationsView.listener = viewModel
            recommendationsHolder = bindWeak(recommendationsView)

            // Each non-null recommendations state is drawn into the stored view.
            viewModel.getRecommendationsState().observe(viewLifecycleOwner) { recommendations ->
                recommendations?.let {
                    recommendationsHolder?.value?.render(it)
                }
            }
        }
    }

    // -- Callback Objects --

    private val onScrollListener = object : RecyclerView.OnScrollListener() {

        // One ScrollState object is reused and posted again on every state change.
        private val scrollState = ScrollState(false, false)

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollState.apply {
                // For example, DRAGGING gives active=true and dragging=true, SETTLING gives true
                // and false, and IDLE gives false and false.
                scrollActive = newState != RecyclerView.SCROLL_STATE_IDLE
                userDragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
                // A sticky post lets subscribers that register later read the latest scroll state.
                EventBus.getDefault().postSticky(this)
            }
        }

        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {

            // updating progress indicator
            val progress = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (progress != -1) {
                bindingHolder?.value?.progressIndicator?.currentProgress = progress
            }

            // update block visibility
            val firstVisible = rv.findViewHolderForAdapterPosition(progress)
            // The first visible block is told it is visible on every scroll callback.
            if (firstVisible is VisibilityAwareHolder) {
                firstVisible.onVisible()
            }

            // Scroll handling runs on the Default dispatcher, scoped to the view lifecycle, so it
            // stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                viewModel.onScrolled(dy)
                viewModel.onLastVisiblePosition(progress)
            }
        }
    }

    private fun updateReadProgress(time: Int) {
        bindingHolder?.value?.run {
            // For example, time 120 shows the indicator with maximum 120, and time 0 hides it.
            if (time > 0) {
                progressIndicator.visibility = View.VISIBLE
                progressIndicator.setMaxProgress(time)
            } else {
                progressIndicator.visibility = View.GONE
            }
        }
    }

    // -- Properties --

    override val shouldShowPopup get() = isAppBarHidden

    /**
     * Screen info is created with true.
     */
    override fun createScreenInfo() = ScreenInfo(true)

    override fun readArguments(args: Bundle) {
        // Reads the id stored by newInstance.
        articleId = args.getLong(ARG_ARTICLE)
    }

    override fun onViewClick(view: View) {
        // A view click smoothly scrolls the list back to the first block.
        bindingHolder?.value?.recyclerView?.smoothScrollToPosition(0)
    }

    val asPagerViewModel: DetailsPageCallback?
        get() = if (!isDetached) {
            viewModel
        } else {
            null
        }

    // -- Public Methods --

    companion object {

        private val ARG_ARTICLE = "article"

        /**
         * Stores articleId in the arguments under ARG_ARTICLE for readArguments.
         */
        fun newInstance(articleId: Long) = ArticleDetailsFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_ARTICLE, articleId)
            }
        }

        private val TAG = "ArticleDetailsScreen"
    }
}
