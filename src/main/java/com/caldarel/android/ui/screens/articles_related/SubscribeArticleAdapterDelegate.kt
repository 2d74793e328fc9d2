/*
 * Adapter delegate for the email subscribe row: it claims Subscribe items, inflates the subscribe
 * layout as an EmailSubscribeView inside an EmptyViewHolder, and hands each new view the current
 * place label.
 */
package com.caldarel.android.ui.screens.articles_related

import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.ui.common.EmptyViewHolder
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate
import com.caldarel.android.ui.screens.articles_related.models.SubscribeItem
import com.caldarel.android.ui.widget.cta.EmailSubscribeView

internal class SubscribeArticleAdapterDelegate(
    private var placeLabel: String? = null
) : BaseAdapterDelegate<EmailSubscribeView, SubscribeItem, EmptyViewHolder<SubscribeItem>>() {

    init {
        configure(1, false)
    }

    override fun isForViewType(item: ListItem) = item.type == ListType.Subscribe

    override fun layoutResId() = R.layout.item_email_subscribe

    override fun createViewHolder(view: EmailSubscribeView): EmptyViewHolder<SubscribeItem> {
        return EmptyViewHolder(view)
    }

    /**
     * The label is read here at setup time, so a later setPlaceLabel call reaches only views set
     * up after it; views set up earlier keep their old label.
     */
    override fun setupView(view: EmailSubscribeView): EmailSubscribeView {
        super.setupView(view.apply {
            setPlaceLabel(placeLabel)
        })
        return view
    }

    fun setPlaceLabel(placeLabel: String?) {
        this.placeLabel = placeLabel
    }
}
