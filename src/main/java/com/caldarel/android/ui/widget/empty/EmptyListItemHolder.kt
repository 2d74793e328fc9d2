/*
 * Fills an empty-state row from an EmptyItem. The icon and description are always set, and the
 * background image is shown only when the item names a background resource.
 */
package com.caldarel.android.ui.widget.empty

import android.view.View
import com.caldarel.android.databinding.ItemEmptyListBinding
import com.caldarel.android.ui.common.BaseViewHolder

class EmptyListItemHolder(private val binding: ItemEmptyListBinding) : BaseViewHolder<EmptyItem>(binding.root) {

    override fun onBind(model: EmptyItem) {
        binding.apply {
            icon.setImageResource(model.iconRes)
            description.text = model.description

            // No background resource: hide the background image
            if (model.iconBackgroundRes == 0) {
                iconBackground.visibility = View.GONE
            } else {
                // Visibility is set explicitly because holders are recycled, and a view hidden for
                // an earlier item would otherwise stay gone.
                iconBackground.visibility = View.VISIBLE
                iconBackground.setImageResource(model.iconBackgroundRes)
            }
        }
    }
}
