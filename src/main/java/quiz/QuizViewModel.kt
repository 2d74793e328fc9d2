/*
 * Runs a quiz screen: it loads a quiz by uuid on a background coroutine, then steps through the
 * questions one index at a time and publishes the question, progress and feedback visibility
 * through LiveData. Each clicked answer is appended to selectedAnswers. For a question with an
 * instant result, an InstantResult is posted and advancing happens later from onDismissed. At
 * index 3, 6, 9 and so on an interstitial may open, and pendingNext then holds the next question
 * until onResume. Once the index passes the last question, the answers are saved and the result
 * screen opens.
 */
package quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.InterstitialAdHelper
import app.quizzes.interstitial.QuizInterstitialManager
import app.core.SingleEventLiveData
import app.extensions.getStringById
import app.extensions.setValueDelayed
import app.quizzes.navigation.QuizNavigationListener
import app.quizzes.result.QuizResultManager
import app.quizzes.usecase.GetQuizUseCase
import app.quizzes.usecase.QuestionImageLoadUseCase
import answer.AnswerDialog
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.R
import com.caldarel.android.quizzes.data.model.QuizAnswer
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizQuestion
import com.caldarel.android.ui.common.BaseViewModel
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel экрана прохождения викторины.
 */
class QuizViewModel @Inject constructor(
    private val quizUseCase: GetQuizUseCase,
    private val questionImageLoadUseCase: QuestionImageLoadUseCase,
    private val quizSaveResult: QuizResultManager,
    private val adsManager: AdsManager,
    private val quizInterstitialManager: QuizInterstitialManager
) : BaseViewModel(), QuizNavigationListener, AnswerDialog.DismissListener {

    /**
     * isRight tells whether the chosen answer is correct; text and image may be null.
     */
    data class InstantResult(val isRight: Boolean, val text: String?, val image: String?)

    private var quizModel: QuizModel? = null
    /**
     * Question and progress are posted 250 ms after a step, and the feedback flag 500 ms after.
     */
    val transitionDelay: Long = 250L

    /**
     * Holds the pair (1-based question number, question count).
     */
    private val mutableProgress = MutableLiveData<Pair<Int, Int>>()
    val progress: LiveData<Pair<Int, Int>> = mutableProgress

    /**
     * Starts at -1 so that the first advanceQuestion call in loadQuiz moves it to question 0.
     */
    private var questionIndex = -1
    private var questionCount = -1
    /**
     * Key passed to InterstitialAdHelper and openInterstitial; it grows by one at every
     * three-question boundary, whether or not an ad was shown.
     */
    private var interstitialCount = 1

    private val mutableQuestion = MutableLiveData<QuizQuestion>()
    val question: LiveData<QuizQuestion> = mutableQuestion

    private val mutableInstantResult = SingleEventLiveData<InstantResult>()
    val instantResult: LiveData<InstantResult> = mutableInstantResult

    private val mutableFeedbackVisible = MutableLiveData(false)
    val feedbackVisible: LiveData<Boolean> = mutableFeedbackVisible

    /**
     * Set when an interstitial screen is opened, and consumed by onResume.
     */
    private var pendingNext = false
    /**
     * Answers in click order, later handed to saveResult.
     */
    private val selectedAnswers = LinkedList<QuizAnswer>()

    private lateinit var uuid: String
    private lateinit var quizProgressAnalytic: QuizProgressAnalytic

    /**
     * Точка входа: запускает загрузку викторины.
     */
    fun start(uuid: String) {
        // Must be assigned before requestQuiz, because loadQuiz reads uuid and retry depends on
        // it.
        this.uuid = uuid
        QuizAnalytics.trackQuizOpened(this)
        requestQuiz()
    }

    override fun onResume() {
        super.onResume()
        // Показываем вопрос, отложенный из-за показа рекламы
        if (pendingNext) {
            // The flag is cleared first so that a later resume cannot advance a second time.
            pendingNext = false
            showNextQuestion()
        }
    }

    override fun onAnswerClicked(answerIndex: Int) {
        // questionIndex + 1 is the 1-based number; checkNotNull throws if an answer arrives before
        // the quiz has loaded.
        QuizAnalytics.trackAnswer(this, questionIndex + 1, checkNotNull(quizModel))
        // Reads the question LiveData, whose value lags the index by transitionDelay; answerIndex
        // must be within its answers.
        selectedAnswers += question.value!!.answers[answerIndex]
        // When an instant result is posted, the step forward waits for onDismissed.
        if (!checkInstantResult(answerIndex)) {
            advanceQuestion()
        }
    }

    override fun onDismissed() {
        advanceQuestion()
    }

    private fun requestQuiz() {
        changeState(BaseViewModel.ProcessViewModelState.LOADING)
        // If a model is already held, this reports ERROR instead of loading again.
        viewModelScope.launch(Dispatchers.Default) {
            if (quizModel == null) {
                loadQuiz()
            } else {
                changeState(BaseViewModel.ProcessViewModelState.ERROR)
            }
        }
    }

    private suspend fun loadQuiz() {
        // On success the model, count and progress analytic are set before advancing, so
        // advanceQuestion can use quizProgressAnalytic; DATA is then set with a 400 ms delay.
        val result = quizUseCase(uuid)
        if (result.isSuccess) {
            quizModel = result.data!!
            questionCount = result.data!!.data.questions.size
            quizProgressAnalytic = QuizProgressAnalytic(result.data!!)
            QuizAnalytics.trackQuizLoaded(this, checkNotNull(quizModel))
            // Preloads the first question's image directly, so the question list must not be
            // empty.
            questionImageLoadUseCase.load(quizModel!!.data.questions[0])
            advanceQuestion()
            changeState(BaseViewModel.ProcessViewModelState.DATA, 400L)
        } else {
            changeState(BaseViewModel.ProcessViewModelState.ERROR)
        }
    }

    /**
     * Returns true only for a question with hasInstantResult. Its image is the instant result's
     * URL if that is not blank, otherwise the correct answer's image URL. If the instant text is
     * blank and the correct answer reads "Paris", the text becomes the correct-answer message
     * followed by " Paris".
     */
    private fun checkInstantResult(answerIndex: Int): Boolean {
        getCurrentQuestion()?.let { quizQuestion ->
            if (quizQuestion.hasInstantResult) {
                val isRight = quizQuestion.answers[answerIndex].isCorrect
                val answer = quizQuestion.answers.firstOrNull { it.isCorrect }
                val hasImage = !quizQuestion.instantResult?.image?.url.isNullOrBlank()
                val url = if (hasImage) quizQuestion.instantResult?.image?.url else answer?.image?.url
                var instantText = quizQuestion.instantResult?.text
                if (instantText.isNullOrBlank()) {
                    instantText = "${getStringById(R.string.quiz_correct_answer_message)} ${answer?.text}"
                }
                mutableInstantResult.postValue(InstantResult(isRight, instantText, url))
                QuizAnalytics.trackInstantResult(this, isRight, checkNotNull(quizModel))
                return true
            }
        }
        return false
    }

    /**
     * Moves to the next index, reports progress, may preload an ad and hides the feedback. Only
     * indices 3, 6, 9 and so on can lead to an interstitial, and only while the native place is
     * enabled and either a question remains or the interstitial manager is disabled or not loaded.
     */
    private fun advanceQuestion() {
        questionIndex++
        quizProgressAnalytic.onProgress(questionIndex)
        maybeShowNativeAd()
        mutableFeedbackVisible.postValue(false)
        // Показываем рекламу между группами вопросов по 3 штуки.
        if (questionIndex > 0 &&
            questionIndex % 3 == 0 &&
            adsManager.isAdEnabled(AppAdRequest.Place.QUIZ_CONTENT_NATIVE) &&
            (getCurrentQuestion() != null || !quizInterstitialManager.isEnabled() || !quizInterstitialManager.isLoaded())
        ) {
            // Opens the interstitial only if the helper has loaded one for the current
            // interstitialCount; otherwise the question shows at once.
            if (InterstitialAdHelper.isLoaded(interstitialCount)) {
                showInterstitialAd()
                pendingNext = true
            } else {
                showNextQuestion()
            }
            interstitialCount++
        } else {
            showNextQuestion()
        }
    }

    /**
     * If a question exists at the index, shows it and preloads the following image; otherwise the
     * quiz is finished.
     */
    private fun showNextQuestion() {
        getCurrentQuestion()?.let {
            showQuestion(it)
            showNextAfterAd()
        } ?: run {
            onQuizFinished()
        }
    }

    private fun onQuizFinished() {
        // Saving runs on Default; the manager call and navigation switch to Main.
        viewModelScope.launch(Dispatchers.Default) {
            persistResult()
            withContext(Dispatchers.Main) {
                quizInterstitialManager.onQuizFinished()
                navController?.apply { QuizNavigator.openResult(this, quizModel!!.uuid) }
            }
        }
    }

    private fun showQuestion(question: QuizQuestion) {
        // For example, index 2 of 5 questions gives (3, 5).
        mutableProgress.setValueDelayed((questionIndex + 1) to (questionCount), transitionDelay)
        mutableQuestion.setValueDelayed(question, transitionDelay)
        mutableFeedbackVisible.setValueDelayed(true, transitionDelay * 2)
    }

    private fun maybeShowNativeAd() {
        // Fires at indices 1, 4, 7 and so on, loading the helper for interstitialCount two steps
        // before the boundary check at 3, 6, 9 asks isLoaded with that same count.
        if (questionIndex % 3 != 1) return
        getCurrentQuestion() ?: return
        if (adsManager.isAdEnabled(AppAdRequest.Place.QUIZ_CONTENT_NATIVE)) {
            showNativeAd()
        }
    }

    private fun showInterstitialAd() {
        navController?.let {
            QuizNavigator.openInterstitial(it, interstitialCount)
        }
    }

    private fun showNativeAd() {
        InterstitialAdHelper.load(interstitialCount)
    }

    private fun showNextAfterAd() {
        launchInBackground {
            // Preloads the image of the question after the current one; getOrNull yields nothing
            // past the end.
            quizModel?.data?.questions?.getOrNull(questionIndex + 1)?.let { question ->
                questionImageLoadUseCase.load(question)
            }
        }
    }

    private fun persistResult() {
        quizSaveResult.saveResult(checkNotNull(quizModel), selectedAnswers)
    }

    private fun getCurrentQuestion(): QuizQuestion? {
        // Null before loading, at index -1 or past the last question; showNextQuestion reads the
        // past-the-end case as the end of the quiz.
        return quizModel?.data?.questions?.getOrNull(questionIndex)
    }

    /**
     * Повторная загрузка викторины при ошибке.
     */
    fun retry() = requestQuiz()
}
