package ui.filter

import android.view.View
import app.core.ListItem
import com.caldarel.android.ui.common.ListType

/**
 * Base class for all view holders that allows to bind filtered items
 *
 */
abstract class FilteredItemBinder {

    /**
     * Bind view as usual if specific item type allowed for this view holder
     *
     * @param view view to bind data to.
     * @param item the filtered item.
     */
    fun bindIfAllowed(view: View, item: ListItem) {
        // Binds at most once. An allowed type skips the predicate check, and an item that matches
        // neither is left unbound, so the view keeps its previous content.
        when {
            item.type in getAllowedTypes()      -> bind(view)
            getPredicates().any { it(item) }    -> bind(view)
        }
    }

    /**
     * Override this to bind view's data.
     *
     * @param view view to bind data to.
     */
    protected abstract fun bind(view: View)

    /**
     * Specify types for which the data will be bind
     *
     * @return set of allowed types for this view holder
     */
    protected abstract fun getAllowedTypes(): Set<ListType>

    /**
     * Specify predicates for which the data will be bind
     *
     * @return set of predicates for this view holder
     */
    protected abstract fun getPredicates(): Set<(ListItem) -> Boolean>
}
