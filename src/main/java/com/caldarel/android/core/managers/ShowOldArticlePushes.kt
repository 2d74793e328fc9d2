/*
 * Two values: Show lets such a push through, and Ignore drops it.
 */
package com.caldarel.android.core.managers

/**
 * Whether a push about an article the user has already opened is still shown (remote config
 * `push_article_show_state`).
 */
enum class ShowOldArticlePushes {
    Show,
    Ignore
}
