/*
 * Renders one quiz as a clickable card: setupQuiz stores the model, fills the image and title,
 * then resets the result area and reapplies it according to the result type. Clicks on the card
 * and on the show-result button are forwarded to the optional listener together with the stored
 * quiz. setupQuiz must therefore run before either click, because reading the unset lateinit quiz
 * throws.
 */
package com.caldarel.android.quizzes.view.widget.items

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.QuizResultItemBinding
import com.caldarel.android.R
import com.caldarel.android.quizzes.data.model.ImageModel
import com.caldarel.android.quizzes.data.model.QuizModel
import com.caldarel.android.quizzes.data.model.QuizResultModel
import com.caldarel.android.quizzes.data.model.QuizResultType
import app.quiz.QuizListener

class QuizPreviewView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = QuizResultItemBinding.inflate(LayoutInflater.from(context), this)

    private lateinit var quiz: QuizModel
    var listener: QuizListener? = null

    init {
        // View.setForeground exists only from API 23, so older devices get the ripple as the
        // background instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, R.drawable.bg_item_ripple)
        } else {
            setBackgroundResource(R.drawable.bg_item_ripple)
        }
        setOnClickListener(this::onStartClick)
        binding.showResult.setOnClickListener(this::onShowResultClick)
    }

    // Resets every result view, so a rebound card never keeps result widgets from an earlier quiz.
    private fun hideResult() {
        binding.showResult.visibility = View.GONE
        binding.yourResult.visibility = View.GONE
        binding.quizResultLabel.visibility = View.GONE
        binding.quizResultScore.visibility = View.GONE
    }

    // Profile results show the button and an always activated label, while yourResult and the
    // score stay hidden.
    private fun showProfileResult() {
        binding.showResult.visibility = View.VISIBLE
        binding.quizResultLabel.visibility = View.VISIBLE
        binding.quizResultLabel.isActivated = true
    }

    private fun setupScore(model: QuizResultModel) {
        binding.quizResultLabel.visibility = View.VISIBLE
        binding.yourResult.visibility = View.VISIBLE
        binding.quizResultScore.visibility = View.VISIBLE
        binding.quizResultScore.setupScore(model.scoreCells)
        // Only a perfect score activates the label: percent 100 gives true, and 99 gives false.
        binding.quizResultLabel.isActivated = model.percent == 100
    }

    fun setupQuiz(quiz: QuizModel) {
        this.quiz = quiz
        setupImage(quiz.data.image)
        setupTitle(quiz.data.title)
        // Hiding comes first, so a null result, or a type other than SCORE or PROFILE, leaves the
        // whole area hidden.
        hideResult()
        quiz.result?.let {
            when (it.type) {
                QuizResultType.SCORE -> setupScore(it)
                QuizResultType.PROFILE -> showProfileResult()
                else -> {}
            }
        }
        // Fires on every bind, so binding the same quiz twice notifies the listener twice.
        listener?.onQuizOpened(quiz)
    }

    private fun onStartClick(view: View) {
        listener?.onQuizShared(quiz)
    }

    private fun onShowResultClick(view: View) {
        listener?.onQuizSaved(quiz)
    }

    private fun setupImage(model: ImageModel) {
        binding.preview.loadImage(model.url)
    }

    private fun setupTitle(str: String) {
        binding.titleText.text = str
    }
}
