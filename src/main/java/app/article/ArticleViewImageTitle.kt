/*
 * Backs an article item made only of image, title and sponsored label, using PreviewBinding2.
 * setup inflates the binding, and the getters then read views from it. This layout has no social
 * bar.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.binding.PreviewBinding2
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType

class ArticleViewImageTitle : ArticleItemViews {

    private lateinit var vbImageTitle : PreviewBinding2

    override fun setup(parent: ViewGroup, type: ArticleViewType) {
        val inflater = LayoutInflater.from(parent.context)
        vbImageTitle = PreviewBinding2.inflate(inflater, parent)
    }

    override fun getPreviewImageView(): PreviewImageView =
        vbImageTitle.image

    override fun getName(): AppCompatTextView =
        vbImageTitle.name

    /**
     * Both social getters are typed Nothing?, so callers of this item always get null and must
     * handle the missing bar.
     */
    override fun getNewCommentsView(): Nothing? = null

    override fun getSocialBarView(): Nothing? = null

    override fun getRootView(): AppCompatTextView
            = vbImageTitle.sponsored
}
