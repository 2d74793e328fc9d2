/*
 * Backs the image-title-bar article item with an ArticlePreviewBinding2. setup inflates the
 * binding with the given parent, and the getters then return its image, name, sponsored label,
 * social bar and the comment counter. The counter is searched for only within the social bar's own
 * subtree and comes back null if that bar does not contain it.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ArticlePreviewBinding2
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType
import com.caldarel.android.ui.widget.article.SocialBarView

class ArticleViewImageTitleBar : ArticleItemViews {

    private lateinit var vbImageTitleBar : ArticlePreviewBinding2

    /**
     * Must be called first; every getter reads the lateinit binding and throws until this has run.
     */
    override fun setup(parent: ViewGroup, type: ArticleViewType) {
        val inflater = LayoutInflater.from(parent.context)
        vbImageTitleBar = ArticlePreviewBinding2.inflate(inflater, parent)
    }

    // new comments view nested inside the social bar
    override fun getNewCommentsView(): NewCommentsView?
            = vbImageTitleBar.socialBar.findViewById(2131362530)

    override fun getSocialBarView(): SocialBarView
            = vbImageTitleBar.socialBar

    override fun getPreviewImageView(): PreviewImageView =
        vbImageTitleBar.image

    override fun getName(): AppCompatTextView =
        vbImageTitleBar.name

    override fun getRootView(): AppCompatTextView
            = vbImageTitleBar.sponsored
}
