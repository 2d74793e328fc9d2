/*
 * Shows a paged article list for one rubric passed in through navigation arguments. onCreate hands
 * the rubric to RubricViewModel. onCreateView inflates the layout, wires pull-to-refresh and the
 * retry button to the view model, and sets the toolbar title. onActivityCreated observes the view
 * model's adapter list and process state, and each new PageAdapterList gets a fresh
 * CompositeAdapter. The binding and adapter are kept in holders from bindWeak and read through a
 * nullable value, so a later callback does nothing when the binding is absent.
 */
package com.caldarel.android.ui.screens.explore.rubric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.ArticleListItem
import app.article.blocks.ErrorDelegate
import app.binding.ProcessListBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseFragment
import app.rubric.RubricFragmentArgs
import app.rubric.RubricViewModel
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.widget.skeleton.SkeletonArticlePreview
import javax.inject.Inject
import ui.listdelegates.LoadingDelegate
import ui.listdelegates.SkeletonDelegate

class RubricFragment: BaseFragment() {

    /**
     * Set in onCreateView and setupAdapter. Reads go through value, so a missing binding skips the
     * update.
     */
    private lateinit var bindingHolder: FragmentScopedValue<ProcessListBinding>
    private lateinit var adapterHolder: FragmentScopedValue<CompositeAdapter>

    val params by navArgs<RubricFragmentArgs>()
    /**
     * Scoped to this fragment and built with the injected viewModelFactory.
     */
    private val viewModel by viewModels<RubricViewModel>({this}, factoryProducer = { viewModelFactory })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setRubric runs before the view exists and before the observers in onActivityCreated are
        // attached.
        viewModel.setRubric(params.rubric)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Opts in to menu callbacks so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)

        val binding = DataBindingUtil.inflate<ProcessListBinding>(inflater, R.layout.fragment_rubric, container, false)
        binding.list.layoutManager = LinearLayoutManager(context)
        // Pull-to-refresh calls reloadAdapter, while the state view's repeat button calls
        // refreshAdapter; they are separate view model calls.
        binding.swipeRefresh.setOnRefreshListener(::onRefresh)
        binding.states.setRepeatClickListener(::reload)

        val toolbar = binding.toolbarComponent.toolbar
        prepareToolbar(toolbar, params.rubric.title)

        bindingHolder = bindWeak(binding)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds a new adapter for each emitted list; if the binding is gone, nothing is built. The
     * error delegate's retry calls back into the same adapterList.
     */
    private fun setupAdapter(adapterList: PageAdapterList) {
        bindingHolder.value?.list?.run {
            val adapter = CompositeAdapter(adapterList)
            adapter.addDelegate(ArticleListItem(viewModel))
            adapter.addDelegate(LoadingDelegate(SkeletonArticlePreview.layoutResId))
            adapter.addDelegate(SkeletonDelegate(SkeletonArticlePreview.layoutResId))
            adapter.addDelegate(ErrorDelegate(adapterList::requestRepeat))

            this.adapter = adapter

            // adapterHolder is only assigned once a list arrives, so it stays uninitialized before
            // the first emission.
            adapterHolder = this@RubricFragment.bindWeak(adapter)
        }

    }

    private fun reload() {
        viewModel.refreshAdapter()
    }

    private fun onRefresh() {
        viewModel.reloadAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // again each time the view is created.
        viewModel.getAdapterLiveData().observe(viewLifecycleOwner, ::onListChanged)
        viewModel.processState.observe(viewLifecycleOwner, ::onStateChanged)
    }

    private fun onListChanged(list: PageAdapterList?) {
        // Null emissions are ignored and leave the current adapter in place.
        list?.run(::setupAdapter)
    }

    private fun onStateChanged(state: BaseViewModel.ProcessViewModelState) {
        // Passes the state to the layout's data-binding variable.
        bindingHolder.value?.processState = state
    }

    override fun createScreenInfo(): BaseFragment.ScreenInfo {
        return BaseFragment.ScreenInfo(true)
    }

    override val isTopLevelScreen: Boolean = true

    override fun onPostResumeSetup() {
        // Tracks the screen view with the rubric title once resume setup runs.
        Analytics.ScreenAnalytics.trackRubricScreen(params.rubric.title)
    }

    companion object {
        private const val TAG = "rubric"
    }

}
