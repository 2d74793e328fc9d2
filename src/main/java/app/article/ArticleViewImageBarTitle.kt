/*
 * Backs the image-bar-title article item with a PreviewItemBinding2. setup inflates the binding
 * with the given parent, and the getters then return its image, name, sponsored label, social bar
 * and the comment counter. The counter is found by id only within the social bar's subtree, so the
 * lookup yields null if that bar holds no such view.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.binding.PreviewItemBinding2
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType
import com.caldarel.android.ui.widget.article.SocialBarView

class ArticleViewImageBarTitle : ArticleItemViews {

    private lateinit var vbImageBarTitle : PreviewItemBinding2

    /**
     * Call this before any getter; the binding is lateinit, so reading it earlier throws.
     */
    override fun setup(parent: ViewGroup, type: ArticleViewType) {
        val inflater = LayoutInflater.from(parent.context)
        vbImageBarTitle = PreviewItemBinding2.inflate(inflater, parent)
    }

    // new comments view nested inside the social bar
    override fun getNewCommentsView(): NewCommentsView?
            = vbImageBarTitle.socialBar.findViewById(2131362530)

    override fun getSocialBarView(): SocialBarView
            = vbImageBarTitle.socialBar

    override fun getPreviewImageView(): PreviewImageView =
        vbImageBarTitle.image

    override fun getName(): AppCompatTextView =
        vbImageBarTitle.name

    override fun getRootView(): AppCompatTextView
            = vbImageBarTitle.sponsored
}
