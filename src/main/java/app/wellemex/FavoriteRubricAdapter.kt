/*
 * Lists favourite rubrics as toggleable text rows whose selected and enabled states come from a
 * FavoriteRubricsState supplied through setModel. Taps are not applied here: the clicked Rubric
 * goes to the constructor listener. Rows change only when a new state comes back through setModel.
 */
package app.wellemex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.managers.FavoriteRubricsState
import com.caldarel.android.R
import com.caldarel.android.core.model.Rubric

class FavoriteRubricAdapter(private val listener: (Rubric) -> Unit) :
    RecyclerView.Adapter<FavoriteRubricAdapter.RubricViewHolder>() {

    private var model: FavoriteRubricsState? = null

    class RubricViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val favoriteView: TextView = itemView.findViewById<TextView>(R.id.favorite_rubric)!!
    }

    override fun onBindViewHolder(holder: RubricViewHolder, position: Int) {
        model?.let {
            holder.favoriteView.text = it.rubrics[position].title
            val isSelected = it.chosen.contains(it.rubrics[position].id)
            holder.favoriteView.isSelected = isSelected
            // Caps picks at three. When chosen has size 3, unselected rows are disabled and
            // selected ones stay enabled so they can still be cleared.
            holder.favoriteView.isEnabled = isSelected || it.chosen.size < 3
            // The lambda keeps the bind-time position and state, so it reports the rubric that was
            // at that position when the row was bound.
            holder.favoriteView.setOnClickListener { _ ->
                listener(it.rubrics[position])
            }
        }
    }

    /**
     * Before setModel is called, the list is empty.
     */
    override fun getItemCount() = model?.rubrics?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RubricViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(2131558575, parent, false)
    )

    fun setModel(model: FavoriteRubricsState) {
        this.model = model
        // The whole state is replaced, so every row is rebound.
        notifyDataSetChanged()
    }
}
