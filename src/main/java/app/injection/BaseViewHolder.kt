/*
 * Base RecyclerView holder that keeps the last bound model: bind2 stores it and then calls the
 * subclass's onBind.
 */
package app.injection

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ListItem

abstract class BaseViewHolder<Model : ListItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var model: Model? = null

    val context: Context
        get() = itemView.context

    fun bind2(data: Model) {
        model = data
        onBind(data)
    }

    /**
     * Throws if called before the first bind2.
     */
    protected fun requireModel(): Model = model!!

    protected abstract fun onBind(model: Model)

    companion object
}
