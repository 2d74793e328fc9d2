/*
 * An adapter delegate that handles list items of type Rubric using the item_explore_category
 * layout, with the binding itself inherited from ListItemBindingAdapterDelegate.
 */
package com.caldarel.android.ui.screens.explore.list

import android.content.Context
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListItemBindingAdapterDelegate
import com.caldarel.android.ui.common.ListType

class RubricDelegateBinding(context: Context) :
    ListItemBindingAdapterDelegate(context) {

  override fun getListType(): ListType {
    return ListType.Rubric
  }

  override val layoutId: Int
    get() = R.layout.item_explore_category
}
