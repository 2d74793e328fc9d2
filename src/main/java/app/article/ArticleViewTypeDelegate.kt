package app.article

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType
import com.caldarel.android.ui.widget.article.SocialBarView

/**
 * Chooses a layout implementation per view type and forwards every accessor to it.
 */
class ArticleViewTypeDelegate : ArticleItemViews {
    private lateinit var impl: ArticleItemViews
    override fun setup(parent: ViewGroup, type: ArticleViewType) {
        // Exhaustive over the enum, so a new view type won't compile until mapped here.
        impl = when (type) {
            ArticleViewType.Default -> ArticleViewDefault()
            ArticleViewType.ImageTitle -> ArticleViewImageTitle()
            ArticleViewType.ImageBarTitle -> ArticleViewImageBarTitle()
            ArticleViewType.TitleImageBar -> ArticleViewTitleImageBar()
            ArticleViewType.ImageTitleBar -> ArticleViewImageTitleBar()
            ArticleViewType.TitleImage -> ArticleViewTitleImage()
            ArticleViewType.Wide -> ArticleViewWide()
        }
        // Each call replaces impl; reading any view before the first call throws.
        impl.setup(parent, type)
    }

    override val newCommentsView: NewCommentsView
        get() = impl.newCommentsView

    override val socialBarView: SocialBarView
        get() = impl.socialBarView

    override val previewImageView: PreviewImageView
        get() = impl.previewImageView

    override val rootView: View
        get() = impl.rootView

    override val name: TextView
        get() = impl.name
}
