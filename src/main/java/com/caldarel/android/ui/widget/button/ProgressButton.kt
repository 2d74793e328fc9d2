/*
 * Button-like layout that shows a text label or, while busy, a progress bar in place of the text.
 * The label lives in an observable delegate, so setting buttonText updates the view only when not
 * busy, and leaving the busy state restores the last stored text through updateVisibility. Text,
 * colors and background come from the ProgressButton styleable attributes when the view is
 * inflated.
 */
package com.caldarel.android.ui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.binding.TextProgressBinding
import com.caldarel.android.R
import com.caldarel.android.utils.AndroidUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TextProgressBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the text even while it is hidden, which is how a value set during progress is still
     * shown afterwards.
     */
    private var buttonTextDelegate: ButtonTextDelegate = ButtonTextDelegate(null, this)
    var buttonText by buttonTextDelegate
    private var inProgress = false

    init {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ProgressButton, 0, 0)
            // Styleable indices: 0 background, 1 progress color, 2 text, 3 text color
            if (typedArray.hasValue(2)) {
                buttonText = typedArray.getString(2)!!
            }
            if (typedArray.hasValue(3)) {
                binding.messageText.setTextColor(typedArray.getColor(3, ResourcesCompat.getColor(resources, R.color.black, null)))
            }
            if (typedArray.hasValue(1)) {
                val color = typedArray.getColor(1, ResourcesCompat.getColor(resources, R.color.black, null))
                // Both tint lists get the same color, so the bar looks alike whether it draws
                // determinate or indeterminate progress.
                binding.progressBar.progressTintList = ColorStateList.valueOf(color)
                binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
            }
            if (typedArray.hasValue(0)) {
                binding.messageText.background = typedArray.getDrawable(0)!!
            }
            typedArray.recycle()
        }
        minHeight = AndroidUtils.dpToPx(40f)
        // Applies the initial not-busy state: text shown, progress bar gone.
        updateVisibility()
    }

    private fun updateVisibility() {
        if (inProgress) {
            setupButtonText(null)
            binding.progressBar.visibility = View.VISIBLE
        } else {
            setupButtonText(buttonText)
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun setEnabled(flag: Boolean) {
        super.setEnabled(flag)
        // Mirrors the flag onto the inner text view so its enabled state follows the button's.
        binding.messageText.isEnabled = flag
    }

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        // Taps are ignored while busy; for example, setInProgress(true) clears the text, shows the
        // bar and makes the view unclickable, and setInProgress(false) restores buttonText and
        // clickability.
        isClickable = inProgress.not()
        updateVisibility()
    }

    private fun setupButtonText(text: String?) {
        binding.messageText.text = text
    }

    // Shows the new text right away unless the progress indicator is visible
    private class ButtonTextDelegate(defValuer: String?, private val button: ProgressButton) : ObservableProperty<String?>(defValuer) {
        override fun afterChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
            if (button.inProgress.not()) {
                button.setupButtonText(newValue)
            }
        }
    }
}
