/*
 * Inflates the default article skeleton layout, attaches it to the given parent, and exposes five
 * of its skeleton views under the preview slot names. inflate has to run before any getter is
 * read.
 */
package com.caldarel.android.ui.widget.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.databinding.SkeletonItemArticleDefaultContentBinding
import com.caldarel.android.ui.widget.article.ArticleViewType
import io.rmiri.skeleton.SkeletonView

class SkeletonDefaultWrapper : SkeletonArticlePreviewBindingWrapper {

    /**
     * This field is assigned only by inflate, so a getter read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vbDefault: SkeletonItemArticleDefaultContentBinding

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        vbDefault = SkeletonItemArticleDefaultContentBinding.inflate(LayoutInflater.from(parent.context), parent, true)
    }

    /**
     * The slots map in order onto social1 through social5, so image is social1 and secondText is
     * social5.
     */
    override val image: SkeletonView get() = vbDefault.social1
    override val title: SkeletonView get() = vbDefault.social2
    override val subtitle: SkeletonView get() = vbDefault.social3
    override val firstText: SkeletonView get() = vbDefault.social4
    override val secondText: SkeletonView get() = vbDefault.social5
}
