/*
 * Ordinals run Bookmarks 0, Comments 1, Likes 2, matching tab positions on the user's own profile.
 */
package com.caldarel.android.ui.screens.profile.user

/**
 * The profile's list tabs in the order they are shown; another user's profile has no Bookmarks
 * tab, so its tab indices start at Comments.
 */
enum class ProfileTabType {
    Bookmarks,
    Comments,
    Likes
}
