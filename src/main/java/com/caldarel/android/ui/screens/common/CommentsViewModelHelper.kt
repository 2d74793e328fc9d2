/*
 * Handles voting on comments and opening a comment author's profile. Likes and dislikes run inside
 * whenNetworkAvailable, record analytics, then send the vote when a token exists or open the auth
 * screen otherwise. Both dependencies are field-injected, so they must be set before any method is
 * called.
 */
package com.caldarel.android.ui.screens.common

import com.caldarel.android.MainActivityHolder
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import app.storage2.UserStorage
import com.caldarel.android.core.interceptor.CommentsInteractor
import com.caldarel.android.core.model.Comment
import com.caldarel.android.ui.common.ArticleViewPlace
import app.extensions.whenNetworkAvailable
import javax.inject.Inject

class CommentsViewModelHelper @Inject constructor() {

    @Inject
    lateinit var mCommentInteractor: CommentsInteractor

    @Inject
    lateinit var mUserStorage: UserStorage

    fun likeComment(comment: Comment) = whenNetworkAvailable {
        // Tracking comes before the token check, so votes from users without a token are tracked
        // too.
        trackCommentVote(comment, 1)
        if (mUserStorage.hasToken()) {
            mCommentInteractor.voteComment(comment, 1)
        } else {
            navigateToAuth()
        }
    }

    fun dislikeComment(comment: Comment) = whenNetworkAvailable {
        trackCommentVote(comment, -1)
        if (mUserStorage.hasToken()) {
            mCommentInteractor.voteComment(comment, -1)
        } else {
            navigateToAuth()
        }
    }

    private fun navigateToAuth() {
        MainActivityHolder.openAuthScreen()
    }

    fun openCommentAuthorProfile(comment: Comment) {
        // Throws if the comment has no user, because of the non-null assertion.
        Navigator.openProfileFromPlace(comment.user!!.id, mUserStorage.userId, ArticleViewPlace.COMMENTS)
    }

    private fun trackCommentVote(comment: Comment, vote: Int) {
        // Repeating the current vote resets it, so nothing is tracked then
        val actualVote = if (comment.userVote.get() == vote) 0 else vote
        when (actualVote) {
            1 -> Analytics.SocialInteraction.trackLike()
            -1 -> Analytics.SocialInteraction.trackDislike()
        }
    }
}
