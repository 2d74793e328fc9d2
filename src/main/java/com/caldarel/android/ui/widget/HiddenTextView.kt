/*
 * Shows a block's button text as an underlined link. Tapping it flips the block's
 * isHiddenTextShown flag and swaps that text for an embedded web view holding the block's content,
 * with an automatic layout transition. Because the flag lives in the block, rebinding through
 * setupBlock restores the shown or hidden state.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import app.binding.WebContentBinding
import com.caldarel.android.ui.screens.article_details.models.Block

class HiddenTextView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = WebContentBinding.inflate(LayoutInflater.from(context), this)
    // Null until setupBlock runs; the visibility and toggle code do nothing while it is null.
    private var block: Block? = null

    fun setupBlock(model: Block) {
        this.block = model
        setButtonText(model.buttonText)
        setAnswer(model)
        updateVisibility()
    }

    private fun setAnswer(block: Block) {
        binding.webContentView.webView.loadBlockData(block)
    }

    private fun setButtonText(text: String?) {
        binding.textView.text = text
    }

    private fun updateVisibility() {
        block?.let {
            val isShown = it.specialInfo.isHiddenTextShown
            binding.textView.visibility = if (isShown) View.GONE else View.VISIBLE
            binding.webContentView.visibility = if (isShown) View.VISIBLE else View.GONE
        }
    }

    private fun onToggleClick(v: View) {
        block?.let {
            // Must be called before the visibility change, so the transition records the starting
            // layout.
            TransitionManager.beginDelayedTransition(this)
            it.specialInfo.isHiddenTextShown = !it.specialInfo.isHiddenTextShown
            updateVisibility()
        }
    }

    init {
        binding.webContentView.setEmbedded(true)
        binding.textView.setOnClickListener { onToggleClick(it) }
        // The or keeps any existing paint flags.
        binding.textView.paintFlags = binding.textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
