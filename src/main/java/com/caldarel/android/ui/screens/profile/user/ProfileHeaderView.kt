/*
 * Draws the profile header: the user's name, avatar, four counters and a likes widget. bind stores
 * whether this is the viewer's own profile, picks the matching label strings, then fills in the
 * name, avatar and statistics. Any counter whose formatted text is exactly "0" is colored with the
 * orange1 color.
 */
package com.caldarel.android.ui.screens.profile.user

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.caldarel.android.R
import com.caldarel.android.core.model.User
import com.caldarel.android.databinding.ProfileHeaderBinding
import app.media.CountFormatter
import app.media.ImageLoader

class ProfileHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Passing this as the parent attaches the inflated layout directly to the view.
     */
    private val viewRoot: ProfileHeaderBinding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this)

    private var isOwnProfile: Boolean = false

    private val zeroText = "0"
    private val highlightSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange1))

    /**
     * For example, "0" gets the span on its one character, while "12" or "0.5K" stay plain.
     */
    private fun createHighlightedText(text: String): SpannableString {
        val spannable = SpannableString(text)

        if (text.contentEquals(zeroText)) {
            spannable.setSpan(highlightSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }

    /**
     * Own profiles use the first-person string set; any other profile uses the user_ variants.
     */
    private fun updateLabels() {
        if (isOwnProfile) {
            viewRoot.readArticlesLabel.text = resources.getString(R.string.read_articles)
            viewRoot.commentRepliesLabel.text = resources.getString(R.string.comment_replies)
            viewRoot.positiveLabel.text = resources.getString(R.string.positive_text)
            viewRoot.negativeLabel.text = resources.getString(R.string.negative_text)
        } else {
            viewRoot.readArticlesLabel.text = resources.getString(R.string.user_read_articles)
            viewRoot.commentRepliesLabel.text = resources.getString(R.string.user_comment_replies)
            viewRoot.positiveLabel.text = resources.getString(R.string.user_positive_text)
            viewRoot.negativeLabel.text = resources.getString(R.string.user_negative_text)
        }
    }

    /**
     * Must run before stats show, since labels and values are set only here. The name is always
     * made visible.
     */
    fun bind(user: User, isOwn: Boolean) {
        this.isOwnProfile = isOwn

        updateLabels()

        viewRoot.nameView.text = user.name
        viewRoot.nameView.visibility = VISIBLE

        loadAvatar(user.avatar)
        setupStats(user)
    }

    private fun loadAvatar(avatar: String?) {
        ImageLoader.loadAvatar(viewRoot.avatar, avatar, viewRoot.root.resources.getDimensionPixelSize(R.dimen.profile_avatar_size))
    }

    /**
     * When statistic is null, the counters and likes keep their previous or layout text. The likes
     * widget is marked as voted only when userVote equals 1.
     */
    private fun setupStats(user: User) {
        user.statistic?.let {
            viewRoot.readArticlesValue.text = createHighlightedText(CountFormatter.formatCount(it.readArticles))
            viewRoot.commentRepliesValue.text = createHighlightedText(CountFormatter.formatCount(it.commentReplies))
            viewRoot.positiveValue.text = createHighlightedText(CountFormatter.formatCount(it.positiveComments))
            viewRoot.negativeValue.text = createHighlightedText(CountFormatter.formatCount(it.negativeComments))
            viewRoot.likesView.bind(user, it.profileLikes, user.userVote == 1)
        }
    }
}
