/*
 * Runs one quiz screen. It starts the view model with the quiz id from the navigation arguments,
 * then renders the question, progress counter, process state and instant results the view model
 * publishes. Answer taps go straight to the view model, which is registered as the listener on
 * both answer views. Each new question fills the title, description and image, then picks either a
 * text list or an image grid for the answers. The feedback flag drives a slide-and-fade of the
 * scroll view, and each result opens an answer dialog.
 */
package com.caldarel.android.quizzes.view.screen.quiz

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import answer.AnswerDialog
import app.binding.QuizScreenBinding
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseFragment.ScreenInfo
import app.injection.BaseViewModelFragment
import com.caldarel.android.R
import com.caldarel.android.quizzes.data.model.QuizAnswer
import com.caldarel.android.quizzes.data.model.QuizQuestion
import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState
import com.bumptech.glide.Glide
import quiz.QuizFragmentArgs
import quiz.QuizViewModel
import quiz.QuizViewModel.InstantResult

class QuizFragment : BaseViewModelFragment<QuizViewModel>() {

    private val argsDelegate = navArgs<QuizFragmentArgs>()
    private val params: QuizFragmentArgs get() = argsDelegate.value

    private lateinit var bindingHolder: FragmentScopedValue<QuizScreenBinding>
    private var animatorHolder: FragmentScopedValue<AnimatorSet>? = null

    override val viewModelClass: Class<QuizViewModel> get() = QuizViewModel::class.java
    override val isFullscreenEnabled: Boolean get() = true
    override fun createScreenInfo() = ScreenInfo(true, true, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uuid = params.quizUuid
        // Done in onCreate, so the quiz starts once per fragment instance and not again when only
        // the view is recreated.
        viewModel.start(uuid)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = QuizScreenBinding.inflate(
            LayoutInflater.from(context),
            container,
            false
        ).apply {
            // Set up state view
            states.setRepeatClickListener(viewModel::retry)
            // Set listeners for answers
            listAnswers.listener = viewModel
            // Both answer views share the view model as listener; bindAnswers keeps only one of
            // them visible at a time.
            imageAnswers.listener = viewModel
            // Set up toolbar
            toolbarComponent.divider.visibility = View.GONE
            prepareToolbar(toolbarComponent.toolbar)
        }
        bindingHolder = bindWeak(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.processState.observe(viewLifecycleOwner, ::onViewStateChanged)
        viewModel.question.observe(viewLifecycleOwner, ::onQuestionChanged)
        viewModel.progress.observe(viewLifecycleOwner, ::onCounterChanged)
        viewModel.feedbackVisible.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.instantResult.observe(viewLifecycleOwner, ::onResultReady)
    }

    /**
     * Passes the view model plus whether the answer was right, its text and its image; how the
     * dialog is shown is left to AnswerDialog.
     */
    private fun onResultReady(result: InstantResult) {
        AnswerDialog.show(
            viewModel,
            result.isRight,
            result.text,
            result.image
        )
    }

    private fun onViewStateChanged(viewState: ProcessViewModelState) {
        binding?.run {
            states.setViewState(viewState)
        }
    }

    private fun onQuestionChanged(question: QuizQuestion) {
        bindQuestion(question)
        bindAnswers(question.answers)
    }

    private fun onCounterChanged(progress: Pair<Int, Int>) {
        // For example, Pair(3, 10) passes 3 and then 10 as the two format arguments of
        // quiz_progress.
        binding?.run {
            counter.text = getString(
                R.string.quiz_progress,
                progress.first,
                progress.second
            )
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        // True slides and fades the content in from the right; false slides it out to the left.
        if (loading) fadeInContent() else fadeOutContent()
    }

    private fun bindQuestion(question: QuizQuestion) {
        binding?.run {
            // Set title
            val title = question.text
            // TextUtils.isEmpty is true for both null and "", so missing text hides the view
            // instead of leaving an empty gap.
            if (TextUtils.isEmpty(title)) {
                this.title.visibility = View.GONE
            } else {
                this.title.text = title
                this.title.visibility = View.VISIBLE
            }
            // Set description
            val description = question.description
            if (TextUtils.isEmpty(description)) {
                this.description.visibility = View.GONE
            } else {
                this.description.text = description
                this.description.visibility = View.VISIBLE
            }
            // Set image
            val image = question.image
            val imageUrl = image?.url
            if (TextUtils.isEmpty(imageUrl)) {
                this.image.visibility = View.GONE
            } else {
                this.image.visibility = View.VISIBLE
                // imageUrl is non-null here because isEmpty returned false, which it never does
                // for null.
                loadImage(this.image, imageUrl!!)
            }
        }
    }

    private fun bindAnswers(answers: List<QuizAnswer>) {
        binding?.run {
            // Both views are cleared for every question so answers from the previous one cannot
            // remain in whichever view stays hidden.
            listAnswers.clearAnswers()
            imageAnswers.clearAnswers()
            // True when no answer lacks an image. Three answers that all have images go to the
            // grid, but one answer without an image sends all of them to the text list. An empty
            // list also yields true and shows an empty grid.
            val doesNotContainImage = answers.firstOrNull { it.image == null } == null
            if (doesNotContainImage) {
                listAnswers.visibility = View.GONE
                imageAnswers.apply {
                    visibility = View.VISIBLE
                    setAnswers(answers)
                }
            } else {
                listAnswers.apply {
                    visibility = View.VISIBLE
                    populateAnswers(answers)
                }
                imageAnswers.visibility = View.GONE
            }
        }
    }

    private fun fadeOutContent() {
        binding?.run {
            // Cancelling the running set first keeps two animations from writing alpha and
            // translation at once. The new set is stored so the next call can cancel it.
            animatorHolder?.value?.cancel()
            animatorHolder = bindWeak(AnimatorSet().apply {
                duration = viewModel.transitionDelay
                // With a measured width of 1080, the content moves from 0 to -1080 while it fades.
                // Before the first measure the width is 0, so only alpha changes.
                playTogether(
                    ObjectAnimator.ofFloat(scrollView, View.ALPHA, 1f, 0f),
                    ObjectAnimator.ofFloat(
                        scrollView,
                        View.TRANSLATION_X,
                        0f,
                        -scrollView.measuredWidth.toFloat()
                    )
                )
                start()
            })
        }
    }

    private fun fadeInContent() {
        binding?.run {
            animatorHolder?.value?.cancel()
            animatorHolder = bindWeak(AnimatorSet().apply {
                duration = viewModel.transitionDelay
                // Mirrors fadeOutContent: the content enters from the right edge, for example from
                // 1080 to 0, while alpha goes from 0 to 1.
                playTogether(
                    ObjectAnimator.ofFloat(scrollView, View.ALPHA, 0f, 1f),
                    ObjectAnimator.ofFloat(
                        scrollView,
                        View.TRANSLATION_X,
                        scrollView.measuredWidth.toFloat(),
                        0f
                    )
                )
                start()
            })
        }
    }

    private fun loadImage(view: ImageView, loadUrl: String) {
        // Glide.with(view) ties the request to the view's lifecycle, and into(view) replaces any
        // earlier request on that view. fitCenter scales the image to fit inside the view while
        // keeping its aspect ratio.
        Glide.with(view).load(loadUrl).fitCenter().into(view)
    }

    /**
     * Null once the holder no longer has the binding, which is why every renderer above checks it
     * first.
     */
    private val binding: QuizScreenBinding?
        get() = bindingHolder.value

}
