/*
 * Leaves a gap below an item, and paints a drawable into it, when that item and the next are both
 * article previews. getItemOffsets reserves the space and onDraw fills it, both using the same
 * pair check on adapter positions.
 */
package ui.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.utils.AndroidUtils
import app.injection.ItemFactory

class ArticleDividerDecoration(
        private val divider: Drawable?,
        private val provider: ItemFactory
) : RecyclerView.ItemDecoration() {

    /**
     * Converted once and shared by the offset and the drawn bounds, so the drawable fills exactly
     * the reserved gap.
     */
    private val dividerHeight = AndroidUtils.dpToPx(16f) // todo: substitute magic number with a class field or a getter with optional bounds checking

    /**
     * A missing next item, such as the last position plus one, gives false, whether getItem throws
     * IndexOutOfBoundsException or returns null.
     */
    private fun isArticlePreviewPair(position: Int): Boolean = try {
            val current = provider.getItem(position)
            val next = provider.getItem(position + 1)
            current?.type == ListType.ArticlePreview && next?.type == ListType.ArticlePreview
        } catch (e: IndexOutOfBoundsException) {
            false
        }

    // simply paint a divider under each two consecutive articles
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as ones being removed, get no offset.
        if (position == RecyclerView.NO_POSITION) return
        if (isArticlePreviewPair(position)) {
            outRect.bottom = dividerHeight
        } else super.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        if (parent.adapter == null) return

        for (child in parent.children) {
            
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) return
            if (isArticlePreviewPair(position)) {
                // Bounds run from the child's bottom edge for dividerHeight pixels, which is the
                // space set in getItemOffsets.
                divider?.setBounds(child.left, child.bottom, child.right, child.bottom + dividerHeight)
                divider?.draw(canvas)
            }
        }
    }
}
