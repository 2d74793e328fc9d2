/*
 * Inflates the default article preview layout into a parent and hands out its views through the
 * ArticlePreviewBindingWrapper getters. This layout supplies every view, so none of the getters
 * return null by design. Call inflate first: every getter reads the lateinit binding and throws
 * UninitializedPropertyAccessException until it is set.
 */
package com.caldarel.android.ui.widget.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.legacy.widget.Space
import com.caldarel.android.R
import com.caldarel.android.databinding.ViewArticleDefaultBinding
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView

class DefaultWrapper : ArticlePreviewBindingWrapper {

    /**
     * Only inflate sets this. Calling inflate again replaces it, so the getters then return views
     * from the newest layout.
     */
    private lateinit var vbDefault: ViewArticleDefaultBinding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbDefault = ViewArticleDefaultBinding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun getImage(): PreviewImageView = vbDefault.image

    override fun getName(): AppCompatTextView = vbDefault.name

    /**
     * Finds the comments view by id inside the social bar instead of through the binding. It
     * returns null if the bar holds no view with that id.
     */
    override fun getComments(): NewCommentsView? =
        vbDefault.socialBar.findViewById(R.id.comments)

    override fun getSocialBar(): SocialBarView = vbDefault.socialBar

    override fun getSponsored(): AppCompatTextView = vbDefault.sponsored

    override fun getSponsoredSpace(): Space = vbDefault.sponsoredSpace
}
