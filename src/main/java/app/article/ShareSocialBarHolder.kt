/*
 * Social counter bar backed by ReactionsBinding. It exposes a non-null share counter alongside
 * like, dislikes, bookmark and comments, all read from the inflated binding.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ReactionsBinding
import com.caldarel.android.ui.widget.article.SocialBarView
import com.caldarel.android.ui.widget.social.SocialCounterView

class ShareSocialBarHolder : SocialCounterBar {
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

    /**
     * Assigned only in bind, so any counter read before bind throws
     * UninitializedPropertyAccessException. The type argument does not change what is inflated.
     */
    private lateinit var vb: ReactionsBinding
    override fun bind(parent: ViewGroup, type: SocialBarView.BarType) {
        vb = ReactionsBinding.inflate(LayoutInflater.from(parent.context), parent)
    }
}
