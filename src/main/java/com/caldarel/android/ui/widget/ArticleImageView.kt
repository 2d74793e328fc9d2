/*
 * Shows an article image block with a row of share buttons and sends each button tap to a share
 * action. The constructor inflates the layout, wires each button to an ArticleActionListener
 * method, and shows only the buttons whose ShareType is in the set from ShareTypeSets. setBlock
 * must be called before any button is tapped, because every handler reads the lateinit block.
 * Every handler except copy-link runs its work through the shared throttler and then
 * AndroidUtils.runWithAuth.
 */
package com.caldarel.android.ui.widget

import app.extensions.showCopyrightAuthors
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.screens.article_details.ArticleActionListener
import com.caldarel.android.ui.screens.article_details.PinchZoomTouchHandler
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.utils.AndroidUtils
import app.binding.TextItemBinding
import app.binding.ThumbnailGridBinding
import app.media.ImageLoader
import app.media.SocialSharer
import app.media.Throttler
import app.media.UiHelpers
import app.media.ViewUtils

class ArticleImageView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ArticleActionListener {
    /**
     * Read once when the view is built; updateShareButtons is called only from init, so button
     * visibility stays fixed for the view's lifetime.
     */
    private val shareTypes = ShareTypeSets.alternateShareTypes()
    /**
     * One instance is shared by all seven throttled handlers, so they all go through the same
     * Throttler rather than one per button.
     */
    private val clickThrottle = Throttler(1500)

    private val binding = ThumbnailGridBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Reading this before setBlock throws UninitializedPropertyAccessException, which any early
     * button tap would hit.
     */
    private lateinit var block: Block

    private val copyrightBinding = TextItemBinding.bind(binding.root)

    init {
        binding.linkShare.setOnClickListener(this::onCopyLinkClick)

        // The handler names do not follow the button names: vkShare goes to onLinkClick,
        // pinterestShare to onSaveClick, okShare to onCommentClick, whatsappShare to onPrintClick
        // and telegramShare to onRateClick. Check this table when changing either side.
        binding.vkShare.setOnClickListener(this::onLinkClick)
        binding.pinterestShare.setOnClickListener(this::onSaveClick)
        binding.facebookShare.setOnClickListener(this::onFacebookClick)
        binding.twitterShare.setOnClickListener(this::onTwitterClick)
        binding.okShare.setOnClickListener(this::onCommentClick)
        binding.whatsappShare.setOnClickListener(this::onPrintClick)
        binding.telegramShare.setOnClickListener(this::onRateClick)

        PinchZoomTouchHandler.setPassThrough(binding.image, true)
        // Safe to call here because property initializers run before init in declaration order, so
        // shareTypes and binding already exist.
        updateShareButtons()
    }

    /**
     * Setting isVisible to false makes a view GONE, so hidden buttons also take no space in the
     * row.
     */
    private fun updateShareButtons() {
        binding.linkShare.isVisible = shareTypes.contains(ShareType.Copylink)
        binding.telegramShare.isVisible = shareTypes.contains(ShareType.Telegram)
        binding.pinterestShare.isVisible = shareTypes.contains(ShareType.Pinterest)
        binding.twitterShare.isVisible = shareTypes.contains(ShareType.Twitter)
        binding.okShare.isVisible = shareTypes.contains(ShareType.Odnoklassniki)
        binding.vkShare.isVisible = shareTypes.contains(ShareType.Vkontakte)
        binding.whatsappShare.isVisible = shareTypes.contains(ShareType.WhatsApp)
        binding.facebookShare.isVisible = shareTypes.contains(ShareType.Facebook)
    }

    fun setBlock(blockImage: Block) {
        // The block is stored before the visibility check, so the handlers still see it even when
        // the view is hidden.
        block = blockImage

        if (!block.isVisible) {
            ViewUtils.setVisible(this, false)
            return
        }

        // A block without size passes a ratio of 0f to ImageLoader.
        val ratio = block.size?.aspectRatio ?: 0f
        // A GIF (the extension check ignores case) or a block without a preview loads the full
        // data, so "x.GIF" keeps its animation. "x.jpg" with a preview loads preview.url. If both
        // data and preview are null, data!! throws.
        if (block.data?.endsWith(".gif", true) == true || block.preview == null) {
            ImageLoader.load(binding.image, block.data!!, ratio, crossFade = true)
        } else {
            ImageLoader.load(binding.image, block.preview!!.url, ratio, crossFade = true)
        }

        // blockImage and block are the same object here.
        copyrightBinding.copyright.showCopyrightAuthors(blockImage.copyright, block)
    }

    /**
     * Copy-link is neither throttled nor gated by runWithAuth. It shows the message, records
     * analytics, then copies defaultLink.
     */
    override fun onCopyLinkClick(view: View) {
        UiHelpers.postMessage(context.getString(2131951759))
        Analytics.SocialInteraction.trackShareImage(Analytics.SocialInteraction.Social.Copylink, block)
        AndroidUtils.copyToClipboard(block.defaultLink, false)
    }

    /**
     * Unlike most handlers, the VK and Pinterest paths record no analytics event.
     */
    override fun onLinkClick(view: View) {
        clickThrottle.runThrottled {
            AndroidUtils.runWithAuth(context) {
                SocialSharer.shareImageBlockToVk(block)
            }
        }
    }

    override fun onTwitterClick(view: View) {
        clickThrottle.runThrottled {
            AndroidUtils.runWithAuth(context) {
                Analytics.SocialInteraction.trackShareImage(Analytics.SocialInteraction.Social.Twitter, block)
                // Throws if articleTitle is null. The analytics event has already been recorded by
                // then.
                SocialSharer.shareLinkToTwitter(block.articleTitle!!, block.twitterLink, context)
            }
        }
    }

    override fun onFacebookClick(view: View) {
        clickThrottle.runThrottled {
            AndroidUtils.runWithAuth(context) {
                Analytics.SocialInteraction.trackShareImage(Analytics.SocialInteraction.Social.Facebook, block)
                // The view's context must be an Activity, or this cast throws ClassCastException.
                SocialSharer.shareToFacebook(block.fbLink, context as Activity)
            }
        }
    }

    override fun onCommentClick(view: View) {
        clickThrottle.runThrottled {
            AndroidUtils.runWithAuth(context) {
                Analytics.SocialInteraction.trackShareImage(Analytics.SocialInteraction.Social.Odnoklassniki, block)
                SocialSharer.shareLinkToOk(block.okLink, context)
            }
        }
    }

    override fun onSaveClick(view: View) {
        clickThrottle.runThrottled {
            AndroidUtils.runWithAuth(context) {
                SocialSharer.shareImageBlockToPinterest(block)
            }
        }
    }

    override fun onRateClick(view: View) {
        clickThrottle.runThrottled {
            AndroidUtils.runWithAuth(context) {
                Analytics.SocialInteraction.trackShareImage(Analytics.SocialInteraction.Social.Telegram, block)
                // Analytics are recorded before the install check, so a tap is counted even when
                // Telegram is missing and the error is shown instead.
                when (SocialSharer.isTelegramInstalled(context)) {
                    true -> SocialSharer.shareLinkToTelegram(block.telegramLink, context)
                    false -> UiHelpers.showTelegramError(context)
                }
            }
        }
    }

    override fun onPrintClick(view: View) {
        clickThrottle.runThrottled {
            AndroidUtils.runWithAuth(context) {
                Analytics.SocialInteraction.trackShareImage(Analytics.SocialInteraction.Social.WhatsApp, block)
                // A missing WhatsApp shows the generic error, not an app-specific one as for
                // Telegram.
                when (SocialSharer.isWhatsAppInstalled(context)) {
                    true -> SocialSharer.shareLinkToWhatsApp(block.articleTitle!!, block.whatsappLink, context)
                    false -> UiHelpers.showGenericError(context)
                }
            }
        }
    }
}
