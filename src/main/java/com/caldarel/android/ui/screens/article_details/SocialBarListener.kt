/*
 * Callbacks for a social bar's clicks, scrolling and visibility changes, each given the
 * SocialBarType of the bar involved.
 */
package com.caldarel.android.ui.screens.article_details

interface SocialBarListener {
	fun onLikeClicked(type: SocialBarType)
	fun onBookmarkClicked(type: SocialBarType)
	fun onShareClicked(type: SocialBarType)
	fun onCommentClicked(type: SocialBarType)
	fun onSocialBarScrolled(type: SocialBarType)

	fun onSocialBarShown(type: SocialBarType)
	fun onSocialBarHidden(type: SocialBarType)
}
