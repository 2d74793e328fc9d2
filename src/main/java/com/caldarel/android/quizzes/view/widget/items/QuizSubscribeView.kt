/*
 * Shows a padded text item. A tap anywhere on it calls onSubscribe on the listener if one is set;
 * with no listener, a tap does nothing.
 */
package com.caldarel.android.quizzes.view.widget.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemTextsBinding
import com.caldarel.android.R
import quiz.QuizSubscribeListener

class QuizSubscribeView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding = ItemTextsBinding.inflate(LayoutInflater.from(context), this)

    var listener: QuizSubscribeListener? = null

    init {
        // The margin_16 dimension, converted to pixels, pads all four sides equally.
        val p = resources.getDimensionPixelSize(R.dimen.margin_16)
        setPadding(p, p, p, p)
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        listener?.onSubscribe()
    }
}
