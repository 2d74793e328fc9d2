/*
 * Keeps the list of items an adapter shows and sends a fresh copy of it to a weakly referenced
 * listener after most changes. Besides content, the list can end with placeholder items for
 * loading, error or skeleton. addItemIfAllowed adds one only when that state is enabled and no
 * item of its type is already present. Subclasses edit the backing list through getMutableItems or
 * swap it through replaceItems. Snapshot copies the current items so they can be restored later.
 * Because the listener is weakly held, notifications stop once it is garbage collected.
 */
package com.caldarel.android.ui.utils.adapter

import com.caldarel.android.core.model.simple.ErrorItem
import com.caldarel.android.core.model.simple.LoadingItem
import com.caldarel.android.core.model.simple.SkeletonItem
import com.caldarel.android.ui.common.ListType
import app.core.ListItem
import app.injection.ItemProvider
import java.lang.ref.WeakReference
import java.util.LinkedList

open class AdapterList : ItemProvider {
    /**
     * A weak reference, so this list does not keep its listener alive.
     */
    private var listenerRef: WeakReference<ItemsListener?>? = null
    /**
     * The state elements allowed to show a placeholder; all three start enabled.
     */
    private var stateElements: LinkedList<StateElement>

    final override var items = ArrayList<ListItem>()
        private set

    constructor() {
        stateElements = LinkedList()
        StateElement.values().forEach {
            stateElements.add(it)
        }
    }

    /**
     * This method should be used only by this AdapterList or its children.
     * */
    protected fun getMutableItems(): ArrayList<ListItem> {
        return items
    }

    /**
     * This method should be used only by this AdapterList or its children.
     * */
    protected fun replaceItems(newList: ArrayList<ListItem>) {
        items = newList
        notifyListener()
    }

    fun createSnapshot(): Snapshot {
        return Snapshot()
    }

    /**
     * An index outside the list returns null instead of throwing.
     */
    override fun getItem(index: Int) = items.getOrNull(index)

    fun indexOfItem(item: ListItem): Int {
        return items.indexOf(item)
    }

    fun clearItems() {
        items.clear()
        notifyListener()
    }

    fun removeItem(item: ListItem): Boolean {
        // Removes every item with the same type that isSame matches, and notifies even when
        // nothing was removed.
        val hasRemoved = items.removeAll {
            it.type == item.type && it.isSame(item)
        }
        notifyListener()
        return hasRemoved
    }

    /**
     * Only the last placeholder of that type is removed. The listener hears of it only when
     * something was removed and notify is true.
     */
    fun removeStateElement(state: StateElement, notify: Boolean) {
        if (removeStateItem(state)) {
            if (notify) {
                notifyListener()
            }
        }
    }

    fun removeItemsOfType(vararg types: ListType): Boolean {
        val hasRemoved = items.removeAll {
            types.contains(it.type)
        }
        notifyListener()
        return hasRemoved
    }

    /**
     * For example, [A, B, Loading] changed to Error becomes [A, B, Error]. If Error was hidden, it
     * becomes [A, B].
     */
    fun changeStateElement(newState: StateElement, notify: Boolean = true) {
        StateElement.values().forEach {
            removeStateItem(it)
        }
        addItemIfAllowed(newState)
        if (notify) {
            notifyListener()
        }
    }

    /**
     * True when every item is a skeleton, loading or error placeholder, and also for an empty
     * list.
     */
    fun hasOnlyPlaceholders() = items.filterNot { item ->
        when (item.type) {
            ListType.Skeleton,
            ListType.Loading,
            ListType.Error -> true
            else -> false
        }
    }.isEmpty()

    /**
     * A new listener replaces the old one. The subclass hook runs before the listener receives the
     * current items.
     */
    fun setListener(listener: ItemsListener) {
        listenerRef = WeakReference(listener)
        onListenerAttached()
        notifyListener()
    }

    /**
     * Placeholders already in the list stay; hiding only blocks future additions.
     */
    fun hideStateElements(vararg states: StateElement) {
        stateElements.removeAll(states)
    }

    protected fun isStateElementEnabled(state: StateElement): Boolean {
        return stateElements.contains(state)
    }

    protected fun addItemIfAllowed(state: StateElement): Boolean {
        if (isStateElementEnabled(state) && !containsStateItem(state)) {
            // Inserting at items.size appends the placeholder after all content.
            items.add(items.size, createItem(state))
            return true
        }
        return false
    }

    open fun onListenerAttached() {}

    open fun onItemCountChanged(count: Int) {}

    protected fun removeStateItem(state: StateElement): Boolean {
        val index = findItemIndex(state)
        return if (index != -1) {
            items.removeAt(index)
            true
        } else {
            false
        }
    }

    protected fun notifyListener() {
        // Sends a copy, so later edits to the backing list do not change what the listener holds.
        listenerRef?.get()?.onItemsChanged(ArrayList<ListItem>(items))
    }

    /**
     * Passing null tells the listener the items were cleared rather than replaced.
     */
    protected fun notifyListenerCleared() {
        listenerRef?.get()?.onItemsChanged(null)
    }

    private fun containsStateItem(state: StateElement): Boolean {
        return findItemIndex(state) >= 0
    }

    // Searches from the end of the list, returning the last matching index
    private fun findItemIndex(state: StateElement): Int {
        val type = when (state) {
            StateElement.Progress -> ListType.Loading
            StateElement.Error -> ListType.Error
            StateElement.Skeleton -> ListType.Skeleton
        }
        for (index in items.lastIndex downTo 0) {
            if (items[index].type == type) {
                return index
            }
        }
        return -1
    }

    private fun createItem(state: StateElement): ListItem {
        return when (state) {
            StateElement.Progress -> LoadingItem
            StateElement.Error -> ErrorItem
            StateElement.Skeleton -> SkeletonItem
        }
    }

    enum class StateElement {
        Progress,
        Error,
        Skeleton
    }

    inner class Snapshot {
        private var snapshotItems: ArrayList<ListItem>? = null

        /**
         * The stored copy is the same object returned to the caller, so the caller's edits to it
         * also appear after restoreItems.
         */
        fun copyItems(): ArrayList<ListItem> {
            val copy = ArrayList(items)
            snapshotItems = copy
            return copy
        }

        fun restoreItems() {
            // copyItems must have been called first; otherwise the non-null assertion throws. The
            // listener is then notified with the restored items.
            replaceItems(snapshotItems!!)
        }
    }
}
