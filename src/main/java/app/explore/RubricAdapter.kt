/*
 * Specializes TypedItemAdapter for rubric items by reporting ListType.Rubric and
 * item_explore_category as its layout id.
 */
package app.explore

import android.content.Context
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import app.injection.TypedItemAdapter

class RubricAdapter(
    context: Context
) : TypedItemAdapter(context) {

    override val listType: ListType
        get() = ListType.Rubric

    override fun getLayoutId(): Int {
        return R.layout.item_explore_category
    }

}
