/*
 * Inflates the SkeletonLoaderBinding placeholder into the parent for the default article type and
 * hands out its five social skeleton views.
 */
package article.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType
import app.binding.SkeletonLoaderBinding
import io.rmiri.skeleton.SkeletonView

class DefaultArticleLayout : ArticleLayout {

    private lateinit var vbDefault: SkeletonLoaderBinding

    /**
     * Attaches the inflated root to parent and does not read type. The getters need this to have
     * run first, or the lateinit binding throws.
     */
    override fun bind(parent: ViewGroup, type: ArticleViewType) {
        vbDefault = SkeletonLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    }

    override fun getSocialView1(): SkeletonView {
        return vbDefault.social1
    }

    override fun getSocialView2(): SkeletonView {
        return vbDefault.social2
    }

    override fun getSocialView3(): SkeletonView {
        return vbDefault.social3
    }

    override fun getSocialView4(): SkeletonView {
        return vbDefault.social4
    }

    override fun getSocialView5(): SkeletonView {
       return vbDefault.social5
    }
}
