/*
 * Adapter delegate for the rate-us call-to-action row: it claims RateUs items, inflates the
 * rate-us layout as a RateUsView and wraps it in an EmptyViewHolder, so binding sets no data.
 */
package com.caldarel.android.ui.screens.articles_related

import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.ui.common.EmptyViewHolder
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate
import com.caldarel.android.ui.screens.rate_us.models.RateUsItem
import com.caldarel.android.ui.widget.cta.RateUsView

internal class RateUsArticleAdapterDelegate(
    private val onRateClickCallback: () -> Unit
) : BaseAdapterDelegate<RateUsView, RateUsItem, EmptyViewHolder<RateUsItem>>() {

    init {
        configure(1, false)
    }

    override fun isForViewType(item: ListItem) = item.type == ListType.RateUs

    override fun layoutResId() = R.layout.item_rate_us_cta

    override fun createViewHolder(view: RateUsView): EmptyViewHolder<RateUsItem> {
        return EmptyViewHolder(view)
    }

    /**
     * The rate click callback is attached to each created view before the base setup runs, and the
     * same view is returned.
     */
    override fun setupView(view: RateUsView): RateUsView {
        super.setupView(view.apply {
            setOnRateClickCallback(onRateClickCallback)
        })

        return view
    }
}
