/*
 * Base skeleton container that inherits SkeletonViewGroup but overrides onDetachedFromWindow with
 * an empty body, so detaching runs no inherited handling.
 */
package com.caldarel.android.ui.widget.skeleton

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import io.rmiri.skeleton.SkeletonViewGroup

open class SkeletonListGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkeletonViewGroup(context, attrs, defStyleAttr) {

    /**
     * Deliberately skips the library's detach handling.
     */
    @SuppressLint("MissingSuperCall")
    override fun onDetachedFromWindow() {
    }
}
