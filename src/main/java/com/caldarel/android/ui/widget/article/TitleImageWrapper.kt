/*
 * Inflates a preview layout holding only an image, a name and a sponsored label. The comments,
 * social bar and sponsored space getters always return null for this layout. inflate must run
 * before the other getters, which read the lateinit binding.
 */
package com.caldarel.android.ui.widget.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.caldarel.android.databinding.ViewArticleTitleImageVar5Binding
import com.caldarel.android.ui.widget.PreviewImageView

class TitleImageWrapper : ArticlePreviewBindingWrapper {

    private lateinit var vbTitleImage: ViewArticleTitleImageVar5Binding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbTitleImage = ViewArticleTitleImageVar5Binding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun getImage(): PreviewImageView = vbTitleImage.image

    override fun getName(): AppCompatTextView = vbTitleImage.name

    /**
     * With no social bar in this layout there is nothing to search for comments, so this returns
     * null.
     */
    override fun getComments(): Nothing? = null

    override fun getSocialBar(): Nothing? = null

    override fun getSponsored(): AppCompatTextView = vbTitleImage.sponsored

    override fun getSponsoredSpace(): Nothing? = null
}
