/*
 * Inflates one article preview layout into a parent and exposes its image, name, social bar,
 * comments, sponsored label and sponsored space, all from its binding. inflate must run before any
 * getter, because the lateinit binding throws when read unset.
 */
package com.caldarel.android.ui.widget.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.legacy.widget.Space
import com.caldarel.android.R
import com.caldarel.android.databinding.ViewArticleImageBarTitleVar2Binding
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView

class ImageBarTitleWrapper : ArticlePreviewBindingWrapper {

    /**
     * Only inflate assigns this; a later inflate call replaces the views the getters return.
     */
    private lateinit var vbImageBarTitle: ViewArticleImageBarTitleVar2Binding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbImageBarTitle = ViewArticleImageBarTitleVar2Binding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun getImage(): PreviewImageView = vbImageBarTitle.image

    override fun getName(): AppCompatTextView = vbImageBarTitle.name

    /**
     * Finds the comments view by id inside the social bar, giving null if the bar has none.
     */
    override fun getComments(): NewCommentsView? =
        vbImageBarTitle.socialBar.findViewById(R.id.comments)

    override fun getSocialBar(): SocialBarView = vbImageBarTitle.socialBar

    override fun getSponsored(): AppCompatTextView = vbImageBarTitle.sponsored

    override fun getSponsoredSpace(): Space = vbImageBarTitle.sponsoredSpace
}
