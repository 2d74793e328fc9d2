/*
 * Two plain values, one for each visibility of the bar.
 */
package com.caldarel.android.ui.screens.article_details.recommendations

/**
 * Whether the horizontal recommendations bar is shown or hidden.
 */
enum class VisibleState {
    Show,
    Hide
}
