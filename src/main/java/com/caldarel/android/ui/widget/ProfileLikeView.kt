/*
 * A like button for a user profile that shows the like count and toggles the current user's vote
 * when tapped. bind must run first, because it supplies the user that clicks, analytics and the
 * count text all read. bind and the click handler both go through applyLikeState and setCount.
 * Those two keep the activated state, the liked flag, the user's vote field and its profile-like
 * statistic in step.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.TextImageBinding
import app.storage2.UserStorage
import com.caldarel.android.App
import com.caldarel.android.MainActivityHolder
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.UserAccountInteractor
import com.caldarel.android.core.model.User
import javax.inject.Inject

class ProfileLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    @Inject lateinit var profileInteractor: UserAccountInteractor

    @Inject lateinit var userStorage: UserStorage

    private val binding: TextImageBinding

    private lateinit var user: User

    private var likeCount: Int = 0

    private var liked: Boolean = false

    init {
        // Injection runs before anything else, so the interactor and storage fields are set before
        // any click can reach them.
        App.appComponent().inject(this)

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.view_profile_like, this, true
        )

        setOnClickListener(::onLikeClick)

        background = ContextCompat.getDrawable(context, R.drawable.button_square_background)
        val padding = resources.getDimensionPixelSize(R.dimen.keyline_0)
        setPadding(padding, 0, padding, 0)
    }

    private fun onLikeClick(v: View) {
        val newLike = !liked
        // Analytics is recorded before the token check, so a tap by a signed-out user is still
        // tracked even though it only opens the auth screen.
        if (newLike) Analytics.SocialInteraction.trackLikeProfile(user)
        else Analytics.SocialInteraction.trackDislikeProfile(user)
        if (userStorage.hasToken()) {
            val voteResult = profileInteractor.voteForProfile(user.id, newLike)
            // The state and count only change when the vote call reports success. For example, 5
            // likes and not liked becomes liked with 6, and a second successful tap goes back to
            // 5.
            if (voteResult) {
                applyLikeState(newLike)
                setCount(if (newLike) likeCount + 1 else likeCount - 1)
            }
        } else {
            MainActivityHolder.openAuthScreen()
        }
    }

    private fun applyLikeState(newState: Boolean) {
        isActivated = newState
        liked = newState
        // Writes the state back into the shared User object, so anything else holding that user
        // sees the new vote.
        user.userVote = if (liked) 1 else 0
    }

    val view: TextImageBinding get() = binding

    fun bind(user: User, likesCount: Int, isLiked: Boolean) {
        this.user = user

        liked = isLiked

        applyLikeState(isLiked)

        setCount(likesCount)
    }

    private fun setCount(likeCount: Int) {
        this.likeCount = likeCount
        // A count of zero shows the plain like label instead of a plural count.
        binding.titleView.text = when (likeCount) {
            0 -> resources.getString(R.string.like)
            else -> resources.getQuantityString(
                R.plurals.likes, likeCount, likeCount
            ) ?: resources.getString(R.string.like)
        }

        // The count is mirrored into the user's statistic only when that statistic exists.
        user.statistic?.let {
            it.profileLikes = likeCount
        }
    }
}
