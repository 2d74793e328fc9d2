/*
 * Hosts the notifications list with two tabs, pull-to-refresh, paging and error retry.
 * onCreateView inflates the binding and wires listeners, and the first onResume after each view
 * creation subscribes to the view model's LiveData. The adapter LiveData later delivers the paging
 * list to setupAdapter, which builds a CompositeAdapter of delegates. A tab tap goes to
 * selectType, and the selectedType LiveData comes back to select the tab and update the adapter's
 * notificationType. EventBus registration lasts from onResume to onPause, and onPause also passes
 * the first fully visible position to the view model.
 */
package com.caldarel.android.ui.screens.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.article.ArticleListItem
import app.article.blocks.ErrorDelegate
import app.binding.ListScreenBinding2
import app.core.FragmentScopedValue
import app.core.managers.RemoteConfigManager
import app.core.managers.TrendingNotificationManager
import app.extensions.bindWeak
import app.media.Throttler
import events.TopListEvent
import com.caldarel.android.R
import com.caldarel.android.core.interceptor.NotificationInteractor
import com.caldarel.android.core.model.NotificationType
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.widget.empty.EmptyItemDelegate
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import app.injection.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ui.listdelegates.LoadingDelegate
import ui.listdelegates.SkeletonDelegate

class NotificationsListFragment : BaseFragment(), TabLayout.OnTabSelectedListener {
    @Inject
    lateinit var mNotificationsRouter: RemoteConfigManager

    @Inject
    lateinit var mNotificationsInteractor: NotificationInteractor

    @Inject
    lateinit var mInAppNotificationManager: TrendingNotificationManager

    private val viewModel by viewModels<NotificationsListViewModel>(factoryProducer = { viewModelFactory })
    /**
     * Limits trackTypeSelected to at most one call per 1000 ms, however often post-resume setup
     * runs.
     */
    private val refreshThrottle = Throttler(1000L)

    /**
     * Nullable because it is only set once the view model delivers a paging list.
     */
    private var adapterHolder: FragmentScopedValue<NotificationsAdapter>? = null
    private lateinit var layoutManagerHolder: FragmentScopedValue<LinearLayoutManager>
    private lateinit var bindingHolder: FragmentScopedValue<ListScreenBinding2>

    /**
     * Guards against adding a second set of observers on every resume; onCreateView clears it so a
     * new view lifecycle owner gets fresh observers.
     */
    private var initialized = false
    private fun onViewModelObservingRequested() {
        viewModel.processState.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.canLoadMore.observe(viewLifecycleOwner) { showTabs(it) }
        viewModel.selectedType.observe(viewLifecycleOwner) { onNotificationSelectedFromViewModel(it) }
        viewModel.getAdapterLiveData().observe(viewLifecycleOwner) { it?.let { list -> setupAdapter(list) } }

        observeViewModel(viewModel)
        initialized = true
    }

    private fun renderState(state: BaseViewModel.ProcessViewModelState?) {
        bindingHolder.value?.setState(state)
    }

    private fun showTabs(show: Boolean?) {
        val binding = bindingHolder.value ?: return
        // A null loading flag counts as true, so the transition only runs when the value actually
        // changes; for example, loading false and show true animates, while true and true does
        // nothing.
        if ((bindingHolder.value?.loading ?: true) != show) {
            TransitionManager.beginDelayedTransition(binding.container)
            binding.setLoading(show)
            binding.list.setHasFixedSize(true)
        }
    }

    private fun onNotificationSelectedFromViewModel(type: NotificationType) {
        adapterHolder?.value?.notificationType = type
        // All maps to tab 0 and every other type to tab 1.
        bindingHolder.value?.tabs?.getTabAt(
            if (type == NotificationType.All) 0 else 1
        )?.select()
    }

    private fun setupAdapter(pagingList: PageAdapterList) {
        // If the view is already gone the list is null and no adapter is built.
        val list: RecyclerView? = bindingHolder.value?.list
        if (list != null) {
            // Fails fast if the fragment is detached
            requireContext()
            val adapter = NotificationsAdapter(mNotificationsInteractor)
            adapterHolder = bindWeak(adapter)

            // The first delegate rejects Trending notifications, so those items are left to the
            // other delegates.
            val concatAdapter = CompositeAdapter(pagingList).apply {
                addDelegate(adapterHolder!!.value!!)
                addDelegate(NotificationsAdapter2(mInAppNotificationManager))
                addDelegate(EmptyItemDelegate())
                addDelegate(ArticleListItem(viewModel))
                addDelegate(SkeletonDelegate(R.layout.item_article_skeleton))
                addDelegate(LoadingDelegate(R.layout.item_article_skeleton))
                // The retry button on an error item asks the same paging list to repeat its failed
                // request.
                addDelegate(ErrorDelegate(pagingList::requestRepeat))
            }
            list.setAdapter(concatAdapter)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ListScreenBinding2 =
            DataBindingUtil.inflate(inflater, R.layout.fragment_notifications_list, container, false)
        val recyclerView = binding.list

        val layoutManager = LinearLayoutManager(context)
        layoutManagerHolder = bindWeak(layoutManager)
        recyclerView.setLayoutManager(layoutManager)

        // Swipe refresh and TopListEvent both reset the adapter, while the error-state retry calls
        // refresh on the view model.
        binding.refresh.setOnRefreshListener { refreshNotifications() }
        binding.states.setRepeatClickListener(this::load)
        binding.states.hideContentState = 4
        // Starts from the current canLoadMore value, which may still be null before the view model
        // emits.
        binding.setLoading(viewModel.canLoadMore.value)
        binding.tabs.addOnTabSelectedListener(this)

        bindingHolder = FragmentScopedValue(this, binding)
        // Reset on each new view so the next onResume observes with the new viewLifecycleOwner.
        initialized = false
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with registering in onResume, since EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().unregister(this@NotificationsListFragment)
        // Passes -1 when the layout manager is no longer available.
        viewModel.setAllSelected(layoutManagerHolder.value?.findFirstCompletelyVisibleItemPosition() ?: -1)
    }

    override fun onResume() {
        super.onResume()
        if (!initialized) {
            onViewModelObservingRequested()
        }
        // Runs on every resume, not only the first, so paging can continue after returning to the
        // screen.
        viewModel.loadNextPageIfNeeded()
        EventBus.getDefault().register(this@NotificationsListFragment)
    }

    override fun createScreenInfo(): BaseFragment.ScreenInfo = BaseFragment.ScreenInfo(true)

    override fun onPostResumeSetup() {
        // Runs through the throttle, so quick repeated resumes log the selected type only once.
        refreshThrottle.runThrottled { viewModel.trackTypeSelected() }
    }

    /**
     * Delivered only while the fragment is resumed; it scrolls to the top, shows the refresh
     * spinner and reloads from scratch.
     */
    @Subscribe
    fun onTopList(event: TopListEvent) {
        bindingHolder.value?.list?.scrollToPosition(0)
        bindingHolder.value?.refresh?.setRefreshing(true)
        refreshNotifications()
    }

    private fun refreshNotifications() {
        viewModel.resetAdapter()
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab index is passed on unchanged; the view model turns it into a type.
        viewModel.selectType(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    private fun load() {
        viewModel.refresh()
    }
}
