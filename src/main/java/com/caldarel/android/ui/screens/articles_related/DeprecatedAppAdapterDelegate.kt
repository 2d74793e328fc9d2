/*
 * Delegate for deprecated-app rows: it matches a position whose item has type AppDeprecated and
 * inflates the deprecated-app layout into a DeprecatedAppHolder, which adds nothing to its base
 * holder.
 */
package com.caldarel.android.ui.screens.articles_related

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.ui.common.ListType
import delegates.DeprecatedBaseDelegate
import holders.DeprecatedBaseViewHolder

internal class DeprecatedAppAdapterDelegate : DeprecatedBaseDelegate() {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflate(R.layout.item_article_app_deprecated, parent)
        return DeprecatedAppHolder(view)
    }

    override fun matches(items: List<ListItem>, position: Int) = items[position].type == ListType.AppDeprecated

    inner class DeprecatedAppHolder(itemView: View) : DeprecatedBaseViewHolder(itemView)
}
