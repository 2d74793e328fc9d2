/*
 * Mirrors ArticlePreviewBindingWrapper for loading placeholders: the same view type picks the
 * skeleton layout, and callers read the shapes after inflate, checking each one for null.
 */
package com.caldarel.android.ui.widget.skeleton

import android.view.ViewGroup
import com.caldarel.android.ui.widget.article.ArticleViewType
import io.rmiri.skeleton.SkeletonView

/**
 * The placeholder shapes of one article preview skeleton. inflate adds the skeleton layout of the
 * given type to parent; layouts without the five shapes return null for them.
 */
interface SkeletonArticlePreviewBindingWrapper {
    fun inflate(parent: ViewGroup, type: ArticleViewType)

    val image: SkeletonView?
    val title: SkeletonView?
    val subtitle: SkeletonView?
    val firstText: SkeletonView?
    val secondText: SkeletonView?
}
