/*
 * Shows a dark-theme entry for items of type DarkTheme. Its holder refreshes the feed view,
 * attaches the click listener and calls bindListener.onClick() on every bind, so that callback
 * fires each time the row is bound or rebound.
 */
package ui.listdelegates

import app.core.ListItem
import app.injection.BaseViewHolder
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.articles_related.models.DarkThemeItem
import com.caldarel.android.ui.widget.cta.DarkThemeFeedView

/**
 * The layout root must be a DarkThemeFeedView, or the holder cannot be created.
 */
class DarkThemeDelegate(
    private val clickListener: DarkThemeFeedView.DarkThemeListener,
    private val bindListener: DarkThemeFeedView.ActionCallback
) : BaseAdapterDelegate<DarkThemeFeedView, DarkThemeItem, DarkThemeDelegate.DarkThemeViewHolder>() {

    override fun layoutResId() = R.layout.view_feed_dark_theme

    override fun createViewHolder(view: DarkThemeFeedView) = DarkThemeViewHolder(view)

    override fun isForItem(item: ListItem) = item.type == ListType.DarkTheme

    /**
     * Inner, so the holder can reach the delegate's two listeners.
     */
    inner class DarkThemeViewHolder(private val feedView: DarkThemeFeedView) :
        BaseViewHolder<DarkThemeItem>(feedView) {

        override fun onBind(model: DarkThemeItem) {
            // Refreshing first lets each bind show current state before the listener is set again
            // on a possibly recycled view.
            feedView.refresh()
            feedView.setDarkThemeListener(clickListener)
            bindListener.onClick()
        }
    }
}
