package app.explore

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.R

class TopSpacingDecoration(
    context: Context
) : RecyclerView.ItemDecoration() {

    private val topSpacing: Int = context.resources.getDimensionPixelSize(R.dimen.margin_normal)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Only the item for which getChildAdapterPosition returns 0 gets the top margin. Every other item gets an
        // explicit zero.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing
        } else {
            outRect.top = 0
        }
    }
}
