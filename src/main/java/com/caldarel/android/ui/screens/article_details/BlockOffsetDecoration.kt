/*
 * Sets each Block row's top offset to its topOffset unless skipOffset is set. Other items, and
 * blocks with skipOffset, get the default offsets.
 */
package com.caldarel.android.ui.screens.article_details

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.ui.screens.article_details.models.Block
import app.injection.ItemFactory

internal class BlockOffsetDecoration(private val provider: ItemFactory) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val itemPosition = parent.getChildAdapterPosition(view)

		// Views with no adapter position are skipped, so getItem is never asked for -1.
		if (itemPosition == RecyclerView.NO_POSITION) return

		val item = provider.getItem(itemPosition)

		if (item is Block && !item.skipOffset) {
			outRect.top = item.topOffset
		} else {
			super.getItemOffsets(outRect, view, parent, state)
		}
	}

}
