/*
 * Inflates the wide article skeleton layout into the parent and maps its five skeleton views onto
 * the preview slots, from social1 as image to social5 as secondText.
 */
package com.caldarel.android.ui.widget.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.databinding.SkeletonItemArticleWideBinding
import com.caldarel.android.ui.widget.article.ArticleViewType
import io.rmiri.skeleton.SkeletonView

class SkeletonWideWrapper : SkeletonArticlePreviewBindingWrapper {

    /**
     * This field is set only in inflate, so any getter read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vbWide: SkeletonItemArticleWideBinding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        // This uses the two-argument inflate overload, unlike the other wrappers, which pass
        // attachToParent as true.
        vbWide = SkeletonItemArticleWideBinding.inflate(LayoutInflater.from(parent.context), parent)
    }

    override val image: SkeletonView get() = vbWide.social1
    override val title: SkeletonView get() = vbWide.social2
    override val subtitle: SkeletonView get() = vbWide.social3
    override val firstText: SkeletonView get() = vbWide.social4
    override val secondText: SkeletonView get() = vbWide.social5
}
