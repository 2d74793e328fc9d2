/*
 * Inflates an article preview layout into a parent and exposes its image, name, social bar,
 * comments and sponsored label. It reports that there is no sponsored space. Any getter called
 * before inflate throws, because it reads the lateinit binding.
 */
package com.caldarel.android.ui.widget.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.caldarel.android.R
import com.caldarel.android.databinding.ViewArticleImageTitleBarVar4Binding
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView

class ImageTitleBarWrapper : ArticlePreviewBindingWrapper {

    private lateinit var vbImageTitleBar: ViewArticleImageTitleBarVar4Binding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbImageTitleBar = ViewArticleImageTitleBarVar4Binding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun getImage(): PreviewImageView = vbImageTitleBar.image

    override fun getName(): AppCompatTextView = vbImageTitleBar.name

    /**
     * Finds the comments view by id inside the social bar, giving null when it is absent.
     */
    override fun getComments(): NewCommentsView? =
        vbImageTitleBar.socialBar.findViewById(R.id.comments)

    override fun getSocialBar(): SocialBarView = vbImageTitleBar.socialBar

    override fun getSponsored(): AppCompatTextView = vbImageTitleBar.sponsored

    /**
     * This layout has no sponsored space. The Nothing? return type lets this override return only
     * null.
     */
    override fun getSponsoredSpace(): Nothing? = null
}
