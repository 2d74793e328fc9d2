/*
 * Three placements, with ordinal 0 for the preview and 1 and 2 for the top and bottom of the
 * article page.
 */
package com.caldarel.android.ui.widget.article

/**
 * Where a social bar sits: on a preview, or at the top or bottom of an article page.
 */
enum class SocialBarViewPlace {
    ArticlePreview,
    ArticleDetailsTop,
    ArticleDetailsBottom
}
