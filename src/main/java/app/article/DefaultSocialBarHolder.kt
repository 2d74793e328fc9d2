/*
 * Social counter bar backed by SocialCountersBinding. That binding has no share counter, so share
 * is always null, while like, dislikes, bookmark and comments are read from the inflated binding.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.SocialCountersBinding
import com.caldarel.android.ui.widget.article.SocialBarView
import com.caldarel.android.ui.widget.social.SocialCounterView

class DefaultSocialBarHolder : SocialCounterBar {
    override val share: Nothing?
        get() = null

    override val like: SocialCounterView
        get() = vb.like

    override val dislikes: SocialCounterView
        get() = vb.dislikes

    override val bookmark: SocialCounterView
        get() = vb.bookmark

    override val comments: SocialCounterView
        get() = vb.comments

    /**
     * Assigned only in bind, so reading any counter before bind has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vb: SocialCountersBinding
    override fun bind(parent: ViewGroup, type: SocialBarView.BarType) {
        vb = SocialCountersBinding.inflate(LayoutInflater.from(parent.context), parent)
    }
}
