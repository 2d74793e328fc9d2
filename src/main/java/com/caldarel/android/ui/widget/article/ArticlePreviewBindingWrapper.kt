/*
 * Lets preview code fill any layout the same way: inflate once with a view type, then read the
 * views through the getters. Image and name are non-null in every layout; comments, social bar,
 * sponsored label and its space may be null and must be checked.
 */
package com.caldarel.android.ui.widget.article

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.legacy.widget.Space
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView

/**
 * The views of one article preview layout. inflate adds the layout of the given type to parent;
 * the getters are valid after it. Layouts without a social bar or sponsored label return null.
 */
interface ArticlePreviewBindingWrapper {
    fun inflate(parent: ViewGroup, type: ArticleViewType)

    fun getImage(): PreviewImageView

    fun getName(): AppCompatTextView

    fun getComments(): NewCommentsView?

    fun getSocialBar(): SocialBarView?

    fun getSponsored(): AppCompatTextView?

    fun getSponsoredSpace(): Space?
}
