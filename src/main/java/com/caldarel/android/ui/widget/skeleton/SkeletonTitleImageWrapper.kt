/*
 * Inflates the title-image skeleton layout into the parent and keeps no binding, so all five slot
 * getters return null and callers get no views through this wrapper.
 */
package com.caldarel.android.ui.widget.skeleton

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.databinding.SkeletonViewArticleTitleImageVar5Binding
import com.caldarel.android.ui.widget.article.ArticleViewType

class SkeletonTitleImageWrapper : SkeletonArticlePreviewBindingWrapper {

    override fun inflate(parent: ViewGroup, type: ArticleViewType) {
        // The binding is discarded. Because attachToParent is true, the views are still added to
        // the parent and shown.
        SkeletonViewArticleTitleImageVar5Binding.inflate(LayoutInflater.from(parent.context), parent, true)
    }

    override val image get() = null
    override val title get() = null
    override val subtitle get() = null
    override val firstText get() = null
    override val secondText get() = null
}
