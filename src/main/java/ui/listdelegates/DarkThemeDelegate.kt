package ui.listdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.articles_related.models.DarkThemeItem
import com.caldarel.android.ui.widget.cta.DarkThemeFeedView
import delegates.ViewDelegate
import holders.ModelViewHolder

/**
 * The layout root must be a DarkThemeFeedView, or the cast in onCreateViewHolder throws when the holder is created.
 */
class DarkThemeDelegate(
    private val clickListener: DarkThemeFeedView.DarkThemeListener,
    private val bindListener: DarkThemeFeedView.ActionCallback
) : ViewDelegate() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflate(R.layout.view_feed_dark_theme, parent)
        return DarkThemeViewHolder(itemView as DarkThemeFeedView)
    }

    override fun isForViewType(items: List<ListItem>, position: Int) = items[position].type == ListType.DarkTheme

    inner class DarkThemeViewHolder(private val feedView: DarkThemeFeedView) :
        ModelViewHolder<DarkThemeItem, ListItem>(feedView) {

        /**
         * This runs on every bind. The view is refreshed and the listener set again each time, and
         * bindListener.onClick fires once per bind, not per tap.
         */
        override fun bindModel(model: DarkThemeItem) {
            feedView.refresh()
            feedView.setDarkThemeListener(clickListener)
            bindListener.onClick()
        }
    }
}
