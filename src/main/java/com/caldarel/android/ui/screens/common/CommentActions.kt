/*
 * Handles vote and profile actions on a comment. When network is available, a vote first records
 * an analytics event. It then sends the vote through the comments interactor if a token is stored,
 * or opens the auth screen otherwise. Dependencies are field-injected, so instances must come from
 * injection before use.
 */
package com.caldarel.android.ui.screens.common

import com.caldarel.android.MainActivityHolder
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.CommentsInteractor
import com.caldarel.android.core.model.Comment
import com.caldarel.android.ui.common.ArticleViewPlace
import app.extensions.whenNetworkAvailable
import app.storage2.UserStorage
import javax.inject.Inject

class CommentActions @Inject constructor() {
    @Inject lateinit var mCommentInteractor: CommentsInteractor
    @Inject lateinit var mUserStorage: UserStorage

    fun downvoteComment(comment: Comment) {
        whenNetworkAvailable {
            applyVote(comment, -1)
            when {
                mUserStorage.hasToken() -> mCommentInteractor.voteComment(comment, -1)
                else -> showLoginRequired()
            }
        }
    }

    fun upvoteComment(comment: Comment) {
        whenNetworkAvailable {
            applyVote(comment, 1)
            when {
                mUserStorage.hasToken() -> mCommentInteractor.voteComment(comment, 1)
                else -> showLoginRequired()
            }
        }
    }

    fun openUserProfile(comment: Comment) {
        // Gives the navigator both the comment author's id and the signed-in user's id, with
        // COMMENTS as the origin place.
        Navigator.openProfileFromPlace(comment.user!!.id, mUserStorage.userId, ArticleViewPlace.COMMENTS)
    }

    /**
     * For a comment whose userVote is 1, an upvote gives 0 and tracks nothing, while a downvote
     * gives -1 and tracks a dislike.
     */
    private fun applyVote(comment: Comment, vote: Int) {
        // Repeating the current vote counts as neutral and is not tracked
        val value = if (comment.userVote.get() == vote) 0 else vote

        when (value){
            1 -> Analytics.SocialInteraction.trackLikeComment()
            -1 -> Analytics.SocialInteraction.trackDislikeComment()
        }
    }

    private fun showLoginRequired() {
        MainActivityHolder.openAuthScreen()
    }
}
