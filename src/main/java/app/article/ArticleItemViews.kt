package app.article

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType
import com.caldarel.android.ui.widget.article.SocialBarView

/**
 * View accessors are valid only after setup has run for a parent and type.
 */
interface ArticleItemViews {
    fun setup(parent: ViewGroup, type: ArticleViewType)

    val newCommentsView: NewCommentsView
    val socialBarView: SocialBarView
    val previewImageView: PreviewImageView
    val rootView: View
    val name: TextView
}
