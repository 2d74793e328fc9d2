/*
 * Delegates to one concrete skeleton layout chosen from the article view type. bind picks the
 * implementation and inflates it, and the five getters forward to it, so bind must run before any
 * getter.
 */
package article.skeleton

import android.view.View
import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType

class ArticleLayoutSelector : ArticleLayout {

    /**
     * Set only by bind, so any getter called before bind reads it early and throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var impl: ArticleLayout

    override fun bind(parent: ViewGroup, type: ArticleViewType) {
        // This when has no else branch and is used as a value, so a new ArticleViewType value will
        // not compile until it is mapped here.
        impl = when (type) {
            ArticleViewType.Default -> DefaultArticleLayout()
            ArticleViewType.ImageTitle -> ImageTitleLayout()
            ArticleViewType.ImageBarTitle -> ImageBarTitleLayout()
            ArticleViewType.TitleImageBar -> TitleImageBarLayout()
            ArticleViewType.ImageTitleBar -> ImageTitleBarLayout()
            ArticleViewType.TitleImage -> TitleImageLayout()
            ArticleViewType.Wide -> WideLayout()
        }
        impl.bind(parent, type)
    }

    override fun getSocialView1(): View? {
        return impl.getSocialView1()
    }

    override fun getSocialView2(): View? {
        return impl.getSocialView2()
    }

    override fun getSocialView3(): View? {
        return impl.getSocialView3()
    }

    override fun getSocialView4(): View? {
        return impl.getSocialView4()
    }

    override fun getSocialView5(): View? {
        return impl.getSocialView5()
    }
}
