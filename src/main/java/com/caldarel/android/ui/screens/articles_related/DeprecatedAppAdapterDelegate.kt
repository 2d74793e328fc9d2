package com.caldarel.android.ui.screens.articles_related

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.articles_related.adapters.AbsArticleAdapterDelegate
import com.caldarel.android.utils.ui.adapters.holders.EmptyArticleHolder

/**
 * Shows the "app deprecated" row. Its holder binds no item data.
 */
internal class DeprecatedAppAdapterDelegate : AbsArticleAdapterDelegate() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflate(R.layout.item_article_app_deprecated, parent)
        return DeprecatedAppHolder(view)
    }

    /**
     * Matches only the item at position whose type is AppDeprecated.
     */
    override fun isDeprecatedItem(items: List<ListItem>, position: Int) = items[position].type == ListType.AppDeprecated

    inner class DeprecatedAppHolder(itemView: View) : EmptyArticleHolder(itemView)
}
