/*
 * Sets the top spacing of each RecyclerView row from the article Block at the same position in the
 * provider. The provider's indices must therefore match the adapter's layout positions.
 */
package com.caldarel.android.ui.screens.article_details

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.ui.common.ArticleListProvider
import com.caldarel.android.ui.screens.article_details.models.Block

class ArticleOffsetDecoration(private val provider: ArticleListProvider) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // Views with no layout position, such as rows being removed, return with outRect left as
        // passed in.
        if (position == RecyclerView.NO_POSITION) return

        val block = provider.getListItem(position) as? Block ?: run {
            return super.getItemOffsets(outRect, view, parent, state)
        }

        // Only the top edge is set here. Blocks with skipOffset, and non-Block items above, get
        // the base class offsets instead.
        if (!block.skipOffset) {
            outRect.top = block.topOffset
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
