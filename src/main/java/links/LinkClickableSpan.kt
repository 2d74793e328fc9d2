/*
 * The superclass sets the link style first, so only its colour is replaced here; subclasses supply
 * onClick.
 */
package links

import android.text.TextPaint
import android.text.style.ClickableSpan

/**
 * A clickable span drawn in the given colour.
 */
abstract class LinkClickableSpan(private val color: Int) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
    }
}
