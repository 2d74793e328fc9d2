/*
 * Three plain values naming the main, featured and popular feeds.
 */
package com.caldarel.android.ui.common

/**
 * The feed a page was loaded for, as reported with feed page events.
 */
enum class FeedScreen {
    MAIN,
    FEATURED,
    POPULAR
}
