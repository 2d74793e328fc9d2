/*
 * Inflates an article preview layout into a parent and exposes its image, name, social bar,
 * comments and sponsored label. The sponsored space getter always returns null. Getters read a
 * lateinit binding, so inflate must come first or they throw.
 */
package com.caldarel.android.ui.widget.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.caldarel.android.R
import com.caldarel.android.databinding.ViewArticleTitleImageBarVar3Binding
import com.caldarel.android.ui.widget.NewCommentsView
import com.caldarel.android.ui.widget.PreviewImageView

class TitleImageBarWrapper : ArticlePreviewBindingWrapper {

    private lateinit var vbTitleImageBar: ViewArticleTitleImageBarVar3Binding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbTitleImageBar = ViewArticleTitleImageBarVar3Binding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override fun getImage(): PreviewImageView = vbTitleImageBar.image

    override fun getName(): AppCompatTextView = vbTitleImageBar.name

    /**
     * Finds the comments view by id inside the social bar, giving null if none matches.
     */
    override fun getComments(): NewCommentsView? =
        vbTitleImageBar.socialBar.findViewById(R.id.comments)

    override fun getSocialBar(): SocialBarView = vbTitleImageBar.socialBar

    override fun getSponsored(): AppCompatTextView = vbTitleImageBar.sponsored

    /**
     * This layout has no sponsored space. Nothing? limits the override to returning null.
     */
    override fun getSponsoredSpace(): Nothing? = null
}
