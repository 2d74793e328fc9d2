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
import com.caldarel.android.core.common.AutoClearedValue
import com.caldarel.android.core.managers.RemoteConfigManager
import com.caldarel.android.databinding.FragmentPopularBinding
import com.caldarel.android.ui.common.BaseFragment
import events.TopListEvent
import com.caldarel.android.ui.screens.articles_related.ColorType
import com.caldarel.android.ui.screens.articles_related.DeprecatedAppAdapterDelegate
import ui.divider.ArticleDividerDecoration
import com.caldarel.android.ui.utils.paging.ListItemPagedAdapter
import com.caldarel.android.ui.widget.article.ArticlePreviewAdapterDelegate
import app.media.UiHelpers
import com.caldarel.android.utils.extensions.autoCleared

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PopularFragment : BaseFragment() {

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    private val viewModel: PopularViewModel by viewModels { viewModelFactory }

    private var adapterHolder: AutoClearedValue<ListItemPagedAdapter>? = null
    private lateinit var bindingHolder: AutoClearedValue<FragmentPopularBinding>

    private lateinit var view: FragmentPopularBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        N1(true)
        view = DataBindingUtil.inflate(inflater, R.layout.fragment_popular, container, false)
        view.list.setHasFixedSize(true)
        val adapter = ListItemPagedAdapter()
        adapter.addDelegate(ArticlePreviewAdapterDelegate(viewModel))
        adapter.addDelegate(DeprecatedAppAdapterDelegate())
        view.list.layoutManager = UiHelpers.createLayoutManager(requireContext(), 0, 1)
        view.list.adapter = adapter
        // Pull-to-refresh and the error retry button share one reload path.
        view.refreshLayout.setOnRefreshListener(::reload)
        view.errorView.setRepeatClickListener(::reload)
        adapterHolder = autoCleared(adapter)
        bindingHolder = autoCleared(view)
        return view.root
    }

    private fun reload() {
        viewModel.invalidateDataSource()
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume. EventBus throws if an already registered
        // subscriber registers again.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Events posted while the screen is not resumed are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun getScreenInfo(): BaseFragment.ScreenInfo = BaseFragment.ScreenInfo(true)

    /**
     * No thread mode is set, so the handler runs on the thread that posts the event.
     */
    @Subscribe
    fun onTopList(event: TopListEvent) {
        bindingHolder.get()?.list?.scrollToPosition(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These observers are tied to the view lifecycle, so a re-created view does not leave
        // duplicate observers behind.
        viewModel.processStateLiveData.observe(viewLifecycleOwner, Observer {
            bindingHolder.get()?.setState(it)
        })
        viewModel.getPagerList().observe(viewLifecycleOwner, Observer { provider ->
            adapterHolder?.get()?.let { adapter ->
                adapter.submitList(provider.pagedList)
                // Dividers are drawn only for the dark article suite.
                if (remoteConfigManager.getArticleSuiteType().toColorType() == ColorType.Dark) {
                    view.list.let {
                        // Added only once, so later list emissions do not stack dividers. The
                        // decoration keeps the provider from the emission that added it.
                        if (it.itemDecorationCount == 0) {
                            val divider = ResourcesCompat.getDrawable(resources, R.drawable.article_preview_divider, null)
                            view.list.addItemDecoration(ArticleDividerDecoration(divider, provider))
                        }
                    }
                }
            }
        })
        observeMessages(viewModel)
    }
}
