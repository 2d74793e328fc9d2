package holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of a row that binds no item data.
 */
open class DeprecatedBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
