/*
 * Binds each image resource id in the list into one row: onCreateViewHolder inflates layoutId
 * through data binding without attaching it, and onBindViewHolder writes the row's id into the
 * binding variable variableId. setItems swaps in a new list and redraws every row.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows a list of image resources, each bound into one item layout through its binding variable.
 */
class ImagesAdapter(@LayoutRes private val layoutId: Int, private val variableId: Int) :
    RecyclerView.Adapter<ImagesAdapter.ImageHolder>() {

    private val items = ArrayList<Int>()

    fun setItems(images: List<Int>) {
        items.clear()
        items.addAll(images)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder =
        ImageHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.binding.setVariable(variableId, items[position])
        // Runs the binding at once instead of on the next frame, so the row shows its image before
        // it is laid out.
        holder.binding.executePendingBindings()
    }

    class ImageHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
