package links

import android.text.method.LinkMovementMethod

/**
 * Hands touches on a text's clickable spans to those spans.
 */
class LinkTouchMovementMethod : LinkMovementMethod()
