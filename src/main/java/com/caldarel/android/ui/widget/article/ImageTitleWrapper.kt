/*
 * Inflates a preview layout that has only an image, a name and a sponsored label. The comments,
 * social bar and sponsored space getters always return null, so callers must skip those views.
 * Call inflate before the three non-null getters.
 */
package com.caldarel.android.ui.widget.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.caldarel.android.databinding.ViewArticleImageTitleVar1Binding
import com.caldarel.android.ui.widget.PreviewImageView

class ImageTitleWrapper : ArticlePreviewBindingWrapper {

    private lateinit var vbImageTitle: ViewArticleImageTitleVar1Binding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbImageTitle = ViewArticleImageTitleVar1Binding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun getImage(): PreviewImageView = vbImageTitle.image

    override fun getName(): AppCompatTextView = vbImageTitle.name

    /**
     * This layout has no social bar, so there are no comments to find either.
     */
    override fun getComments(): Nothing? = null

    override fun getSocialBar(): Nothing? = null

    override fun getSponsored(): AppCompatTextView = vbImageTitle.sponsored

    override fun getSponsoredSpace(): Nothing? = null
}
