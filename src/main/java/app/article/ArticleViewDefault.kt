/*
 * Supplies the parts of an article preview item from an ArticlePreviewBinding. setup inflates the
 * binding, and each getter then returns one view from it, including the social bar and the comment
 * counter looked up inside that bar.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ArticlePreviewBinding
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType
import com.caldarel.android.ui.widget.article.SocialBarView

class ArticleViewDefault: ArticleItemViews {

    private lateinit var vbDefault : ArticlePreviewBinding

    /**
     * Must run before any getter, because every getter reads the lateinit binding and throws
     * UninitializedPropertyAccessException until it is set. Calling setup again replaces the
     * binding with a fresh inflation.
     */
    override fun setup(parent: ViewGroup, type: ArticleViewType) {
        val inflater = LayoutInflater.from(parent.context)
        vbDefault = ArticlePreviewBinding.inflate(inflater, parent)
    }

    // new comments view nested inside the social bar
    override fun getNewCommentsView(): NewCommentsView?
        = vbDefault.socialBar.findViewById(2131362530)

    override fun getSocialBarView(): SocialBarView
        = vbDefault.socialBar

    override fun getPreviewImageView(): PreviewImageView =
        vbDefault.image

    override fun getName(): AppCompatTextView =
        vbDefault.name

    /**
     * Returns the binding's sponsored text view.
     */
    override fun getRootView(): AppCompatTextView
        = vbDefault.sponsored
}
