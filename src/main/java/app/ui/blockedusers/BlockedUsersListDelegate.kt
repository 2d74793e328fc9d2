/*
 * Configures a TypedItemAdapter for the blocked-users list by supplying the item_blocked_list row
 * layout and ListType.User as the item type; the constructor also passes 5 to the base class.
 */
package app.ui.blockedusers

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.injection.TypedItemAdapter
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType

class BlockedUsersListDelegate(
    context: Context, recyclerView: RecyclerView
) : TypedItemAdapter(context, recyclerView, 5) {

    override fun getLayoutId() = R.layout.item_blocked_list

    override val listType = ListType.User
}
