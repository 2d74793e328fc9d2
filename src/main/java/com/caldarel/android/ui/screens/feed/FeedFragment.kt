/*
 * Shows a paged article feed in a RecyclerView and connects it to a FeedViewModel subclass.
 * onCreateView inflates the binding, sets the layout manager and the refresh and retry handlers,
 * and stores the binding and layout manager in FragmentScopedValue holders through bindWeak. Later
 * callbacks read from these holders, so onCreateView must run before any observer or event handler
 * touches the view. onActivityCreated observes the view model's process state and page lists, and
 * each non-null page list gets a freshly built CompositeAdapter. onViewCreated registers for
 * EventBus events and scroll-state updates, and onDestroyView unregisters from EventBus.
 */
package com.caldarel.android.ui.screens.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleListItem
import app.injection.BaseFragment.ScreenInfo
import app.injection.BaseViewModelFragment
import app.article.blocks.ErrorDelegate
import com.caldarel.android.R
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.widget.cta.DarkThemeFeedView
import com.caldarel.android.ui.widget.skeleton.SkeletonArticlePreview
import app.core.FragmentScopedValue
import app.binding.SwipeRecyclerBinding
import app.article.items.AdsDelegate
import app.article.items.DeprecatedAdsDelegate
import app.article.items.EmailSubscribeDelegate
import app.article.items.RateUsDelegate
import events.TopListEvent
import app.extensions.bindWeak
import app.media.UiHelpers
import ui.listdelegates.DarkThemeDelegate
import ui.listdelegates.LoadingDelegate
import ui.listdelegates.SignInDelegate
import ui.listdelegates.SkeletonDelegate
import app.core.managers.RemoteConfigManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.list.visibility.LastCompletelyVisibleListener
import app.list.visibility.LastVisibleScrollListener
import javax.inject.Inject

abstract class FeedFragment<VM : FeedViewModel> : BaseViewModelFragment<VM>(){

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    /**
     * Each holder's value can be null, so every read below goes through a null-safe call.
     */
    private lateinit var bindingHolder: FragmentScopedValue<out SwipeRecyclerBinding>
    private lateinit var adapterHolder: FragmentScopedValue<CompositeAdapter>
    private lateinit var layoutManagerHolder: FragmentScopedValue<out LinearLayoutManager>
    /**
     * Stays null until the first scroll state arrives, so onScrollTrackingChanged does nothing
     * before that.
     */
    private var itemDecorationHolder: FragmentScopedValue<LastVisibleScrollListener>? = null

    /**
     * Runs for each page list the view model emits and replaces the RecyclerView's adapter each
     * time, with the delegates registered in this order.
     */
    private fun setupAdapter(list: PageAdapterList) {
        bindingHolder.value?.let { binding ->

            val recyclerView = binding.recyclerView

            val adapter = CompositeAdapter(list).apply {
                addDelegate(ArticleListItem(viewModel.articleListActionInterceptor, showNewCommentsCount = true))
                addDelegate(AdsDelegate(viewModel.adsPlace))
                addDelegate(EmailSubscribeDelegate(viewModel.screen.toString()))
                addDelegate(RateUsDelegate(viewModel::onRateUsClick))
                addDelegate(DeprecatedAdsDelegate())
                addDelegate(viewModel.createArticleViewModelComponent())
                addDelegate(LoadingDelegate(SkeletonArticlePreview.layoutResId))
                // A retry on the error item calls back into the same page list's requestRepeat.
                addDelegate(ErrorDelegate(list::requestRepeat))
                addDelegate(SkeletonDelegate(SkeletonArticlePreview.layoutResId))
                // The view model must implement both dark-theme interfaces, or these casts throw
                // ClassCastException when the first page list arrives.
                addDelegate(DarkThemeDelegate(viewModel as DarkThemeFeedView.DarkThemeListener, viewModel as DarkThemeFeedView.ActionCallback))
                addDelegate(SignInDelegate())
            }

            recyclerView.adapter = adapter

            adapterHolder = bindWeak(adapter)
        }
    }

    private fun bindState(state: BaseViewModel.ProcessViewModelState) {
        bindingHolder.value?.processState = state
    }

    /**
     * A null emission is ignored, so the current adapter stays in place.
     */
    private fun onPagesLoaded(list: PageAdapterList?) {
        if (list != null) {
            setupAdapter(list)
        }
    }

    /**
     * Each emission attaches a new listener, and only the latest is kept in itemDecorationHolder,
     * so only that one can be removed later.
     */
    private fun onScrollEventChanged(state: LastCompletelyVisibleListener) {
        layoutManagerHolder.value?.let { layoutManager ->
            val decoration = LastVisibleScrollListener(layoutManager, lastCompletelyVisibleListener = state)
            itemDecorationHolder = bindWeak(decoration)

            bindingHolder.value?.recyclerView?.addOnScrollListener(decoration)
        }
    }

    /**
     * The value is not checked, so any emission, even false or null, detaches the stored listener.
     */
    private fun onScrollTrackingChanged(tracking: Boolean?) {
        itemDecorationHolder?.value?.let { decoration ->
            bindingHolder.value?.recyclerView?.removeOnScrollListener(decoration)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they stop delivering when the view is
        // destroyed.
        viewModel.processState.observe(viewLifecycleOwner, Observer(::bindState))
        viewModel.pageAdapterLiveData.observe(viewLifecycleOwner, Observer(::onPagesLoaded))
        observeViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<SwipeRecyclerBinding>(inflater, R.layout.fragment_feed, container, false)

        val layoutManager = UiHelpers.createLayoutManager(requireContext(), 0, 1)
        binding.recyclerView.layoutManager = layoutManager
        // Kept so that onScrollEventChanged can build scroll listeners against it later.
        layoutManagerHolder = bindWeak(layoutManager)

        binding.recyclerView.setHasFixedSize(true)
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // A repeat click on the states view calls retryLoading on the view model.
        binding.statesView.setRepeatClickListener(::reload)

        // The binding is stored last, before the first observers fire.
        bindingHolder = bindWeak(binding)

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called only when the fragment itself is destroyed, not on each view teardown.
        viewModel.clearAll()
    }

    override fun onDestroyView() {
        // Before the view goes away, the first fully visible position is passed to reloadAds, and
        // -1, which means no item is fully visible, is skipped; the cast holds because
        // onCreateView set a LinearLayoutManager.
        bindingHolder.value?.let { binding ->
            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition().takeUnless { it == -1 }?.let { viewModel.reloadAds(it) }
        }

        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events arrive only while a view
        // exists.
        EventBus.getDefault().unregister(this)
    }

    @Suppress("unused")
    @Subscribe
    fun onTopList(@Suppress("UNUSED_PARAMETER") event: TopListEvent) {
        // Only a resumed feed scrolls back to the top, so other feed fragments that receive the
        // same event ignore it.
        if (isResumed) {
            bindingHolder.value?.recyclerView?.scrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            onScrollEventChanged(state)
        })

        viewModel.notificationCtaLiveData.observe(viewLifecycleOwner, Observer(::onScrollTrackingChanged))
    }

    private fun reload() {
        viewModel.retryLoading()
    }

    private fun onRefresh() {
        viewModel.refreshFeed()
    }

    override fun createScreenInfo() = ScreenInfo(true)
}
