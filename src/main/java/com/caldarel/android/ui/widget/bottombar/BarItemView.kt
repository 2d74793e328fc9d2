/*
 * A bottom-bar tab that shows an icon and a count badge, uses the theme's borderless selectable
 * background and marks selection only by tinting its icon.
 */
package com.caldarel.android.ui.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.TintBadgeBinding

class BarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TabItem {

    private val binding: TintBadgeBinding

    init {
        binding = TintBadgeBinding.inflate(LayoutInflater.from(context), this, true)
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            typedValue, true
        )
        // Because resolveAttribute is called with resolveRefs true, typedValue.resourceId holds
        // the drawable resource behind the theme attribute, which ContextCompat turns into the
        // ripple background.
        background = ContextCompat.getDrawable(context, typedValue.resourceId)
    }

    fun setIndicatorCount(count: Int) {
        // Zero or a negative count hides the badge altogether.
        if (count <= 0) {
            binding.badge.visibility = GONE
        } else {
            binding.badge.visibility = VISIBLE
            // The badge text is capped at two digits, so 7 shows "7" and 100 or 250 show "99+".
            binding.badge.text = if (count < 100) count.toString() else "99+"
        }
    }

    fun setIcon(iconRes: Int) {
        binding.icon.setImageResource(iconRes)
    }

    override fun setItemSelected(selected: Boolean) {
        binding.icon.tintActive = selected
    }


}
