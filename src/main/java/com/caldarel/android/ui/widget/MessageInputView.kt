/*
 * A comment composer that combines a text field, an image attachment preview and attach, remove
 * and send buttons, and reports results through MessageListener. MessageMode records whether the
 * view is empty, creating, editing or replying, and that mode decides which content counts as
 * sendable and whether a draft is kept. In collapsible mode, KeyboardVisibleEvent from EventBus
 * drives refreshText. When the keyboard hides, the full text moves into draftText and the field
 * shows a one-line summary, and it is restored when the keyboard shows again. On detach the view
 * offers a draft to the listener, then clears itself and unregisters from the bus.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import app.binding.EditFieldBinding
import app.core.managers.RemoteConfigManager
import app.extensions.setMaxLength
import app.extensions.showKeyboard
import app.extensions.showToast
import com.bumptech.glide.Glide
import app.ui.events.KeyboardVisibleEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.model.Comment
import com.caldarel.android.core.model.TempMessage
import com.caldarel.android.utils.AndroidUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File
import java.net.URI
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Empty is set by clear, Create by setupForComment, Edit by startEdit and Reply by startReply.
     * Only Create and Empty yield a draft on detach, and only Edit lets a visible preview count as
     * content in canSend.
     */
    enum class MessageMode {
        Empty, Create, Edit, Reply
    }

    interface MessageListener {
        fun onDraftMessage(tempMessage: TempMessage?)
        fun onAttachRequested(view: View)
        fun onSendComment(text: String, file: File?, imageAttached: Boolean)
    }

    /**
     * Used for both directions. On show, the preview becomes visible as the scale-in starts and
     * the remove button appears only after it ends. On hide, the preview becomes GONE once the
     * scale-out finishes.
     */
    class ScaleAnimationListener(private val hide: Boolean, private val view: MessageInputView) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
            if (!hide) {
                view.binding.imagePreview.setVisibility(View.VISIBLE)
            }
        }

        override fun onAnimationEnd(animation: Animation) {
            if (hide) {
                view.binding.imagePreview.setVisibility(View.GONE)
            } else {
                view.binding.removeImageButton.setVisibility(View.VISIBLE)
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    @Inject
    lateinit var mRemoteConfigManager: RemoteConfigManager

    private var isCollapsible = false
    private var isCollapsed = false
    private val maxLines: Int
    private var listener: MessageListener? = null

    private var mode = MessageMode.Empty
    /**
     * Holds the full trimmed text while the field shows only the summary, so commentText reads it
     * instead of the field.
     */
    private var draftText: String? = null
    private var imageFile: File? = null
    private var imageUrl: String? = null
    /**
     * Set by showImage and setupForComment and cleared by resetAttachment. It can be true while
     * imageFile is null when the image came from a URL.
     */
    private var imageAttached = false
    private val binding: EditFieldBinding

    init {
        App.appComponent.inject(this)
        binding = EditFieldBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.MessageInputView, 0, 0)
            isCollapsible = attributes.getBoolean(0, false)
            attributes.recycle()
        }

        // Because a collapsible view starts collapsed, init ends with refreshText to move any text
        // into draftText and show the summary.
        isCollapsed = isCollapsible

        binding.attachButton.setOnClickListener { view -> onAttachClick(view) }
        binding.removeImageButton.setOnClickListener { view -> onRemoveImageClick(view) }
        binding.sendButton.setOnClickListener { view -> onSendClick(view) }

        maxLines = resources.getInteger(R.integer.comment_input_max_lines)
        binding.message.maxLines = maxLines
        binding.message.setMaxLength(mRemoteConfigManager.commentMaxLength)
        minHeight = resources.getDimensionPixelSize(R.dimen.size_56)
        setBackgroundResource(R.color.color_background)

        if (isCollapsible) {
            refreshText()
        }
    }

    /**
     * Scales the preview around its centre, from 1 to 0 to hide or from 0 to 1 to show, over 200
     * ms with deceleration.
     */
    private fun animateScale(hide: Boolean) {
        val animation: Animation
        animation = if (hide) {
            ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        } else {
            ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }

        animation.setAnimationListener(ScaleAnimationListener(hide, this))

        animation.setDuration(200)
        animation.setInterpolator(DecelerateInterpolator())
        binding.imagePreview.startAnimation(animation)
    }

    private fun setPanelVisible(visible: Boolean) {
        if (visible) {
            binding.imagePreview.setVisibility(VISIBLE)
            binding.removeImageButton.setVisibility(VISIBLE)
        } else {
            binding.imagePreview.setVisibility(GONE)
            binding.removeImageButton.setVisibility(GONE)
        }
    }

    /**
     * The remove button hides at once. The preview either scales out, becoming GONE at the end
     * through the listener, or is hidden immediately.
     */
    private fun resetAttachment(animate: Boolean = true) {
        binding.removeImageButton.setVisibility(GONE)
        if (animate) {
            animateScale(true)
        } else {
            binding.imagePreview.setVisibility(GONE)
        }
        imageFile = null
        imageAttached = false
    }

    // First line of the text, with " ..." when more lines or an image follow
    private fun summarize(text: String): String {
        val lines = text.split("\n")
        val start = lines[0]
        // An empty text with an image attached gives " ...".
        return if (lines.size > 1 || imageAttached) "$start ..." else start
    }

    private val validationError: String?
        get() = if (canSend()) null else context.getString(R.string.msg_invalid_comment)

    /**
     * While collapsed, the field holds only the summary, so the saved draft is the real text.
     */
    private val commentText: String
        get() = if (isCollapsible && isCollapsed) {
            draftText ?: ""
        } else {
            binding.message.editableText.trim().toString()
        }

    /**
     * Built only when canSend passes and the mode is Create or Empty. The image is stored as the
     * file URI string, so an image loaded only from a URL gives null there.
     */
    private val draftMessageForArticle: TempMessage?
        get() = if (canSend()) {
            when (mode) {
                MessageMode.Create, MessageMode.Empty -> TempMessage(
                    0,
                    commentText,
                    if (imageFile != null) imageFile!!.toURI()?.toString() else null
                )
                else -> null
            }
        } else {
            null
        }

    fun setIsSending(sending: Boolean) {
        binding.setLoading(sending)
    }

    /**
     * Collapsing reads the field before overwriting it with the summary, limits it to one
     * ellipsized line, moves the cursor to the start, drops focus and hides the image panel.
     * Expanding restores the line limit and the draft with the cursor at the end, then reloads any
     * attached image from the saved file or URL.
     */
    private fun refreshText() {
        if (isCollapsed) {
            draftText = binding.message.editableText.trim().toString()
            binding.message.setText(summarize(draftText ?: ""))
            binding.message.maxLines = 1
            binding.message.ellipsize = TextUtils.TruncateAt.END
            binding.message.setSelection(0)
            binding.message.clearFocus()
            setPanelVisible(false)
        } else {
            binding.message.maxLines = maxLines
            binding.message.setText(draftText)
            binding.message.setSelection(binding.message.text!!.length)
            if (imageAttached) {
                setPanelVisible(true)
                showImage(imageFile, imageUrl)
            }
        }
    }

    /**
     * Text or an attached image always suffices. In Edit mode, with checkImage true, a visible
     * preview also counts, for example during the 200 ms scale-out after the image is removed.
     */
    private fun canSend(checkImage: Boolean = true): Boolean {
        val hasText = commentText.length > 0
        if (hasText || imageAttached) return true
        return if (mode == MessageMode.Edit && checkImage) binding.imagePreview.visibility == VISIBLE else false
    }

    private fun submit() {
        val error = validationError
        if (error == null) {
            // For a URL-only image the listener receives a null file with imageAttached true.
            listener?.onSendComment(commentText, imageFile, imageAttached)
        } else {
            context.showToast(error)
        }
    }

    private fun showKeyboard() {
        binding.message.showKeyboard()
    }

    fun focusInput() {
        binding.message.requestFocus()
        binding.message.setSelection(binding.message.length())
        // The keyboard is requested 50 ms after focus is taken, in a posted callback.
        postDelayed({ showKeyboard() }, 50)
    }

    /**
     * Attachment state is recorded before loading, so canSend and summarize see the image at once.
     * A non-null file takes precedence over the URL. The preview stays INVISIBLE, keeping its
     * space, until the resource is ready and the scale-in runs.
     */
    fun showImage(file: File? = null, url: String? = null) {
        imageAttached = true
        imageFile = file
        imageUrl = url
        binding.imagePreview.setVisibility(INVISIBLE)
        val request = if (file != null) Glide.with(this).load(file) else Glide.with(this).load(url)
        request.transform(
            CenterCrop(),
            RoundedCorners(
                resources
                    .getDimensionPixelSize(R.dimen.radius_form_line)
            )
        )
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // No animation starts here, so after a failed load the preview stays invisible
                    // and Glide carries on with its default failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    animateScale(false)
                    // Returning false lets Glide put the drawable into the preview while the
                    // scale-in plays.
                    return false
                }
            }).into(binding.imagePreview)
    }

    /**
     * A null comment means there is no saved draft, so only the input is focused. The image string
     * must be an absolute file URI for File(URI) to accept it. In collapsible mode the image is
     * only recorded, and refreshText either folds it into the summary or shows it.
     */
    fun setupForComment(comment: Comment?) {
        if (comment == null) {
            focusInput()
        }
        mode = MessageMode.Create
        binding.message.setText(comment?.text)
        if (isCollapsible) {
            comment?.image?.let { image ->
                imageAttached = true
                imageFile = File(URI.create(image))
            }
            refreshText()
        } else if (comment?.image != null) {
            showImage(File(URI.create(comment.image!!)), null)
        }
    }

    /**
     * The edited comment's image is loaded by URL, which leaves imageFile null.
     */
    fun startEdit(editComment: Comment) {
        focusInput()
        mode = MessageMode.Edit
        binding.message.setText(editComment.text)
        binding.message.setSelection(binding.message.text!!.length)
        if (!editComment.image.isNullOrBlank()) {
            showImage(null, editComment.image)
        }
    }

    fun startReply() {
        focusInput()
        mode = MessageMode.Reply
    }

    /**
     * The attachment is dropped without animation, the mode returns to Empty, the loading state is
     * switched off and the keyboard is hidden.
     */
    fun clear() {
        this.imageFile = null
        draftText = null
        binding.message.editableText.clear()
        resetAttachment(false)
        mode = MessageMode.Empty
        binding.setLoading(false)
        AndroidUtils.hideKeyboard(binding.message)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The draft must be read before clear wipes the text and attachment. The listener gets
        // null when nothing is sendable or when editing or replying.
        listener?.onDraftMessage(draftMessageForArticle)
        clear()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reacts only when the collapsed state disagrees with the keyboard. For example, isCollapsed
     * true with the keyboard shown sets isCollapsed to false, and refreshText expands the view.
     * Events are ignored while the view is not visible or not collapsible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onKeyboardVisibleChanged(event: KeyboardVisibleEvent) {
        if (visibility == VISIBLE && isCollapsible && isCollapsed == event.visible) {
            isCollapsed = !event.visible
            refreshText()
        }
    }

    private fun onAttachClick(view: View) {
        listener?.onAttachRequested(view)
    }

    private fun onRemoveImageClick(view: View) {
        resetAttachment(true)
    }

    private fun onSendClick(view: View) {
        submit()
    }

    /**
     * While the listener is null, attach, send and draft callbacks do nothing.
     */
    fun setListener(listener: MessageListener?) {
        this.listener = listener
    }

}
