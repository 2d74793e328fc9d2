/*
 * Applies one typeface and style both when text is measured and when it is drawn, so the measured
 * widths match what is painted; only drawing also sets the colour, which does not change size.
 */
package spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.annotation.ColorInt

/**
 * Draws its text in the given typeface and style (Typeface.BOLD and so on) and colour.
 */
class CustomTypefaceSpan(
    private val typeface: Typeface,
    private val style: Int,
    @ColorInt private val color: Int
) : MetricAffectingSpan() {

    override fun updateDrawState(paint: TextPaint) {
        apply(paint)
        paint.color = color
    }

    override fun updateMeasureState(paint: TextPaint) {
        apply(paint)
    }

    private fun apply(paint: TextPaint) {
        // A styled variant of the given family is derived on each call.
        paint.typeface = Typeface.create(typeface, style)
    }
}
