/*
 * A share panel that fades in and out over 200 ms. Opening inflates a fresh row of share buttons,
 * shows only those whose type is in shareTypes, and binds the row to this view so its clicks land
 * in the ArticleActionListener methods here. Each of those methods forwards to listener unless an
 * animation is running, then toggles the panel closed. The animating flag, set at animation start
 * and cleared at its end, blocks overlapping toggles. When a fade-out ends, reset removes the row,
 * so the next open inflates it again.
 */
package com.caldarel.android.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.IconRowBinding
import com.caldarel.android.ui.screens.article_details.ArticleActionListener

class SocialShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), Animator.AnimatorListener,
    View.OnClickListener,
    ArticleActionListener {

    var listener: ArticleActionListener? = null

    private var animating = false

    private val shareTypes = ShareTypeSets.reversedShareTypes()

    init {
        // The panel starts transparent and gone, so the first toggle always takes the fade-in
        // path.
        alpha = 0f
        visibility = View.GONE
    }

    private fun reset() {
        // Dropping the inflated row here is what lets fadeIn add a fresh one without stacking
        // duplicates.
        removeAllViews()
        setOnClickListener(null)
        visibility = View.GONE
    }

    private fun updateButtons(binding: IconRowBinding) {
        binding.linkShare.visibility =
            if (shareTypes.contains(ShareType.Copylink)) View.VISIBLE else View.GONE
        binding.telegramShare.visibility =
            if (shareTypes.contains(ShareType.Telegram)) View.VISIBLE else View.GONE
        binding.pinterestShare.visibility =
            if (shareTypes.contains(ShareType.Pinterest)) View.VISIBLE else View.GONE
        binding.twitterShare.visibility =
            if (shareTypes.contains(ShareType.Twitter)) View.VISIBLE else View.GONE
        binding.okShare.visibility =
            if (shareTypes.contains(ShareType.Odnoklassniki)) View.VISIBLE else View.GONE
        binding.vkShare.visibility =
            if (shareTypes.contains(ShareType.Vkontakte)) View.VISIBLE else View.GONE
        binding.whatsappShare.visibility =
            if (shareTypes.contains(ShareType.WhatsApp)) View.VISIBLE else View.GONE
        binding.facebookShare.visibility =
            if (shareTypes.contains(ShareType.Facebook)) View.VISIBLE else View.GONE
    }

    private fun fadeOut() {
        val animator =
            ObjectAnimator.ofFloat(this, "alpha", 0f).setDuration(200)
        animator.addListener(this)
        animator.start()
    }

    private fun fadeIn() {
        val inflater = LayoutInflater.from(context)
        val binding = IconRowBinding.inflate(inflater, this, true)
        updateButtons(binding)
        // Setting this view as the row's view model routes button clicks through the forwarding
        // methods below.
        binding.viewModel = this
        val animator =
            ObjectAnimator.ofFloat(this, "alpha", 1f).setDuration(200)
        animator.addListener(this)
        animator.start()
    }

    override fun onFacebookClick(view: View) {
        // A tap during a fade is neither forwarded nor able to toggle, because toggle checks the
        // same flag.
        if (!animating) listener?.onFacebookClick(view)
        toggle()
    }

    fun toggle() {
        if (!animating) {
            if (isFullyVisible) fadeOut() else fadeIn()
        }
    }

    override fun onTwitterClick(view: View) {
        if (!animating) listener?.onTwitterClick(view)
        toggle()
    }

    override fun onLinkClick(view: View) {
        if (!animating) listener?.onLinkClick(view)
        toggle()
    }

    override fun onCopyLinkClick(view: View) {
        if (!animating) listener?.onCopyLinkClick(view)
        toggle()
    }

    override fun onSaveClick(view: View) {
        if (!animating) listener?.onSaveClick(view)
        toggle()
    }

    override fun onCommentClick(view: View) {
        if (!animating) listener?.onCommentClick(view)
        toggle()
    }

    override fun onAnimationEnd(animation: Animator) {
        // Alpha 1 means a fade-in just finished, so a tap on the panel's own background now closes
        // it. Otherwise a fade-out finished, and the panel is cleared and hidden.
        if (isFullyVisible) {
            enableClick()
        } else {
            reset()
        }
        animating = false
    }

    override fun onAnimationStart(animation: Animator) {
        animating = true
        // Visibility is turned on before the fade-in frames are drawn. A fade-out leaves
        // visibility alone until it ends.
        if (!isFullyVisible) {
            visibility = View.VISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onClick(v: View) {
        if (!animating && isFullyVisible) {
            fadeOut()
        }
    }

    override fun onRateClick(view: View) {
        if (!animating) listener?.onRateClick(view)
        toggle()
    }

    override fun onPrintClick(view: View) {
        if (!animating) listener?.onPrintClick(view)
        toggle()
    }

    private fun enableClick() {
        setOnClickListener(this)
    }

    private val isFullyVisible: Boolean
        get() = alpha == 1f
}
