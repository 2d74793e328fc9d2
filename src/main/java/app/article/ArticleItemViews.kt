/*
 * Contract for article item layouts: setup builds the views into a parent for a given
 * ArticleViewType, and the getters then expose the name, the preview image and the optional root,
 * comments and social bar views.
 */
package app.article

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView
import com.caldarel.android.ui.widget.article.ArticleViewType
import com.caldarel.android.ui.widget.article.SocialBarView

interface ArticleItemViews {
    fun setup(parent: ViewGroup, type: ArticleViewType)

    fun getNewCommentsView(): NewCommentsView?
    fun getSocialBarView(): SocialBarView?
    fun getPreviewImageView(): PreviewImageView
    fun getRootView(): View?
    fun getName(): TextView
}
