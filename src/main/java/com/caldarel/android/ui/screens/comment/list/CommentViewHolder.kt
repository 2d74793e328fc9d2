/*
 * Row holder for one comment, filled through data-binding variables. onBind sizes and loads the
 * optional image, sets the comment, listener, level flag and current user id, then hides the
 * highlight overlay. playHighlightAnimation shows that overlay and fades it out. The level flag is
 * mutable so the adapter can update it before each bind.
 */
package com.caldarel.android.ui.screens.comment.list

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.caldarel.android.ui.common.BaseViewHolder
import com.caldarel.android.App
import com.caldarel.android.BR
import com.caldarel.android.core.model.Comment
import app.binding.CommentBinding
import image.ImageOptionsProvider
import app.media.ImageLoader

class CommentViewHolder(
    val binding: CommentBinding,
    private val listener: CommentListener,
    onClickCommentCallback: ((Comment) -> Unit)?,
    private var levelsEnabled: Boolean
) : BaseViewHolder<Comment>(binding.root) {

    init {
        // The content click is wired only when a callback is given; it reports whichever model is
        // bound at the moment of the click.
        onClickCommentCallback?.let {
            binding.commentContent.setOnClickListener(fun(v: View) {
                onClickCommentCallback.invoke(getModel())
            })
        }
    }

    fun playHighlightAnimation() {
        binding.highlightView.visibility = View.VISIBLE
        // The overlay stays fully opaque for 1000 ms, fades over the next 1000 ms, and is set to
        // GONE when it ends, about 2 s after start.
        ObjectAnimator.ofFloat(binding.highlightView, "alpha", 1f, 0f).apply {
            duration = 1000
            startDelay = 1000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    binding.highlightView.visibility = View.GONE
                }
            })
        }.start()

    }

    override fun onBind(model: Comment) {
        // The ratio is set only when both sizes are positive; with a 0 by 0 image the view keeps
        // whatever ratio it already had.
        if (model.imageWidth > 0 && model.imageHeight > 0) {
            binding.image.setDimensionRatio(model.imageWidth, model.imageHeight)
        }

        model.image?.let {
            ImageLoader.loadCommentImage(binding.image, it, ImageOptionsProvider.commentImageOptions())
        }

        binding.setVariable(BR.comment, model)
        binding.setVariable(BR.listener, listener)
        // Inverted because the layout takes a disable flag, not an enable flag.
        binding.setVariable(BR.disableLevel, !levelsEnabled)
        binding.setVariable(BR.user, App.component.userStorage.userId)
        binding.executePendingBindings()
        // Hidden on every bind so a recycled row shows no stale highlight; the adapter calls
        // playHighlightAnimation after bind to show it.
        binding.highlightView.visibility = View.GONE
    }

    fun setLevelsEnabled(enabled: Boolean) {
        this.levelsEnabled = enabled
    }

}
