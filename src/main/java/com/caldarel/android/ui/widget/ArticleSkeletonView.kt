/*
 * Shows an animated skeleton placeholder. It inflates a data-binding layout into itself and, at
 * once, turns the skeleton group on with autoplay, so the placeholder animates as soon as the view
 * exists.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.SkeletonDetailBinding

class ArticleSkeletonView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
     */
    private val binding: SkeletonDetailBinding = DataBindingUtil
        .inflate<SkeletonDetailBinding>(LayoutInflater.from(context), 2131558746, this, true)
        .apply {
            skeletonGroup.setShowSkeleton(true)
            skeletonGroup.setAutoPlay(true)
        }
}
