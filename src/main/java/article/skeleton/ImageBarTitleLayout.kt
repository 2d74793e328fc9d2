/*
 * Skeleton for the ImageBarTitle article type, built from the same SkeletonLoaderBinding as
 * DefaultArticleLayout. bind inflates it into the parent, and the getters return its five social
 * SkeletonViews.
 */
package article.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType
import app.binding.SkeletonLoaderBinding
import io.rmiri.skeleton.SkeletonView

class ImageBarTitleLayout : ArticleLayout {
    private lateinit var vbImageBarTitle: SkeletonLoaderBinding


    override fun bind(parent: ViewGroup, type: ArticleViewType) {
        vbImageBarTitle = SkeletonLoaderBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    }

    /**
     * Narrows the View? return type to a non-null SkeletonView. It works only after bind, because
     * the binding is lateinit.
     */
    override fun getSocialView1(): SkeletonView {
        return vbImageBarTitle.social1
    }

    override fun getSocialView2(): SkeletonView {
        return vbImageBarTitle.social2
    }

    override fun getSocialView3(): SkeletonView {
        return vbImageBarTitle.social3
    }

    override fun getSocialView4(): SkeletonView {
        return vbImageBarTitle.social4
    }

    override fun getSocialView5(): SkeletonView {
        return vbImageBarTitle.social5
    }
}
