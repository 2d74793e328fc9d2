/*
 * Backs the title-image-bar article item with an ArticlePreviewBinding3, following the same
 * setup-then-getters order as the other item layouts. The comment counter is looked up by id
 * inside the social bar alone, so it is null when no such child exists. getRootView returns the
 * sponsored text view rather than a layout root.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ArticlePreviewBinding3
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType
import com.caldarel.android.ui.widget.article.SocialBarView

class ArticleViewTitleImageBar : ArticleItemViews {

    private lateinit var vbTitleImageBar : ArticlePreviewBinding3

    /**
     * Has to run before any getter, since they all read the lateinit binding; a second call
     * replaces it with a new inflation.
     */
    override fun setup(parent: ViewGroup, type: ArticleViewType) {
        val inflater = LayoutInflater.from(parent.context)
        vbTitleImageBar = ArticlePreviewBinding3.inflate(inflater, parent)
    }

    // new comments view nested inside the social bar
    override fun getNewCommentsView(): NewCommentsView?
            = vbTitleImageBar.socialBar.findViewById(2131362530)

    override fun getSocialBarView(): SocialBarView
            = vbTitleImageBar.socialBar

    override fun getPreviewImageView(): PreviewImageView =
        vbTitleImageBar.image

    override fun getName(): AppCompatTextView =
        vbTitleImageBar.name

    override fun getRootView(): AppCompatTextView
            = vbTitleImageBar.sponsored
}
