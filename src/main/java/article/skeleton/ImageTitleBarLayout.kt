/*
 * Inflates SkeletonListBinding3 into the parent, attached, for the ImageTitleBar type, then
 * exposes that binding's five social SkeletonViews through the ArticleLayout getters.
 */
package article.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType
import app.binding.SkeletonListBinding3
import io.rmiri.skeleton.SkeletonView

class ImageTitleBarLayout : ArticleLayout {

    private lateinit var vbImageTitleBar: SkeletonListBinding3

    /**
     * Replaces the binding on every call, so the getters reflect the most recent inflation; the
     * type argument is ignored.
     */
    override fun bind(parent: ViewGroup, type: ArticleViewType) {
        vbImageTitleBar =
            SkeletonListBinding3.inflate(LayoutInflater.from(parent.context), parent, true)
    }

    /**
     * Throws if called before bind, because vbImageTitleBar is lateinit.
     */
    override fun getSocialView1(): SkeletonView {
        return vbImageTitleBar.social1
    }

    override fun getSocialView2(): SkeletonView {
        return vbImageTitleBar.social2
    }

    override fun getSocialView3(): SkeletonView {
        return vbImageTitleBar.social3
    }

    override fun getSocialView4(): SkeletonView {
        return vbImageTitleBar.social4
    }

    override fun getSocialView5(): SkeletonView {
        return vbImageTitleBar.social5
    }
}
