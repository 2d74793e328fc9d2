/*
 * Supplies the views of the wide article preview from ViewArticleWideBinding: setup inflates it
 * into the parent, and each getter reads a view from it, with the comments counter found inside
 * the social bar.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.caldarel.android.R
import com.caldarel.android.databinding.ViewArticleWideBinding
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType
import com.caldarel.android.ui.widget.article.SocialBarView

/**
 * The wide preview: image, title and social bar, with no sponsored label, so getRootView returns
 * null. Call setup before any getter.
 */
class ArticleViewWide : ArticleItemViews {

    private lateinit var vbWide: ViewArticleWideBinding

    /**
     * type is not read, so every article type gets the same layout.
     */
    override fun setup(parent: ViewGroup, type: ArticleViewType) {
        vbWide = ViewArticleWideBinding.inflate(LayoutInflater.from(parent.context), parent)
    }

    /**
     * findViewById returns null when the social bar has no view with this id, hence the nullable
     * type.
     */
    override fun getNewCommentsView(): NewCommentsView? = vbWide.socialBar.findViewById(R.id.comments)

    override fun getSocialBarView(): SocialBarView = vbWide.socialBar

    override fun getPreviewImageView(): PreviewImageView = vbWide.image

    override fun getName(): AppCompatTextView = vbWide.name

    override fun getRootView(): Nothing? = null
}
