/*
 * Two plain values telling the top bar from the footer one.
 */
package com.caldarel.android.ui.screens.article_details

/**
 * Which social bar of the article page an action came from: the one at the top or the one below
 * the text.
 */
enum class SocialBarType {
    TopHeader,
    Footer
}
