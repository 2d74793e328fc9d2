/*
 * Draws a text badge on the shape_badge background: white semibold text, centered, with the badge
 * widening to fit. Assigning new non-null text calls refreshWidth, which measures the text, sets
 * layoutParams.width to text width plus padding (at least minimumWidth) and requests layout. If
 * there are no layout params yet, it sets needsMeasure so that onMeasure retries. onDraw centers
 * the text using the stored textWidth.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.caldarel.android.R
import com.caldarel.android.core.managers.FontManager
import com.caldarel.android.utils.AndroidUtils
import kotlin.properties.Delegates

open class BadgeView @kotlin.jvm.JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var textWidth = 0f
    private var needsMeasure = false
    private val clipBounds = Rect()

    /**
     * Null or unchanged values are ignored. Setting null keeps the old width, and onDraw then
     * draws no text.
     */
    var text by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        if (newValue != null && newValue != oldValue) refreshWidth()
    }

    private val textPaint: Paint

    init {
        var textSize = 0f
        // Shadows the text property. Without attrs, the defaults are size 0 and no text.
        var text: String? = null

        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.BadgeView, 0, 0)
            try {
                textSize = array.getDimensionPixelSize(0, 0).toFloat()
                text = array.getString(1)
            } finally {
                array.recycle()
            }
        }

        textPaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            this.textSize = textSize
            typeface = FontManager.getTypeface(FontManager.FontType.SemiBold)
        }
        // textPaint must already exist, because this assignment fires the observer. In init
        // layoutParams is still null, so this only sets needsMeasure.
        this.text = text
        setBackgroundResource(R.drawable.shape_badge)
    }

    private fun refreshWidth() {
        if (layoutParams != null) {
            needsMeasure = false
            textWidth = textPaint.measureText(text)
            val width = (textWidth + badgePadding).toInt()
            // Example: text measuring 20px with a 12px badgePadding gives 32; with minimumWidth 40
            // the badge gets 40.
            layoutParams.width = Math.max(width, minimumWidth)
            requestLayout()
        } else {
            // No layout params yet: recompute the width on the next measure pass
            needsMeasure = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.getClipBounds(clipBounds)
        val textBounds = RectF(clipBounds)
        textBounds.apply {
            right = textWidth
            bottom = textPaint.descent() - textPaint.ascent()
            // Centers horizontally: a 40px-wide clip with 20px of text moves left by 10.
            left += ((clipBounds.width() - textBounds.right) / 2f)
            top += ((clipBounds.height() - textBounds.bottom) / 2f)
        }

        text?.let {
            canvas.drawText(
                it, textBounds.left, textBounds.top - textPaint.ascent(), textPaint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // Keeps the badge at least as wide as it is tall. A 20x30 spec measures 30x30.
        val dimension = if (height > width) height else width
        setMeasuredDimension(dimension, height)
        // Completes a width update that was deferred because layoutParams were missing when text
        // was set.
        if (needsMeasure) {
            refreshWidth()
        }
    }

    companion object {
        private val badgePadding = AndroidUtils.dpToPx(6f)
    }
}
