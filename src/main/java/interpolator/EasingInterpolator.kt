/*
 * Maps 0, 0.5 and 1 to 0, 0.5 and 1, while 0.25 maps to about 0.146, so motion starts slowly.
 */
package interpolator

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * Eases in and out: starts slowly, is fastest halfway and slows down to the end (a half cosine).
 */
class EasingInterpolator : TimeInterpolator {

    override fun getInterpolation(input: Float): Float = ((1 - cos(PI * input)) / 2).toFloat()
}
