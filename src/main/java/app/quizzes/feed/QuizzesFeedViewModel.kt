/*
 * View model for the quizzes feed: the base list view model pages data from the injected source,
 * and this class adds lifecycle and quiz callbacks. Each start sets up the repository and enables
 * main feed ads. Each resume attaches results to the loaded items in the background and then fires
 * a one-shot newResults event. Saved profile quizzes and shared quizzes trigger navigation.
 */
package app.quizzes.feed

import androidx.lifecycle.viewModelScope
import app.core.SingleEventLiveData
import app.quiz.NorreRenListener
import app.quiz.QuizListener
import app.quiz.profile.QuizResultLoader
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultType
import com.caldarel.android.ui.common.BaseListViewModel
import com.caldarel.android.ui.utils.adapter.PageAdapterList
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import lorronix.LorroNixSource

class QuizzesFeedViewModel @Inject constructor(
    private val checkNewResultsUseCase: QuizResultLoader,
    private val quizRepository: LorroNixSource
) : BaseListViewModel(), QuizListener, NorreRenListener {

    override fun createListRepository() = quizRepository

    val newResults = SingleEventLiveData<Boolean>()

    /**
     * Does nothing when the adapter LiveData is empty or has no items, so an empty feed fires no
     * event.
     */
    private fun checkQuizzesListResult() {
        @Suppress("UNCHECKED_CAST") val adapterList =
            pageAdapterLiveData.value as PageAdapterList?
        adapterList?.items?.apply {
            if (isNotEmpty()) {
                // The loader runs on the Default dispatcher, so the event has to be sent with
                // postValue, not setValue.
                viewModelScope.launch(Dispatchers.Default) {
                    checkNewResultsUseCase.attachResults(this@apply)
                    newResults.postValue(true)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setupRepository()
        enableListAds(AppAdRequest.Place.FEED_MAIN)
    }

    override fun onResume() {
        super.onResume()
        // The result check runs on every resume, after the base class has handled it.
        checkQuizzesListResult()
    }

    override fun onQuizOpened(quiz: QuizModel) {}

    /**
     * Only a result of type PROFILE is tracked and opens the info dialog; a null result or any
     * other type is ignored. A null navController skips only the navigation.
     */
    override fun onQuizSaved(quiz: QuizModel) {
        if (quiz.result?.type == QuizResultType.PROFILE) {
            trackUuidEvent(quiz.uuid)
            navController?.navigateToQuizInfo(quiz.uuid)
        }
    }

    override fun onQuizShared(quiz: QuizModel) {
        navController?.navigateToQuizResult(quiz.uuid)
    }

    override fun onFeedUpdated() {
    }

    /**
     * trackIndexEvent reports the page number minus one.
     */
    override fun onDataLoaded(page: Int) = trackIndexEvent(page)

    override fun sendScreenView() = trackView()
}
