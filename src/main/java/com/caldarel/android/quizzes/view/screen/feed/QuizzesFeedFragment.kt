/*
 * Shows a paged quiz feed in a RecyclerView with pull-to-refresh and a state view that offers
 * retry. The view model publishes a PageAdapterList, and each one that arrives is wrapped in a new
 * CompositeAdapter whose delegates render quizzes, feed ads, loading and skeleton rows and error
 * rows. A separate boolean stream asks for a full rebind, and the process state is pushed into the
 * binding. When the view is destroyed, the first fully visible position is handed back to the view
 * model so ads can be refreshed there.
 */
package com.caldarel.android.quizzes.view.screen.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.blocks.ErrorDelegate
import app.article.items.AdsDelegate
import app.binding.RecyclerStatesBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseFragment.ScreenInfo
import app.injection.BaseViewModelFragment
import app.media.UiHelpers
import app.quizzes.feed.QuizzesFeedViewModel
import app.ui.quizlist.QuizItemDelegate
import com.caldarel.android.R
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import ui.listdelegates.LoadingDelegate
import ui.listdelegates.SkeletonDelegate

class QuizzesFeedFragment : BaseViewModelFragment<QuizzesFeedViewModel>() {

    private lateinit var bindingHolder: FragmentScopedValue<RecyclerStatesBinding>
    /**
     * Stays null until the first list arrives, so onNotifyChanged does nothing before then.
     */
    private var adapterHolder: FragmentScopedValue<CompositeAdapter>? = null

    override val viewModelClass: Class<QuizzesFeedViewModel>
        get() = QuizzesFeedViewModel::class.java

    override fun createScreenInfo() = ScreenInfo(true, true, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<RecyclerStatesBinding>(
            inflater,
            R.layout.fragment_quizzes,
            container,
            false
        )
        val layoutmanager = UiHelpers.createLayoutManager(requireContext(), 0, 1)
        binding.recyclerView.layoutManager = layoutmanager
        // Pull-to-refresh and the state view's repeat button call different view model methods:
        // refreshList and showLoading.
        binding.refreshLayout.setOnRefreshListener(::refreshFeed)
        binding.statesView.setRepeatClickListener(::reload)
        bindingHolder = bindWeak(binding)
        return binding.root
    }

    override fun onDestroyView() {
        bindingHolder.value?.let {
            // The cast requires the manager from UiHelpers to be a LinearLayoutManager; any other
            // type throws here.
            val layoutmanager = it.recyclerView.layoutManager as LinearLayoutManager
            // This returns -1 (RecyclerView.NO_POSITION) when no item is fully visible, for
            // example with an empty list, and that case is skipped. The code runs before super, so
            // the views still exist.
            val position = layoutmanager.findFirstCompletelyVisibleItemPosition()
            if (position != -1) viewModel.refreshAdsAt(position)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.processState.observe(viewLifecycleOwner, ::onProcessStateChanged)
        viewModel.pageAdapterLiveData.observe(viewLifecycleOwner, ::onListReceived)
        viewModel.newResults.observe(viewLifecycleOwner, ::onNotifyChanged)
        observeViewModel(viewModel)
    }

    private fun refreshFeed() {
        viewModel.refreshList()
    }

    private fun reload() {
        viewModel.showLoading()
    }

    private fun showFeed(adapter: PageAdapterList) {
        // A new composite is built for every emitted list and replaces the previous adapter on the
        // RecyclerView.
        bindingHolder.value?.recyclerView?.let { view ->
            val composite = CompositeAdapter(adapter).apply {
                addDelegate(QuizItemDelegate(viewModel))
                addDelegate(AdsDelegate(AppAdRequest.Place.FEED_MAIN))
                addDelegate(LoadingDelegate(R.layout.item_progress_primary))
                addDelegate(SkeletonDelegate(R.layout.item_progress_primary))
                // Error rows retry through the page list itself rather than through the view
                // model.
                addDelegate(ErrorDelegate(adapter::requestRepeat))
            }
            view.adapter = composite
            adapterHolder = bindWeak(composite)
        }
    }

    private fun onProcessStateChanged(viewState: ProcessViewModelState?) {
        bindingHolder.value?.processState = viewState
    }

    private fun onListReceived(adapter: PageAdapterList?) {
        if (adapter != null) {
            showFeed(adapter)
        }
    }

    private fun onNotifyChanged(notify: Boolean) {
        // Rebinds every visible item; false values are ignored.
        if (notify) adapterHolder?.value?.notifyDataSetChanged()
    }

}
