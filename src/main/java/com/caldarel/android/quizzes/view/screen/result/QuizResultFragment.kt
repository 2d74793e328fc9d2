/*
 * Shows a quiz's result as a scrollable list of mixed rows with one action button below it.
 * onCreate asks the view model to load the result for the quiz uuid passed as a navigation
 * argument, which happens before any view exists. onViewCreated then observes the view model's
 * state, page list, message and result type, and each handler writes into the binding only while
 * it is still present. Each page list that arrives is wrapped in a CompositeAdapter of row
 * delegates. When the view is torn down, the position of the first fully visible row is handed
 * back to the view model.
 */
package com.caldarel.android.quizzes.view.screen.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.article.blocks.ErrorDelegate
import app.article.items.AdsDelegate
import app.binding.ListScreenBinding3
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseFragment
import app.injection.BaseViewModelFragment
import app.quizresult.QuizResultFragmentArgs
import app.ui.quizlist.QuizItemDelegate
import app.ui.quizlist.QuizResultProfileDelegate
import app.ui.quizlist.QuizResultScoreDelegate
import app.ui.quizlist.QuizShareDelegate

import com.caldarel.android.R
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.quizzes.view.screen.result.QuizResultViewModel.ResultType
import com.caldarel.android.ui.common.BaseViewModel
import com.caldarel.android.ui.utils.adapter.CompositeAdapter
import com.caldarel.android.ui.utils.adapter.PageAdapterList

import ui.listdelegates.LoadingDelegate
import ui.listdelegates.SkeletonDelegate

class QuizResultFragment : BaseViewModelFragment<QuizResultViewModel>() {

    override val viewModelClass = QuizResultViewModel::class.java

    private val params by navArgs<QuizResultFragmentArgs>()
    /**
     * Set in setupAdapter, which runs only when a non-null page list arrives while the binding is
     * present; this class never reads it.
     */
    private lateinit var adapterBinding: FragmentScopedValue<CompositeAdapter>
    /**
     * Assigned in onCreateView. Every read goes through a safe call on value, so handlers that
     * fire after the value is gone do nothing.
     */
    private lateinit var bindingHolder: FragmentScopedValue<ListScreenBinding3>

    override fun createScreenInfo() = BaseFragment.ScreenInfo(true, true, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than in onViewCreated, so recreating only the view does not
        // request the result again.
        viewModel.loadResult(params.quizUuid)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ListScreenBinding3.inflate(inflater, container, false).apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            // A repeat click on the states view calls reload, which only asks the view model to
            // show loading.
            statesView.setRepeatClickListener(::reload)
            backButton.setOnClickListener(::onRetryClick)
            bindingHolder = bindWeak(this)
        }.root
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the recycler view and its layout manager can still be
        // read. The cast holds because onCreateView always installs a LinearLayoutManager.
        bindingHolder.value?.let {
            with(it.recyclerView.layoutManager as LinearLayoutManager) {
                val firstVisibleItem = findFirstCompletelyVisibleItemPosition()
                // NO_POSITION (-1) comes back when no row is completely visible, for example when
                // the list is empty, and in that case nothing is reported.
                if (firstVisibleItem != RecyclerView.NO_POSITION) {
                    viewModel.refreshAdsAt(firstVisibleItem)
                }
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            processState.observe(viewLifecycleOwner, ::onViewStateChanged)
            pageAdapterLiveData.observe(viewLifecycleOwner, ::onListChanged)
            message.observe(viewLifecycleOwner, ::onMessageChanged)
            resultType.observe(viewLifecycleOwner, ::onResultTypeChanged)
            // Receives the view model after the four screen-specific observers have been
            // registered.
            observeViewModel(this)
        }
    }

    private fun reload() {
        viewModel.showLoading()
    }

    private fun onRetryClick(view: View) {
        viewModel.navigateBack()
    }

    private fun onViewStateChanged(state: BaseViewModel.ProcessViewModelState) {
        bindingHolder.value?.statesView?.setViewState(state)
    }

    private fun onListChanged(adapter: PageAdapterList?) {
        // A null list is ignored, so the current adapter stays on screen.
        adapter?.let(::setupAdapter)
    }

    private fun onMessageChanged(message: String) {
        showAlert(message)
    }

    private fun setupAdapter(pageList: PageAdapterList) {
        // Every new page list gets a fresh adapter with its own delegates, and the previous
        // adapter is replaced. If the binding is gone, the list is dropped.
        bindingHolder.value?.recyclerView?.let { recyclerView ->
            val adapter = CompositeAdapter(pageList).apply {
                addDelegate(QuizItemDelegate(viewModel))
                addDelegate(QuizResultScoreDelegate())
                addDelegate(QuizResultProfileDelegate())
                addDelegate(QuizShareDelegate(viewModel))
                addDelegate(AdsDelegate(AppAdRequest.Place.FEED_MAIN))
                addDelegate(LoadingDelegate(R.layout.li_loading))
                addDelegate(SkeletonDelegate(R.layout.li_loading))
                // The error row's repeat action goes to the page list itself, not to the view
                // model.
                addDelegate(ErrorDelegate(pageList::requestRepeat))
            }
            recyclerView.adapter = adapter
            adapterBinding = bindWeak(adapter)
        }
    }

    private fun showAlert(message: String) {
        bindingHolder.value?.alertView?.let { alertView ->
            alertView.setText(message)
            alertView.show()
        }
    }

    private fun onResultTypeChanged(resultType: ResultType?) {
        // Any other value, including null, leaves the button's text and listener as they were.
        when(resultType) {
            ResultType.TRY_AGAIN -> {
                bindingHolder.value?.actionButton?.let {
                    it.text = getString(R.string.common_try_again)
                    it.setOnClickListener(::onTryAgainClick)
                }
            }

            ResultType.NEXT_QUIZ -> {
                bindingHolder.value?.actionButton?.let {
                    it.text = getString(R.string.common_next)
                    it.setOnClickListener(::onNextQuizClick)
                }
            }

            else -> {}
        }
    }

    private fun onTryAgainClick(view: View) {
        viewModel.openResultScreen()
    }

    private fun onNextQuizClick(view: View) {
        viewModel.openNextQuiz()
    }
}
