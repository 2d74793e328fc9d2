/*
 * Chooses a concrete counter bar from the BarType and forwards every property read to it. bind
 * must run before any property is read, because impl is lateinit and reading it earlier throws.
 * Calling bind again swaps in a newly built implementation.
 */
package app.article

import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.SocialBarView.BarType
import com.caldarel.android.ui.widget.social.SocialCounterView

class SocialCounterBarDelegate : SocialCounterBar {

    private lateinit var impl : SocialCounterBar

    override fun bind(parent: ViewGroup, type: BarType) {
        // The when covers every BarType case with no else branch. A new bar type will not compile
        // until it is mapped here.
        impl = when(type) {
            BarType.ArticleHeader -> ShareSocialBarHolder()
            BarType.ArticleFooter -> DefaultSocialBarHolder()
            BarType.Preview -> SocialCounterBarPreview()
        }
        impl.bind(parent, type)
    }

    override val share: SocialCounterView?
        get() = impl.share

    override val like: SocialCounterView
        get() = impl.like

    override val dislikes: SocialCounterView
        get() = impl.dislikes

    override val bookmark: SocialCounterView
        get() = impl.bookmark

    override val comments: SocialCounterView
        get() = impl.comments
}
