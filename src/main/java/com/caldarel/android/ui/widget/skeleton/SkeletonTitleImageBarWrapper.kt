/*
 * Inflates the title-image-bar skeleton layout into the parent, attaching it at once, and maps its
 * five skeleton views onto the preview slots. The getters are usable only after inflate.
 */
package com.caldarel.android.ui.widget.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.databinding.SkeletonViewArticleTitleImageBarVar3Binding
import com.caldarel.android.ui.widget.article.ArticleViewType
import io.rmiri.skeleton.SkeletonView

class SkeletonTitleImageBarWrapper : SkeletonArticlePreviewBindingWrapper {

    /**
     * This field is assigned only in inflate, so reading a getter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vbTitleImageBar: SkeletonViewArticleTitleImageBarVar3Binding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbTitleImageBar = SkeletonViewArticleTitleImageBarVar3Binding
            .inflate(LayoutInflater.from(parent.context), parent, true)
    }

    /**
     * The slots map in order from social1, which is image, to social5, which is secondText.
     */
    override val image: SkeletonView get() = vbTitleImageBar.social1
    override val title: SkeletonView get() = vbTitleImageBar.social2
    override val subtitle: SkeletonView get() = vbTitleImageBar.social3
    override val firstText: SkeletonView get() = vbTitleImageBar.social4
    override val secondText: SkeletonView get() = vbTitleImageBar.social5
}
