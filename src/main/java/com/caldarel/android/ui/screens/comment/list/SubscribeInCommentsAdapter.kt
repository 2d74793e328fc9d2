/*
 * Adapter delegate that shows a subscribe prompt row for ListType.SubscribeInComments items. The
 * inner holder uses the adapter's listener: tapping the title calls onHideSubscribe through
 * whenNetworkAvailable, and tapping the image calls onOpenSubscriptions directly. onBind fills the
 * date and author views with strings that include the user name, or with their no-name variants.
 */
package com.caldarel.android.ui.screens.comment.list

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldarel.android.ui.common.BaseViewHolder
import app.injection.CachedBindingAdapter
import com.caldarel.android.R
import com.caldarel.android.core.model.additional.SubscribeInComments
import com.caldarel.android.ui.common.ListType
import app.core.ListItem
import app.binding.CommentItemBinding5
import app.extensions.whenNetworkAvailable

class SubscribeInCommentsAdapter(
    context: Context,
    val listener: SubscribeActionListener
) : CachedBindingAdapter(context) {

    override fun getLayoutId() = R.layout.item_comment_notifiction

    override fun isForViewType(items: List<ListItem>, position: Int) = items[position].type == ListType.SubscribeInComments

    override fun onCreateViewHolder(parent: ViewGroup): SubscribeViewHolder {
        return (obtainBinding(parent) as CommentItemBinding5).run { SubscribeViewHolder(this) }
    }

    override fun onBindViewHolder(items: List<ListItem>, i: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val viewHolder = holder as SubscribeViewHolder
        viewHolder.bind(items[i] as SubscribeInComments)
    }

    /**
     * Inner, so its click handlers can reach the outer adapter's listener.
     */
    inner class SubscribeViewHolder(private val binding: CommentItemBinding5) : BaseViewHolder<SubscribeInComments>(binding.root) {

        init {
            binding.titleView.setOnClickListener {
                // Only the hide action goes through whenNetworkAvailable; the open action below is
                // called unconditionally.
                whenNetworkAvailable {
                    listener.onHideSubscribe()
                }
            }
            binding.imageView.setOnClickListener {
                listener.onOpenSubscriptions()
            }
        }

        override fun onBind(model: SubscribeInComments) {
            // TextUtils.isEmpty is true for null or zero-length names, and both cases fall through
            // to the no-name strings.
            if (!TextUtils.isEmpty(model.userName)) {
                // Both views receive the same user name inserted into their own format strings.
                binding.dateView.text = context.getString(R.string.subscriptions_noauthor_text, model.userName)
                binding.authorView.text = context.getString(R.string.subscribe_author, model.userName)
            } else {
                binding.dateView.text = context.getString(R.string.subscriptions_noauthor_text_empty)
                binding.authorView.text = context.getString(R.string.subscribe_author_empty)
            }
        }

    }

    /**
     * Implemented by the host to handle the prompt's two taps.
     */
    interface SubscribeActionListener {
        fun onHideSubscribe()

        fun onOpenSubscriptions()
    }

}
