package app.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.managers.FontManager
import com.caldarel.android.core.model.Copyright
import com.caldarel.android.ui.screens.article_details.models.Block
import com.caldarel.android.utils.AndroidUtils
import com.caldarel.android.utils.DeepLinkHelper
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import links.LinkClickableSpan
import links.LinkTouchMovementMethod

/**
 * The outline is rebuilt from the measured size whenever it is requested, so it follows resizes;
 * clipToOutline is what makes the outline clip drawing, and a radius of 0 clips to a plain
 * rectangle.
 */
fun View.clipToRoundedOutline(radiusPixels: Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            val rect = Rect(0, 0, view!!.measuredWidth, view.measuredHeight)
            outline!!.setRoundRect(rect, radiusPixels)
        }
    }
}

/**
 * Применяет к вью аттрибуты указанные в XML
 * - цвет заливки
 * - радиус скругления
 * и возвращает радиус скругления
 */
fun View.applyStyleAttributes(attrs: AttributeSet?): Float {
    // With null attrs the radius is 0f and the background is untouched; index 0 is the fill color,
    // applied only if set, and index 1 is the radius in pixels.
    val radius = attrs?.let {
        context.theme.obtainStyledAttributes(it, R.styleable.RoundedView, 0, 0).run {
            try {
                if (hasValue(0)) {
                    setBackgroundColor(getColor(0, 0))
                }
                getDimensionPixelSize(1, 0).toFloat()
            } finally {
                // Recycling in finally returns the TypedArray even if a getter throws.
                recycle()
            }
        }
    } ?: 0f

    // Clipping is installed even for a 0 radius.
    return radius.also {
        clipToRoundedOutline(it)
    }
}

/**
 * Добавляет к [EditText] макс. лимит количества символов [maxLength]
 */
fun EditText.setMaxLength(maxLength: Int) {
    // Existing filters are kept, so calling this twice leaves two LengthFilters and the smaller
    // limit wins.
    val tempList = mutableListOf<InputFilter>()
    tempList.addAll(filters)
    tempList.add(InputFilter.LengthFilter(maxLength))
    filters = tempList.toTypedArray()
}

/**
 * Делает кликабельными в [TextView] подстроки из [links]
 * с обработчиками нажатия ([View.OnClickListener])
 */
fun TextView.setClickableLinks(
    links: List<Pair<String, View.OnClickListener>>,
    linkIndex: Int
) {
    // Переводим строку в `SpannableString`
    val spannableString = SpannableString(text)
    for ((text, linkHandler) in links) {
        val clickableSpan = object : LinkClickableSpan(linkIndex) {
            override fun onClick(widget: View) = linkHandler.onClick(widget)
        }

        // Only the first occurrence becomes clickable, and the link text must occur in the current
        // text for the span range to be valid.
        val startIndexOfLink = this.text.toString().indexOf(text)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Spans only receive clicks when a movement method is set.
    movementMethod = LinkTouchMovementMethod()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.resetLinkView() {
    // Clears only the underline bit and keeps the other paint flags.
    paintFlags = paintFlags.and(Paint.UNDERLINE_TEXT_FLAG.inv())
    typeface = FontManager.getTypeface(FontManager.FontType.CustomNormal)
    text = ""
    setTextColor(ContextCompat.getColor(context, 2131100070))
    setOnClickListener(null)
}

/**
 * Both the pressed and the enabled rows map to the same color, so pressing does not change the
 * color.
 */
private fun TextView.applyLinkColors() {
    val states = arrayOf(
        intArrayOf(android.R.attr.state_pressed),
        intArrayOf(android.R.attr.state_enabled)
    )

    val colors = intArrayOf(
        ContextCompat.getColor(context, 2131100070),
        ContextCompat.getColor(context, 2131100070)
    )

    setTextColor(ColorStateList(states, colors))
}

/**
 * Отображение списка авторов со ссылками
 */
fun TextView.showCopyrightAuthors(copyright: Copyright?, block: Block) {
    val items = copyright?.authors?.items
    if (items == null) {
        text = null
        visibility = View.GONE
    } else {
        val builder = SpannableStringBuilder()
        for (author in items.filterNotNull()) {
            // Adds ", " before every author except the first, e.g. "A, B".
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }

            val start = builder.length
            val url = author.url
            builder.append(author.title)
            builder.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        if (url.startsWith("http") && Patterns.WEB_URL.matcher(url).matches()) {
                            if (DeepLinkHelper.handleLink(null, url)) {
                                val authority = Uri.parse(url).authority
                                Analytics.InnerLinks.trackInnerLink(authority ?: "", url)
                            } else {
                                Navigator.openLink(url, false)
                            }
                        } else {
                            Analytics.ContentInteraction.trackCopyrightClick(url, block.id)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Author links are drawn without underline in a fixed color.
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(context, 2131100070)
                    }
                },
                start,
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // The builder stays empty when every author entry was null.
        if (builder.isNotEmpty()) {
            builder.insert(0, "© ")
            text = builder
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight avoids a tint flash when a span is tapped.
            highlightColor = Color.TRANSPARENT
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }
}

fun TextView.setFullTextLink(text: String, url: String) {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
    typeface = FontManager.getTypeface(FontManager.FontType.CustomBold)
    this.text = text

    applyLinkColors()
    setOnClickListener {
        AndroidUtils.openLink(context, url)
    }
}

fun View.setScrollFlags(flags: Int) {
    // Applies only when the view sits in an AppBarLayout; reassigning layoutParams requests a
    // layout so the flags take effect.
    val params = layoutParams as? AppBarLayout.LayoutParams
    if (params != null) {
        params.scrollFlags = flags
        layoutParams = params
    }
}

fun View.loadDrawable(resId: Int): Drawable? {
    return ContextCompat.getDrawable(context, resId)
}

/**
 * The receiver is unused; each call makes a new Handler, and a 0 delay still runs after the
 * current main-thread message.
 */
fun Any.runOnMainDelayed(action: () -> Unit, delayMs: Long = 0) {
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(action, delayMs)
}

/**
 * Each attach creates a fresh MainScope and calls callback with it, so callback may run many
 * times; each detach cancels that scope.
 */
fun View.bindCoroutineScope(callback: (CoroutineScope) -> Unit) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {

        private var scope: CoroutineScope? = null

        init {
            // Covers a view that is already attached when bound, since no attach event will
            // follow.
            if (ViewCompat.isAttachedToWindow(this@bindCoroutineScope)) {
                createScope()
            }
        }

        private fun createScope() {
            scope = MainScope()
            callback.invoke(scope!!)
        }

        private fun cancelScope() {
            try {
                scope?.cancel()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } finally {
                // Clearing in finally makes the next attach start from a null scope even if cancel
                // threw.
                scope = null
            }
        }

        override fun onViewAttachedToWindow(view: View) {
            createScope()
        }

        override fun onViewDetachedFromWindow(view: View) {
            cancelScope()
        }
    })
}
