/*
 * Image view that shows the play icon centered at its natural size and casts an elevation shadow,
 * with both icons loaded when the view is constructed.
 */
package com.caldarel.android.ui.widget.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.caldarel.android.R

class PlayButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val playDrawable: Drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_lesson_play)!!
    private val pauseDrawable: Drawable = ContextCompat.getDrawable(getContext(), R.drawable.btn_lesson_pause)!!

    init {
        scaleType = ImageView.ScaleType.CENTER
        setImageDrawable(playDrawable)
        // The shadow outline follows the background's shape, so the elevation set below shows only
        // if the view has a background.
        outlineProvider = ViewOutlineProvider.BACKGROUND
        ViewCompat.setElevation(this, resources.getDimensionPixelSize(R.dimen.icon_play_elevation_radius).toFloat())
    }
}
