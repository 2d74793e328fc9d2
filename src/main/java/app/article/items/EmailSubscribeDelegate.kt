/*
 * Supplies Subscribe list rows as EmailSubscribeView instances. Each new view is stamped with the
 * delegate's current place label before the base configuration runs, and rows are bound through a
 * plain holder.
 */
package app.article.items

import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.articles_related.models.SubscribeItem
import com.caldarel.android.ui.widget.cta.EmailSubscribeView
import app.core.ListItem
import ui.listdelegates.BaseAdapterDelegate
import app.injection.SimpleViewHolder

class EmailSubscribeDelegate(private var place: String? = null)
    : BaseAdapterDelegate<EmailSubscribeView, SubscribeItem, SimpleViewHolder<SubscribeItem>>() {

    override fun configureView(view: EmailSubscribeView): EmailSubscribeView {
        view.placeLabel = place
        return super.configureView(view)
    }

    override fun layoutResId() = R.layout.item_subscribe

    override fun isForItem(item: ListItem) = item.type == ListType.Subscribe

    override fun createViewHolder(view: EmailSubscribeView) = SimpleViewHolder<SubscribeItem>(view)

    /**
     * A new label affects only views configured after this call; views already configured keep the
     * label they were given.
     */
    fun setPlaceLabel(label: String?) {
        this.place = label
    }
}
