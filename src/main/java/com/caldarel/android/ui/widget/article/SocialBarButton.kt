/*
 * Five constants, with ordinals from 0 for Like through 4 for Share.
 */
package com.caldarel.android.ui.widget.article

/**
 * The buttons of a social bar.
 */
enum class SocialBarButton {
    Like,
    Dislike,
    Bookmark,
    Comments,
    Share
}
