/*
 * Builds a row of equal-width tabs from queued drawable ids, tracks which tab is selected and
 * hands clicks and selections to two listeners. Ids go in through addItem, and addPendingItems
 * must run afterwards to turn them into child views. A click only reports the current and tapped
 * indexes to tabClickListener. The caller then calls selectPosition, which updates the TabItem
 * visuals and notifies currentPositionListener. The selected index is stored in SavedState and
 * reapplied on restore.
 */
package com.caldarel.android.ui.widget.bottombar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LinearContainerBinding
import app.storage2.UserStorage
import com.caldarel.android.App
import com.caldarel.android.R
import javax.inject.Inject

class BottomBarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val binding: LinearContainerBinding

    @Inject
    lateinit var userStorage: UserStorage

    /**
     * -1 means nothing is selected yet, so the first selectPosition(0) always passes the change
     * check.
     */
    private var selectedPosition = -1
    var selectedItem: TabItem? = null

    /**
     * Must be assigned, for example through setSelectListener, before selectPosition runs with
     * notify true. Otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var currentPositionListener: (position: Int) -> Unit
    /**
     * Must be assigned before any tab is clicked, for the same lateinit reason.
     */
    lateinit var tabClickListener: (selected: Int, newPosition: Int) -> Unit

    /**
     * Holds the drawable ids queued by addItem until addPendingItems consumes them.
     */
    var items: ArrayList<Int>? = ArrayList()

    init {
        App.component.inject(this)
        binding = LinearContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Deselects the previous item before selecting the child at position. The child must implement
     * TabItem, as both BarItemView and UserItemView do.
     */
    private fun selectTab(position: Int) {
        selectedPosition = position
        selectedItem?.setItemSelected(false)
        selectedItem = binding.container.getChildAt(position) as TabItem
        selectedItem?.setItemSelected(true)
    }

    fun addPendingItems() {
        items?.let { list ->
            if (list.isNotEmpty()) {
                list.forEach { resId ->
                    val v: View
                    // the user icon is shown as the avatar tab, every other icon as a plain tab
                    if (resId == R.drawable.user_icon) {
                        v = UserItemView(context)
                    } else {
                        val iv = BarItemView(context)
                        iv.setIcon(resId)
                        v = iv
                    }
                    // Copies this bar's own width and height. Weight 1 on every child then splits
                    // the row equally.
                    val params = LinearLayout.LayoutParams(layoutParams)
                    params.weight = 1.0f
                    v.layoutParams = params
                    // The tag is the child index at insertion time, so the third view added gets
                    // 2, and onClick reads it back as the tab position.
                    v.tag = binding.container.childCount
                    binding.container.addView(v)
                    v.setOnClickListener(this)
                }
                // After this, addItem and further addPendingItems calls do nothing, because items
                // is null.
                items = null
            }
        }
    }

    fun selectPosition(position: Int, notify: Boolean = true) {
        // Selecting the index that is already selected skips both the visual update and the
        // listener.
        if (selectedPosition != position) {
            selectTab(position)
            if (notify) {
                currentPositionListener(position)
            }
        }
    }

    override fun onClick(v: View) {
        val newPosition = v.tag as Int
        // The tab is not selected here. The listener decides whether to call selectPosition.
        tabClickListener(selectedPosition, newPosition)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // selectTab is called directly afterwards, so the restored index is reapplied without the
        // change check and without notifying the listener.
        selectedPosition = savedState.position
        refresh()
        restoreSelection()
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // If the superclass saves nothing, no position is saved either.
        return superState?.let {
            val ss = SavedState(it)
            ss.position = selectedPosition
            ss
        }
    }

    private fun refresh() {
        binding.invalidateAll()
    }

    private fun restoreSelection() {
        selectTab(selectedPosition)
    }

    fun addItem(drawableId: Int) {
        items?.add(drawableId)
    }

    /**
     * The child at index must be a BarItemView for this cast to succeed.
     */
    fun setTabIndicatorCount(index: Int, count: Int) {
        (binding.container.getChildAt(index) as BarItemView).setIndicatorCount(count)
    }

    /**
     * Adds the selected index to the superclass state. writeToParcel and the Parcel constructor
     * must read and write it in the same order.
     */
    private class SavedState : BaseSavedState {
        var position: Int = 0

        constructor(superState: Parcelable) : super(superState)

        private constructor(`in`: Parcel) : super(`in`) {
            this.position = `in`.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(this.position)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun isSaveEnabled(): Boolean {
        return true
    }

    fun setSelectListener(listener: (Int) -> Unit) {
        currentPositionListener = listener
    }
}
