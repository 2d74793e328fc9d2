/*
 * Two plain values, one for each content the screen can show.
 */
package com.caldarel.android.ui.screens.explore.list

/**
 * What the explore screen shows: the rubric grid or the search results.
 */
enum class ExploreState {
    Explore,
    Search
}
