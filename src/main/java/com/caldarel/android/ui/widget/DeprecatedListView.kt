/*
 * Inflates a fixed data-binding layout into itself and paints a fixed background color. A tap on
 * the title text opens the app's Play Store listing through Navigator.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.ItemStatsBindingBase
import com.caldarel.android.Navigator

class DeprecatedListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val binding: ItemStatsBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), 2131558755, this, true)

    init {
        setBackgroundColor(ContextCompat.getColor(context, 2131099729))
        // The tapped view is passed along, but onViewClick only uses the context.
        binding.titleText.setOnClickListener { onViewClick(context, it) }
    }

    private fun onViewClick(context: Context, v: View) {
        Navigator.openPlayStoreListing(context)
    }
}
