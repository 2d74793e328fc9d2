/*
 * Picks one concrete skeleton wrapper for each ArticleViewType and forwards every call to it.
 * inflate must run first: it creates the wrapper, stores it in impl, and lets it inflate its own
 * layout into the parent. The five view getters then read straight from that wrapper, so they
 * return null wherever the chosen wrapper exposes no views.
 */
package com.caldarel.android.ui.widget.skeleton

import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType

class SkeletonArticlePreviewBindingWrapperImpl : SkeletonArticlePreviewBindingWrapper {

    /**
     * This lateinit field is set only in inflate, so reading any getter before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var impl: SkeletonArticlePreviewBindingWrapper

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        // The when is exhaustive over ArticleViewType. For example, Wide yields
        // SkeletonWideWrapper, and image then returns that wrapper's social1 view.
        impl = when (type) {
            ArticleViewType.Default -> SkeletonDefaultWrapper()
            ArticleViewType.ImageTitle -> SkeletonImageTitleWrapper()
            ArticleViewType.ImageBarTitle -> SkeletonImageBarTitleWrapper()
            ArticleViewType.TitleImageBar -> SkeletonTitleImageBarWrapper()
            ArticleViewType.ImageTitleBar -> SkeletonImageTitleBarWrapper()
            ArticleViewType.TitleImage -> SkeletonTitleImageWrapper()
            ArticleViewType.Wide -> SkeletonWideWrapper()
        }
        impl.inflate(parent, type)
    }

    override val image get() = impl.image
    override val title get() = impl.title
    override val subtitle get() = impl.subtitle
    override val firstText get() = impl.firstText
    override val secondText get() = impl.secondText
}
