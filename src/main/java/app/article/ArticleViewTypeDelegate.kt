/*
 * Forwards every ArticleItemViews call to a layout implementation that setup picks from the
 * ArticleViewType, with one class per enum value.
 */
package app.article

import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType

class ArticleViewTypeDelegate : ArticleItemViews {
    /**
     * Stays unset until setup runs, so any getter called earlier throws
     * UninitializedPropertyAccessException. Calling setup again replaces it.
     */
    private lateinit var impl: ArticleItemViews
    override fun setup(parent: ViewGroup, type: ArticleViewType) {
        // This when is used as an expression, so it must cover every ArticleViewType, and a new
        // enum value needs a branch here.
        impl = when (type) {
            ArticleViewType.Default -> ArticleViewDefault()
            ArticleViewType.ImageTitle -> ArticleViewImageTitle()
            ArticleViewType.ImageBarTitle -> ArticleViewImageBarTitle()
            ArticleViewType.TitleImageBar -> ArticleViewTitleImageBar()
            ArticleViewType.ImageTitleBar -> ArticleViewImageTitleBar()
            ArticleViewType.TitleImage -> ArticleViewTitleImage()
            ArticleViewType.Wide -> ArticleViewWide()
        }
        impl.setup(parent, type)
    }

    override fun getNewCommentsView() = impl.getNewCommentsView()

    override fun getSocialBarView() = impl.getSocialBarView()

    override fun getPreviewImageView() = impl.getPreviewImageView()

    override fun getRootView() = impl.getRootView()

    override fun getName() = impl.getName()
}
