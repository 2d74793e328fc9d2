/*
 * Supplies the preview views of one article layout from PreviewItemBinding: setup inflates the
 * binding into the parent, and each getter then reads the preview image, title or subtitle view
 * from it.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.binding.PreviewItemBinding
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType

/**
 * Title above the image, with no social bar: the comments and social bar getters return null.
 * Call setup before any getter.
 */
class ArticleViewTitleImage : ArticleItemViews {

    /**
     * Reading it before setup throws UninitializedPropertyAccessException, which is why every
     * getter depends on setup having run.
     */
    private lateinit var vbTitleImage: PreviewItemBinding

    /**
     * type is not read, so every article type gets the same layout.
     */
    override fun setup(parent: ViewGroup, type: ArticleViewType) {
        vbTitleImage = PreviewItemBinding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun getPreviewImageView(): PreviewImageView = vbTitleImage.preview

    override fun getName(): AppCompatTextView = vbTitleImage.titleText

    override fun getNewCommentsView(): Nothing? = null

    override fun getSocialBarView(): Nothing? = null

    /**
     * Returns the sponsored label.
     */
    override fun getRootView(): AppCompatTextView = vbTitleImage.subtitleText
}
