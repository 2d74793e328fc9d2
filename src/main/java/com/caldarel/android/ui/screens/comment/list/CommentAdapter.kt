/*
 * Adapter delegate that inflates item_comment rows for ListType.Comment items and passes the
 * listener, click callback and level flag to each CommentViewHolder. A single pending highlight
 * position makes the matching row fade its highlight once, the next time it is bound.
 */
package com.caldarel.android.ui.screens.comment.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.injection.CachedBindingAdapter
import com.caldarel.android.R
import com.caldarel.android.core.model.Comment
import com.caldarel.android.ui.common.ListType
import app.core.ListItem
import app.binding.CommentBinding

class CommentAdapter(
    context: Context,
    private val listener: CommentListener,
    private val onClickCommentCallback: ((Comment) -> Unit)?,
    list: RecyclerView
) : CachedBindingAdapter(context) {

    // Runs before the fields below are initialised
    init {
        // Pre-inflates five comment bindings against the given RecyclerView.
        preInflate(5, list)
    }

    /**
     * -1 means no pending highlight; setting a position arms it for that position's next bind.
     */
    private var highlightPosition = -1
    private var levelsEnabled = true

    fun setHighlightPosition(position: Int) {
        highlightPosition = position
    }

    override fun getLayoutId() = R.layout.item_comment

    override fun isForViewType(items: List<ListItem>, position: Int) = items[position].type == ListType.Comment

    fun setLevelsEnabled(enabled: Boolean) {
        this.levelsEnabled = enabled
    }

    override fun onCreateViewHolder(parent: ViewGroup): CommentViewHolder {
        return (obtainBinding(parent) as CommentBinding).run {
            // The level flag passed here is only the initial value; onBindViewHolder sets it
            // again.
            CommentViewHolder(this, listener, onClickCommentCallback, levelsEnabled)
        }
    }

    override fun onBindViewHolder(
        items: List<ListItem>,
        i: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as CommentViewHolder
        // Reapplied on every bind, because recycled holders may predate a setLevelsEnabled call.
        viewHolder.setLevelsEnabled(levelsEnabled)
        viewHolder.bind(items[i] as Comment)

        // The highlight is played only once
        if (highlightPosition == i) {
            viewHolder.playHighlightAnimation()
            // Resetting means that a later rebind of the same position, such as after scrolling,
            // does not replay the animation.
            highlightPosition = -1
        }
    }

}
