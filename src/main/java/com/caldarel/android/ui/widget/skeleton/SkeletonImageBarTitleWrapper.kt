/*
 * Inflates the same layout binding that SkeletonDefaultWrapper uses, attaches it to the parent,
 * and exposes its five skeleton views as the preview slots. The type argument is not read.
 */
package com.caldarel.android.ui.widget.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.databinding.SkeletonItemArticleDefaultContentBinding
import com.caldarel.android.ui.widget.article.ArticleViewType
import io.rmiri.skeleton.SkeletonView

class SkeletonImageBarTitleWrapper : SkeletonArticlePreviewBindingWrapper {

    /**
     * This field is lateinit and assigned only in inflate, so every getter relies on inflate
     * having run first.
     */
    private lateinit var vbImageBarTitle: SkeletonItemArticleDefaultContentBinding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbImageBarTitle = SkeletonItemArticleDefaultContentBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    }

    /**
     * The slots follow view order: image, title, subtitle, firstText and secondText read social1
     * to social5.
     */
    override val image: SkeletonView get() = vbImageBarTitle.social1
    override val title: SkeletonView get() = vbImageBarTitle.social2
    override val subtitle: SkeletonView get() = vbImageBarTitle.social3
    override val firstText: SkeletonView get() = vbImageBarTitle.social4
    override val secondText: SkeletonView get() = vbImageBarTitle.social5
}
