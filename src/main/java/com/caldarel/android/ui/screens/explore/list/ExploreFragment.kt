/*
 * Shows a screen of rubrics and articles that switches between a two-column grid and a one-column
 * list as ExploreViewModel moves between its Explore and Search states. LiveData from the view
 * model drives everything: it feeds the RecyclerView adapter, the grid's span lookup, the layout
 * mode and the binding's state. Per-view objects are held through FragmentScopedValue holders, so
 * each access reads a nullable value. Observers are attached once per created view on the first
 * onResume. The back-press callback and EventBus registration are switched on in onResume and off
 * in onPause.
 */
package com.caldarel.android.ui.screens.explore.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.article.ArticleListItem
import app.article.WideArticleListItem
import app.article.blocks.ErrorDelegate
import app.binding.ExploreBinding
import app.core.FragmentScopedValue
import app.core.managers.RemoteConfigManager
import app.explore.ColumnSpanSizeLookup
import app.explore.ExploreViewModel
import app.explore.RubricAdapter
import app.explore.RubricListener
import app.explore.TopSpacingDecoration
import app.extensions.bindWeak
import app.injection.BaseFragment
import app.media.Throttler
import events.TopListEvent
import com.caldarel.android.Navigator
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.widget.empty.EmptyItemDelegate
import ui.listdelegates.LoadingDelegate
import ui.listdelegates.SkeletonDelegate
import app.article.blocks.SpaceDelegate
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExploreFragment : BaseFragment(), RubricListener {

    /**
     * Each holder is read through .value, which can be null, so most callers use safe calls and
     * skip their work when the value is absent.
     */
    private lateinit var bindingHolder: FragmentScopedValue<ExploreBinding>
    private lateinit var backPressedCallbackHolder: FragmentScopedValue<BackPressedCallback>
    private lateinit var exploreLayoutManagerHolder: FragmentScopedValue<GridLayoutManager>
    private lateinit var exploreTopDecoration: FragmentScopedValue<TopSpacingDecoration>

    private val viewModel: ExploreViewModel by viewModels { viewModelFactory }

    /**
     * Stays null until rubricsData first emits; until then applyGridLayout falls back to
     * defaultSpanSizeLookup.
     */
    private var spanSizeLookup: ColumnSpanSizeLookup? = null
    private var defaultSpanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()
    /**
     * onCreateView resets this flag, so observeViewModel runs once for each new view on its first
     * onResume rather than on every resume.
     */
    private var listenersAttached: Boolean = false

    private var delayedActions = Throttler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            DataBindingUtil.inflate<ExploreBinding>(inflater, 2131558499, container, false)

        binding.searchView.listener = viewModel

        // A span count of 2 marks grid mode; the rubricsData observer tests for it to tell whether
        // grid mode is active.
        val manager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = manager

        binding.statesView.setRepeatClickListener(::onRepeat)

        // Starts disabled because it is constructed with false. Registering it with
        // viewLifecycleOwner ties it to the view's lifecycle rather than the fragment's.
        val backPressedCallback = BackPressedCallback()
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback)

        bindingHolder = bindWeak(binding)
        exploreLayoutManagerHolder = bindWeak(manager)
        backPressedCallbackHolder = bindWeak(backPressedCallback)
        exploreTopDecoration = bindWeak(TopSpacingDecoration(requireContext()))

        listenersAttached = false
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // View-model state is cleared only when the fragment itself is destroyed, not when its
        // view is.
        viewModel.clearAll()
    }

    override fun onPause() {
        super.onPause()
        // Disabled while paused so this screen does not take back presses; the unregister call
        // pairs with the register in onResume.
        backPressedCallbackHolder.value?.isEnabled = false
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!listenersAttached) {
            observeViewModel()
            listenersAttached = true
        }
        // Re-enabled only when the search view is showing, because onPause switched it off.
        backPressedCallbackHolder.value?.isEnabled = isSearchActive()
        bindingHolder.value?.appBar?.setExpanded(true, true)
        EventBus.getDefault().register(this)
    }

    @Subscribe
    @Suppress("unused")
    fun onTopList(event: TopListEvent) {
        bindingHolder.value?.appBar?.setExpanded(true, true)
        bindingHolder.value?.recyclerView?.scrollToPosition(0)
    }

    private fun observeViewModel() {
        viewModel.adapterData.observe(viewLifecycleOwner) {
            // Null adapter data is ignored and leaves the current adapter in place.
            setupAdapter(it ?: return@observe)
        }
        viewModel.rubricsData.observe(viewLifecycleOwner) {
            // A new lookup is built on every emission but is installed at once only in grid mode.
            // In list mode it waits until applyGridLayout assigns it.
            spanSizeLookup = ColumnSpanSizeLookup(it)
            val manager = exploreLayoutManagerHolder.value
            if (manager != null && manager.spanCount == 2) {
                manager.spanSizeLookup = spanSizeLookup
            }
        }
        viewModel.processState.observe(viewLifecycleOwner) {
            bindingHolder.value?.setProcessState(it)
        }
        viewModel.exploreStateData.observe(viewLifecycleOwner) {
            // Explore switches to the grid and Search to the list. A null state leaves the layout
            // as it is but is still passed to the binding.
            when (it) {
                ExploreState.Explore -> {
                    applyGridLayout()
                }
                ExploreState.Search -> {
                    applyListLayout()
                }
                null -> Unit
            }

            bindingHolder.value?.searchView?.requestLayout()
            bindingHolder.value?.setExploreState(it)
        }
        viewModel.queryData.observe(viewLifecycleOwner) {
            bindingHolder.value?.searchView?.setupSearchText(it)
        }
        viewModel.hasSearchData.observe(viewLifecycleOwner) {
            // Back presses reset the search only while the view model reports search data.
            backPressedCallbackHolder.value?.isEnabled = it
        }
    }

    private fun applyGridLayout() {
        val recyclerView = bindingHolder.value?.recyclerView ?: return
        // Any span lookup is reassigned before the span count changes, so the grid uses the
        // rubric-aware lookup when one exists.
        exploreLayoutManagerHolder.value?.spanSizeLookup = spanSizeLookup ?: defaultSpanSizeLookup
        exploreLayoutManagerHolder.value?.spanCount = 2
        val decor = exploreTopDecoration.value!!
        // Removed first so the decoration is never attached twice
        recyclerView.removeItemDecoration(decor)
        recyclerView.addItemDecoration(decor)
    }

    private fun applyListLayout() {
        val recyclerView = bindingHolder.value?.recyclerView ?: return
        exploreLayoutManagerHolder.value?.spanSizeLookup = defaultSpanSizeLookup
        exploreLayoutManagerHolder.value?.spanCount = 1
        // The top decoration is applied only in grid mode, so list mode just removes it.
        val decor = exploreTopDecoration.value!!
        recyclerView.removeItemDecoration(decor)
    }

    private fun setupAdapter(pagingListData: PageAdapterList) {
        val recyclerView = bindingHolder.value?.recyclerView ?: return
        // Each emission builds a fresh adapter around the new page list and replaces the previous
        // adapter entirely.
        val compositeAdapter = CompositeAdapter(pagingListData)
        compositeAdapter.addDelegate(ArticleListItem(viewModel))
        compositeAdapter.addDelegate(WideArticleListItem(viewModel))
        compositeAdapter.addDelegate(
            RubricAdapter(requireContext()).let {
                // Rubric clicks from this delegate come back to onRubricClick.
                it.setActionListener(this)
                it
            }
        )
        compositeAdapter.addDelegate(SpaceDelegate())
        compositeAdapter.addDelegate(LoadingDelegate(2131558563))
        // A retry from an error row goes to the page list, while the states view's repeat button
        // goes to viewModel.retry through onRepeat.
        compositeAdapter.addDelegate(ErrorDelegate(pagingListData::requestRepeat))
        compositeAdapter.addDelegate(SkeletonDelegate(2131558563))
        compositeAdapter.addDelegate(EmptyItemDelegate())
        recyclerView.adapter = compositeAdapter
    }

    override fun createScreenInfo(): BaseFragment.ScreenInfo = BaseFragment.ScreenInfo(true)

    /**
     * Requires the binding to be present; it is read from onResume, after onCreateView has set it.
     */
    private fun isSearchActive(): Boolean = bindingHolder.value!!.searchView.isSearchVisible()

    private fun onRepeat() {
        viewModel.retry()
    }

    /**
     * The dispatcher calls handleOnBackPressed only while the callback is enabled; it resets the
     * search view.
     */
    inner class BackPressedCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            bindingHolder.value?.searchView?.reset()
        }
    }

    override fun onPostResumeSetup() {
        viewModel.updateAnalytics()
    }

    override fun onRubricClick(rubric: Rubric) {
        // Navigation runs through the fragment's single Throttler, so every rubric click shares
        // one throttling state.
        delayedActions.runThrottled { Navigator.openRubric(rubric) }
    }
}
