/*
 * Inflates a preview layout with an image, a name and a social bar, and exposes comments found
 * inside that bar. Both sponsored getters always return null, so this layout never shows a
 * sponsored label. Getters that use the binding throw until inflate has run.
 */
package com.caldarel.android.ui.widget.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.caldarel.android.R
import com.caldarel.android.databinding.ViewArticleWideBinding
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView

class WideWrapper : ArticlePreviewBindingWrapper {

    private lateinit var vbWide: ViewArticleWideBinding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbWide = ViewArticleWideBinding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun getImage(): PreviewImageView = vbWide.image

    override fun getName(): AppCompatTextView = vbWide.name

    /**
     * Finds the comments view by id inside the social bar, giving null if the bar lacks it.
     */
    override fun getComments(): NewCommentsView? =
        vbWide.socialBar.findViewById(R.id.comments)

    override fun getSocialBar(): SocialBarView = vbWide.socialBar

    /**
     * This layout has no sponsored label, so this getter always returns null.
     */
    override fun getSponsored(): Nothing? = null

    override fun getSponsoredSpace(): Nothing? = null
}
