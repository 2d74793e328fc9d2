/*
 * Compound view showing an icon, an optional badge icon and a count label, all inflated from
 * IconItemBinding into this layout. The constructor reads the SocialCounterView styled attributes
 * by index. From them it applies activation, drawables, badge size, text style and color, and
 * whether the count is hidden. setCount then writes the count text, unless the count was hidden in
 * XML.
 */
package com.caldarel.android.ui.widget.social

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.caldarel.android.R
import app.res.getResourceIdOrThrow
import app.binding.IconItemBinding
import app.media.CountFormatter.formatCount

class SocialCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: IconItemBinding
    private var countHidden: Boolean = false

    private fun setCountTextAppearance(context: Context, i: Int) {
        // setTextAppearance(int) exists only from API 23; older devices need the variant that
        // takes a Context.
        if (Build.VERSION.SDK_INT < 23) {
            binding.textView.setTextAppearance(context, i)
        } else {
            binding.textView.setTextAppearance(i)
        }
    }

    fun setCount(count: Int) {
        if (!countHidden) {
            // Positive counts go through formatCount; zero or a negative count shows a dash, e.g.
            // setCount(0) gives "-".
            val text = if (count > 0) formatCount(count) else "-"
            binding.textView.text = text
        }
    }

    init {
        // Passing this as the parent attaches the inflated views to this layout.
        binding = IconItemBinding.inflate(LayoutInflater.from(context), this)
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.SocialCounterView, 0, 0
            )
            // The try/finally recycles the TypedArray even when getResourceIdOrThrow throws.
            try {
                if (a.getBoolean(0, false)) {
                    isActivated = true
                }

                if (a.hasValue(3)) {
                    val badgeDrawableResId = a
                        .getResourceIdOrThrow(3)
                    val badgeDrawable = ContextCompat.getDrawable(context, badgeDrawableResId)
                    binding.badgeIcon.setImageDrawable(badgeDrawable)
                }


                if (a.hasValue(4)) {
                    // Width is read only when a height (index 4) is given, and falls back to 0 px
                    // if index 5 is absent.
                    binding.badgeIcon.layoutParams.height = a
                        .getDimensionPixelSize(4, 0)
                    binding.badgeIcon.layoutParams.width = a
                        .getDimensionPixelSize(5, 0)
                }

                if (a.hasValue(6)) {
                    val type = a.getInt(6, 0)
                    // The integer is an ordinal of SocialCounterStyleType; only Small and Medium
                    // change the text appearance.
                    val socialCounterStyleType = SocialCounterStyleType.values()[type]

                    when (socialCounterStyleType) {
                        SocialCounterStyleType.Small -> {
                            setCountTextAppearance(context, R.style.TextAppearance_Adme_FrameView_Small)
                        }
                        SocialCounterStyleType.Medium -> {
                            setCountTextAppearance(context, R.style.TextAppearance_Adme_FrameView_Medium)
                        }
                        else -> {
                            // default style
                        }
                    }
                }

                // Applied after any text appearance, so this color list overrides a color set by
                // that style; the same list also tints the badge.
                if (a.hasValue(7)) {
                    val colorStateList = ContextCompat.getColorStateList(
                        context,
                        a.getResourceIdOrThrow(7)
                    )
                    binding.textView.setTextColor(colorStateList)
                    ImageViewCompat.setImageTintList(binding.badgeIcon, colorStateList)
                }

                // Hiding removes the label from layout with GONE and makes later setCount calls do
                // nothing.
                countHidden = a.getBoolean(2, false)
                binding.textView.visibility = if (countHidden) View.GONE else View.VISIBLE

                if (a.hasValue(1)) {
                    val drawable = ContextCompat.getDrawable(
                        context,
                        a.getResourceIdOrThrow(1)
                    )
                    binding.iconView.setImageDrawable(drawable)
                }
            } finally {
                a.recycle()
            }
        }
    }
}
