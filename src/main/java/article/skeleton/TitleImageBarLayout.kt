/*
 * Inflates SkeletonLayoutBinding2, attached to the parent, for the TitleImageBar type and returns
 * its social1 to social5 SkeletonViews from the five getters.
 */
package article.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType
import app.binding.SkeletonLayoutBinding2
import io.rmiri.skeleton.SkeletonView

class TitleImageBarLayout : ArticleLayout {

    private lateinit var vbTitleImageBar: SkeletonLayoutBinding2

    /**
     * Must run before any getter, because vbTitleImageBar is lateinit; a second call swaps in a
     * newly inflated binding. type is unused.
     */
    override fun bind(parent: ViewGroup, type: ArticleViewType) {
        vbTitleImageBar = SkeletonLayoutBinding2.inflate(LayoutInflater.from(parent.context), parent, true)
    }

    override fun getSocialView1(): SkeletonView {
        return vbTitleImageBar.social1
    }

    override fun getSocialView2(): SkeletonView {
        return vbTitleImageBar.social2
    }

    override fun getSocialView3(): SkeletonView {
        return vbTitleImageBar.social3
    }

    override fun getSocialView4(): SkeletonView {
        return vbTitleImageBar.social4
    }

    override fun getSocialView5(): SkeletonView {
        return vbTitleImageBar.social5
    }

}
