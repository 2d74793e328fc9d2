/*
 * Counter bar for previews, backed by SocialCountersBinding2. bind inflates the binding, and each
 * property then reads one counter view from it, so reading any property before bind throws.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.SocialBarView.BarType
import com.caldarel.android.ui.widget.social.SocialCounterView
import app.binding.SocialCountersBinding2

class SocialCounterBarPreview : SocialCounterBar {

    private lateinit var vb : SocialCountersBinding2

    override fun bind(parent: ViewGroup, type: BarType) {
        val inflater = LayoutInflater.from(parent.context)
        vb = SocialCountersBinding2.inflate(inflater, parent)
    }

    /**
     * Narrows the interface's nullable share to non-null, because this binding always has a share
     * view.
     */
    override val share: SocialCounterView
        get() = vb.share

    override val like: SocialCounterView
        get() = vb.like

    override val dislikes: SocialCounterView
        get() = vb.dislikes

    override val bookmark: SocialCounterView
        get() = vb.bookmark

    override val comments: SocialCounterView
        get() = vb.comments
}
