/*
 * Pages a rubric's articles into one PageAdapterList, which is exposed as LiveData; the view model
 * is also the adapter's data source. setRubric must run before any load, because it sets the
 * lateinit rubric and builds the repository from the injected interactor. The adapter calls
 * loadPage, which fetches on jobTracker and passes the success or error to the adapter. It then
 * posts a DATA or ERROR process state.
 */
package app.rubric

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.extensions.createPage
import app.extensions.filterArticlePreviews
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.core.repository.RubricFilterArticleRepository
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.screens.common.ArticleListViewModel
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import com.caldarel.android.ui.utils.adapter.PageDataSource
import javax.inject.Inject

class RubricViewModel @Inject constructor() : ArticleListViewModel(ArticleViewPlace.RUBRICS),
    PageDataSource {

    /**
     * This view model is passed as the page data source, so page requests from the adapter come
     * back to loadPage.
     */
    private val adapter = (PageAdapterList(this, viewModelScope).apply {
        resetOnReload = true
    })

    /**
     * Holds the same adapter instance from construction on; setValue is allowed here because
     * construction runs synchronously.
     */
    private val adapterLiveData = MutableLiveData<PageAdapterList>().apply {
        setValue(adapter)
    }

    @Inject
    lateinit var articleInteractor: ArticleInteractor

    private lateinit var mRubric: Rubric

    private lateinit var repository: RubricFilterArticleRepository

    fun setRubric(rubric: Rubric) {
        mRubric = rubric
        // articleInteractor must already be injected; loadPage and trackRubricView depend on this
        // call.
        repository = RubricFilterArticleRepository(mRubric.id, articleInteractor = articleInteractor)
    }

    override fun getArticleActions() =
        adapter.items.filterArticlePreviews().createPage(adapter.page)

    private fun trackRubricView(page: Int) {
        // Tracking is zero-based: page 1 is sent as 0, together with the rubric title.
        Analytics.UserBehaviour.trackFeedScrollMainWithScreen(page - 1, mRubric.title)
    }

    fun refreshAdapter() {
        adapter.resetAndLoad()
    }

    override fun loadPage(page: Int) {
        jobTracker.launch {
            val result = repository.loadPage(page)
            var state: ProcessViewModelState = ProcessViewModelState.DATA
            if (result.isSuccess) {
                adapter.handleResult(result.data)
                trackRubricView(page)
            } else {
                // Only a failed first page sets the state to ERROR; a failure on a later page
                // keeps DATA and only notifies the adapter.
                if (page == 1) {
                    state = ProcessViewModelState.ERROR
                }
                adapter.handleError()
            }
            // postValue can be called from outside the main thread, wherever the job runs.
            processStateMutable.postValue(state)
        }
    }

    fun getAdapterLiveData(): LiveData<PageAdapterList> = adapterLiveData

    fun reloadAdapter() {
        adapter.resetAndLoad()
    }
}
