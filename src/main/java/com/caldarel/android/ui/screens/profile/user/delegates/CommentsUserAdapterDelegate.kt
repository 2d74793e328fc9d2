/*
 * Shows a user's comments in a profile list using the adapter delegates library. The delegate
 * takes items of type Comment or CommentHidden, inflates one CommentItemBinding for each holder
 * and passes each Comment to that holder. The holder sets its click listeners once, when it is
 * built, and reads the bound model through getModel() when a click happens, so a recycled holder
 * acts on the comment it currently shows. Tapping the row records analytics and opens the comment
 * list. Tapping the name text opens the article.
 */
package com.caldarel.android.ui.screens.profile.user.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import app.core.ListItem
import com.caldarel.android.core.model.Comment
import app.binding.CommentItemBinding
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.BaseViewHolder
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.caldarel.android.ui.screens.comment.list.CommentsListScreenOpenState
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class CommentsUserAdapterDelegate : AbsListItemAdapterDelegate<Comment, ListItem, CommentsUserAdapterDelegate.CommentItemHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
        // Visible and hidden comments share this holder, and the check looks only at the type, so
        // items of these two types must be Comment instances.
        return item.type == ListType.Comment || item.type == ListType.CommentHidden
    }

    override fun onBindViewHolder(item: Comment, holder: CommentItemHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): CommentItemHolder {
        // The last argument is false because RecyclerView attaches the item view to the parent
        // itself.
        return CommentItemHolder(
            CommentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class CommentItemHolder(private val binding: CommentItemBinding): BaseViewHolder<Comment>(binding.root) {
        init {
            binding.root.setOnClickListener {
                val articleId = getModel().articleId
                val articleTitle = getModel().articleTitle
                // A null title is sent to analytics as an empty string.
                Analytics.UserBehavior.trackProfileCommentClick(articleId, articleTitle ?: "")
                // Passes both the article id and this comment's id, with no extra open state.
                Navigator.openComments(getModel().articleId, getModel().id, getModel().articleTitle, CommentsListScreenOpenState.None, false, null)
            }

            binding.nameText.setOnClickListener {
                // A one-element id array opens the details pager on this article alone, with
                // MY_COMMENTS as the place it was opened from.
                Navigator.openArticle(
                    null,
                    DetailsListParams(longArrayOf(getModel().articleId), ArticleViewPlace.MY_COMMENTS)
                )
            }
        }
        override fun onBind(model: Comment) {
            with(binding) {
                comment = model
                // Applies the binding at once, so a recycled row shows the new comment before it
                // is drawn.
                executePendingBindings()
            }
        }
    }
}
