/*
 * Shows like, dislike, bookmark, comments and optional share counters for an article, and reports
 * taps to a SocialBarButtonListener along with barPlace. The constructor injects dependencies,
 * reads the bar type attribute and binds the counter views through SocialCounterBarDelegate.
 * setupArticle or refresh then fills in the counts and activated states. Taps pass through a
 * Throttler before being mapped to a SocialBarButton.
 */
package com.caldarel.android.ui.widget.article

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.article.SocialBarButtonListener
import app.article.SocialCounterBar
import app.article.SocialCounterBarDelegate
import app.media.Throttler
import app.storage2.UserStorage
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.widget.social.SocialCounterView
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SocialBarView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var bookmarkInteractor: EventBus

    private val clickThrottle = Throttler(600L)
    private val counterViews: SocialCounterBar = SocialCounterBarDelegate()

    private var barType = BarType.Preview
    var barPlace: SocialBarViewPlace = SocialBarViewPlace.ArticlePreview
    var listener: SocialBarButtonListener? = null

    init {
        App.appComponent().inject(this)

        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SocialBarView, 0, 0)
            try {
                // Index 0 is an ordinal into BarType: 0 is Preview, 1 is ArticleHeader and 2 is
                // ArticleFooter. The finally block recycles the array even if the lookup throws.
                barType = BarType.values()[array.getInt(0, 0)]
            } finally {
                array.recycle()
            }
        }

        counterViews.bind(this, barType)

        isClickable = true
    }

    private fun bindCounter(
        button: SocialCounterView, count: Int, activated: Boolean,
        buttonVisible: Boolean, clickable: Boolean
    ) {

        button.setCount(count)
        button.isActivated = activated
        // A non-clickable counter gets no listener and is disabled, so its taps do not reach
        // onClick.
        button.setOnClickListener(if (clickable) this else null)
        button.isEnabled = clickable
        button.visibility = if (buttonVisible) View.VISIBLE else View.GONE
    }

    override fun onClick(view: View) {
        clickThrottle.runThrottled {
            if (view is SocialCounterView) {
                // The view is compared against each counter from the delegate in turn; a
                // SocialCounterView that matches none of them throws.
                listener?.onButtonClick(
                    when (view) {
                        counterViews.like -> SocialBarButton.Like
                        counterViews.dislikes -> SocialBarButton.Dislike
                        counterViews.bookmark -> SocialBarButton.Bookmark
                        counterViews.comments -> SocialBarButton.Comments
                        counterViews.share -> SocialBarButton.Share
                        else -> throw RuntimeException("Not impl")
                    },
                    barPlace
                )
            }
        }
    }

    fun setupArticle(article: Article) {
        val counter = counterViews
        counter.apply {
            bindCounter(
                like, article.likes,
                article.userVote == 1,
                true,
                true
            )
            bindCounter(
                dislikes, article.dislikes,
                article.userVote == -1,
                true,
                true
            )
            bindCounter(
                bookmark, article.favoritesCount,
                article.favorite == 1,
                true,
                true
            )
            // Comments are hidden when commentsEnabled is false and are not shown as activated.
            bindCounter(
                comments, article.commentsCount,
                false,
                article.commentsEnabled,
                true
            )
            // share is nullable; when present, it shows a count of 0 and is never activated.
            share?.also {
                bindCounter(
                    it, 0,
                    false,
                    true,
                    true
                )
            }
        }
    }

    // Rebinds every counter from the article, as ArticlePreviewView does after a vote or a
    // bookmark tap.
    fun refresh(article: Article) {
        setupArticle(article)
    }

    enum class BarType { Preview, ArticleHeader, ArticleFooter }
}
