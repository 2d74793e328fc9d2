/*
 * Adapter delegate for ListType.CommentHidden items. It pre-inflates two item_comment_hidden
 * bindings for the given RecyclerView and binds each hidden comment through a small holder that
 * only sets the comment variable. These rows get no listeners.
 */
package com.caldarel.android.ui.screens.comment.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.ui.common.BaseViewHolder
import app.injection.CachedBindingAdapter
import com.caldarel.android.R
import com.caldarel.android.core.model.Comment
import com.caldarel.android.ui.common.ListType
import app.core.ListItem
import app.binding.CommentItemBinding4

class CommentHiddenAdapter(context: Context, list: RecyclerView) : CachedBindingAdapter(context) {

    init {
        preInflate(2, list)
    }

    override fun getLayoutId() = R.layout.item_comment_hidden

    /**
     * Only the type tag is checked; onBindViewHolder then casts the item to Comment, so every item
     * tagged CommentHidden must be a Comment.
     */
    override fun isForViewType(items: List<ListItem>, position: Int) = items[position].type == ListType.CommentHidden

    override fun onCreateViewHolder(parent: ViewGroup): CommentHiddenViewHolder {
        return (obtainBinding(parent) as CommentItemBinding4).run { CommentHiddenViewHolder(this) }
    }

    override fun onBindViewHolder(items: List<ListItem>, i: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as CommentHiddenViewHolder
        viewHolder.bind(items[i] as Comment)
    }

    class CommentHiddenViewHolder(private val binding: CommentItemBinding4) : BaseViewHolder<Comment>(binding.root) {

        override fun onBind(model: Comment) {
            binding.comment = model
            // Applies the binding at once, so the row holds its data before it is laid out.
            binding.executePendingBindings()
        }

    }
}
