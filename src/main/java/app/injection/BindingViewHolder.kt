/*
 * Data-binding holder: the handler variable is set once at construction, while bind sets the item
 * and applies it at once with executePendingBindings.
 */
package app.injection

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.BR

class BindingViewHolder(private val binding: ViewDataBinding, actionListener: Any?) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setVariable(BR.handler, actionListener)
    }

    fun bind(item: Any) {
        binding.setVariable(BR.item, item)
        binding.executePendingBindings()
    }
}
