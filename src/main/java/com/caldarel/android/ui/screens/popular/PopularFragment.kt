/*
 * Hosts the popular feed as a swipe-to-refresh recycler with article and deprecated-app delegates.
 * It feeds that recycler the paged list and process state from PopularViewModel, and sends both
 * refresh and retry to a data source invalidation. The adapter and binding are kept in
 * fragment-scoped holders, so observers and event handlers only reach them through nullable
 * values. While resumed, it listens on EventBus for scroll-to-top requests.
 */
package com.caldarel.android.ui.screens.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.caldarel.android.R
import app.core.FragmentScopedValue
import app.core.managers.RemoteConfigManager
import app.binding.SwipeRecyclerBinding
import app.injection.BaseFragment
import events.TopListEvent
import com.caldarel.android.ui.screens.articles_related.ColorType
import com.caldarel.android.ui.screens.articles_related.DeprecatedAppAdapterDelegate
import ui.divider.ArticleDividerDecoration
import com.caldarel.android.ui.utils.paging.ListItemPagedAdapter
import com.caldarel.android.ui.widget.article.ArticlePreviewAdapterDelegate
import app.media.UiHelpers
import app.extensions.bindWeak

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PopularFragment : BaseFragment() {

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    private val viewModel: PopularViewModel by viewModels { viewModelFactory }

    private var adapterHolder: FragmentScopedValue<ListItemPagedAdapter>? = null
    private lateinit var bindingHolder: FragmentScopedValue<SwipeRecyclerBinding>

    private lateinit var view: SwipeRecyclerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        view = DataBindingUtil.inflate(inflater, R.layout.fragment_feed, container, false)
        view.recyclerView.setHasFixedSize(true)
        val adapter = ListItemPagedAdapter()
        adapter.addDelegate(ArticlePreviewAdapterDelegate(viewModel))
        adapter.addDelegate(DeprecatedAppAdapterDelegate())
        view.recyclerView.layoutManager = UiHelpers.createLayoutManager(requireContext(), 0, 1)
        view.recyclerView.adapter = adapter
        // Pull-to-refresh and the error view's retry button both go through reload, which asks the
        // view model to invalidate the data source.
        view.refreshLayout.setOnRefreshListener(::reload)
        view.statesView.setRepeatClickListener(::reload)
        adapterHolder = bindWeak(adapter)
        bindingHolder = bindWeak(view)
        return view.root
    }

    private fun reload() {
        viewModel.invalidateDataSource()
    }

    override fun onPause() {
        super.onPause()
        // Registration follows the resumed state, so TopListEvent only scrolls the list while the
        // screen is in the foreground. onResume and onPause must keep register and unregister
        // paired.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun createScreenInfo(): BaseFragment.ScreenInfo = BaseFragment.ScreenInfo(true)

    @Subscribe
    fun onTopList(event: TopListEvent) {
        // The holder's value is nullable, so the scroll is skipped when no binding is held.
        bindingHolder.value?.recyclerView?.scrollToPosition(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop with the view rather than with the
        // fragment. Each process state is pushed into the binding, which drives its state view.
        viewModel.processState.observe(viewLifecycleOwner, Observer {
            bindingHolder.value?.processState = it
        })
        viewModel.getPagerList().observe(viewLifecycleOwner, Observer { provider ->
            adapterHolder?.value?.let { adapter ->
                adapter.submitList(provider.pagedList)
                // Dividers are added only when the remote article suite type maps to the dark
                // color type. Other types leave the list without this decoration.
                if (remoteConfigManager.articleSuiteType.toColorType() == ColorType.Dark) {
                    view.recyclerView.let {
                        // Replaced on each emission, so later list emissions do not stack dividers and
                        // the decoration keeps the provider of the current list.
                        if (it.itemDecorationCount > 0) {
                            it.removeItemDecorationAt(0)
                        }
                        val divider = ResourcesCompat.getDrawable(resources, R.drawable.article_preview_divider, null)
                        // The decoration gets the PagedListWrapper, so it can look up items by
                        // position in the list just submitted.
                        view.recyclerView.addItemDecoration(ArticleDividerDecoration(divider, provider))
                    }
                }
            }
        })
        observeViewModel(viewModel)
    }
}
