/*
 * Exposes a social bar's counter views after bind has inflated them for a BarType. Only share is
 * allowed to be null, so callers must check for it.
 */
package app.article

import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.SocialBarView.BarType
import com.caldarel.android.ui.widget.social.SocialCounterView

interface SocialCounterBar {
    val share : SocialCounterView?
    val like : SocialCounterView
    val dislikes : SocialCounterView
    val bookmark : SocialCounterView
    fun bind(parent: ViewGroup, type: BarType)
    val comments : SocialCounterView
}
