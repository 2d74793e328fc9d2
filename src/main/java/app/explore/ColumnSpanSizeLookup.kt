/*
 * Feeds GridLayoutManager the span size for each position from RubricLayoutHelper, which is either
 * one or two.
 */
package app.explore

import androidx.recyclerview.widget.GridLayoutManager

class ColumnSpanSizeLookup(
    private val helper: RubricLayoutHelper
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return helper.getSpanSize(position)
    }
}
