/*
 * Supplies RateUs list rows as RateUsView instances. Each view is wired to a click callback handed
 * in by the owner, and rows are bound to their RateUsItem through a plain holder.
 */
package app.article.items

import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.rate_us.models.RateUsItem
import com.caldarel.android.ui.widget.cta.RateUsView
import app.core.ListItem
import ui.listdelegates.BaseAdapterDelegate
import app.injection.SimpleViewHolder

class RateUsDelegate(private val onRateClickCallback: () -> Unit)
    : BaseAdapterDelegate<RateUsView, RateUsItem, SimpleViewHolder<RateUsItem>>() {

    override fun configureView(view: RateUsView): RateUsView {
        // Every configured view gets the same callback instance, so all rate rows trigger the same
        // action.
        view.onRateClickCallback = onRateClickCallback
        return super.configureView(view)
    }

    override fun layoutResId() = R.layout.item_rate_us

    override fun isForItem(item: ListItem) = item.type == ListType.RateUs

    override fun createViewHolder(view: RateUsView) = SimpleViewHolder<RateUsItem>(view)
}
