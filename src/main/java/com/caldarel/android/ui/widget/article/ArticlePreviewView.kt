/*
 * Shows one article as a clickable card. The constructor reads the view type and the new-comments
 * flag from attributes, lets an ArticleViewTypeDelegate build the child views, and applies a card
 * drawable. setupArticle and setupListener must both run before the card or its social bar is
 * clicked, since they fill lateinit fields. setupArticle drives title highlighting, read dimming,
 * the social bar, the paid-placement view and the new-comments badge. Social bar taps are
 * forwarded to the listener.
 */
package com.caldarel.android.ui.widget.article

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.article.ArticleActionListener
import app.article.ArticleItemViews
import app.article.ArticleViewTypeDelegate
import app.article.SocialBarButtonListener
import app.theme.AppColors
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.additional.MatchSearch

class ArticlePreviewView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SocialBarButtonListener, View.OnClickListener {

    private var viewType = ArticleViewType.Default
    var showNewCommentsEnabled: Boolean = false
    var readStateEnable: Boolean = true
    private lateinit var article: Article
    private lateinit var listener: ArticleActionListener

    private val layout: ArticleItemViews = ArticleViewTypeDelegate()

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ArticlePreviewView, 0, 0)
            // Attribute index 1 is an ordinal into ArticleViewType and defaults to 0 when unset.
            viewType = ArticleViewType.values()[a.getInt(1, 0)]
            // The badge needs both the XML flag at index 0 and the remote config switch.
            showNewCommentsEnabled = a.getBoolean(0, false) &&
                    App.component.remoteConfigManager.isNewCommentsViewEnabled
            a.recycle()
        }
        layout.setup(this, viewType)
        layout.getSocialBarView()?.listener = this
        // showSocialBar lives in the companion object, so it is read from remote config once and
        // shared by all cards.
        layout.getSocialBarView()?.visibility = if (showSocialBar) View.VISIBLE else View.GONE

        // card background drawable resource ids (wide / default)
        val backgroundDrawableId =
            if (viewType == ArticleViewType.Wide) 2131231406
            else 2131231405
        // On API 23+ the drawable is set as the foreground, drawn over the children; older
        // versions use it as the background instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            foreground = ContextCompat.getDrawable(context, backgroundDrawableId)
        } else {
            setBackgroundResource(backgroundDrawableId)
        }

        setOnClickListener(this)
    }

    private fun resetNewComments() {
        article.apply {
            resetNewCommentsCount()
        }
        layout.getNewCommentsView()?.visibility = View.GONE
    }

    private fun setTitleWithSearch(title: String, match: MatchSearch?) {
        // match holds offsets into title. For example, start 0 and end 4 on "News today" highlight
        // "News".
        match?.let {
            val spannableTitle = SpannableString(title)
            spannableTitle.setSpan(
                BackgroundColorSpan(AppColors.highlightColor()),
                it.start, it.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            layout.getName().text = spannableTitle
        } ?: run {
            layout.getName().text = title
        }
    }

    private fun updateSharingBars() {
        layout.getSocialBarView()?.apply {
            // Shown only when the bar is enabled globally, the article is not a paid placement,
            // and sharingBars is either null or has header true.
            visibility = if (showSocialBar && !article.isPaidPlacement &&
                (article.sharingBars == null || article.sharingBars?.header == true)
            ) VISIBLE else GONE
        }
    }

    private fun updatePaidPlacement() {
        // Visible only for paid-placement articles, mirroring the paid check that hides the social
        // bar.
        layout.getRootView()?.apply {
            visibility = if (article.isPaidPlacement) VISIBLE else GONE
        }
    }

    private fun updateNewComments(newCommentsReadableCount: String?) {
        layout.getNewCommentsView()?.apply {
            if (showNewCommentsEnabled && newCommentsReadableCount != null) {
                visibility = View.VISIBLE
                showCountText(newCommentsReadableCount)
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setIsRead(isRead: Boolean) {
        // Read articles dim image and title to half opacity; setupArticle passes false when
        // readStateEnable is off, so they stay opaque.
        val alpha = if (isRead) .5f else 1f
        layout.getPreviewImageView().alpha = alpha
        layout.getName().alpha = alpha
    }

    override fun onButtonClick(buttonType: SocialBarButton, place: SocialBarViewPlace) {
        when (buttonType) {
            SocialBarButton.Like -> listener.onLikeClicked(article)
            SocialBarButton.Dislike -> listener.onDislikeClicked(article)
            SocialBarButton.Bookmark -> listener.onArticleBookmarked(article)
            SocialBarButton.Comments -> listener.onCommentsClicked(article)
            SocialBarButton.Share -> listener.onArticleShared(article)
            else -> {
            }
        }
        // The bar redraws only for Like, Dislike and Bookmark, and only after the listener has
        // handled the tap, so it shows the article's updated state.
        when (buttonType) {
            SocialBarButton.Like, SocialBarButton.Dislike, SocialBarButton.Bookmark -> {
                layout.getSocialBarView()?.refresh(article)
            }
            else -> {
            }
        }
    }

    override fun onDetachedFromWindow() {
        layout.getNewCommentsView()?.also {
            // A card detached while its badge is showing and its top is above the screen has its
            // new-comment count reset, so the badge is gone on the next bind.
            if (it.visibility == View.VISIBLE && isScrolledAboveScreen()
            ) {
                resetNewComments()
            }
        }

        super.onDetachedFromWindow()
    }

    fun setupArticle(article: Article) {
        this.article = article

        // preview is required; an article without one throws NullPointerException here.
        val preview = article.preview!!
        loadPreview(preview.url)
        setTitleWithSearch(article.title, article.match)

        layout.getSocialBarView()?.setupArticle(article)
        updateNewComments(article.newCommentsReadableCount)
        setIsRead(readStateEnable && article.isRead)
        updateSharingBars()
        updatePaidPlacement()
    }

    fun setupListener(listener: ArticleActionListener) {
        this.listener = listener
    }


    // true when the view's top edge is above the top of the screen
    private fun isScrolledAboveScreen(): Boolean {
        val intArray = IntArray(2)
        getLocationOnScreen(intArray)
        // Index 1 is the y coordinate. For example, y = -40 means the top edge sits 40 pixels
        // above the screen.
        return intArray[1] < 0
    }

    private fun loadPreview(url: String) {
        layout.getPreviewImageView().loadImage(url)
    }

    override fun onClick(v: View) {
        listener.onArticleOpened(article)
    }

    companion object {
        private val showSocialBar = App.component.remoteConfigManager.isPreviewActionBarShown
    }
}
