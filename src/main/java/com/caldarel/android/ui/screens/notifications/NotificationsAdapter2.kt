/*
 * Renders trending notifications in a delegate-based list and opens the linked article when one is
 * tapped. The delegate claims only list items that are notifications of the trending kind,
 * inflates a data-bound row for them and hands each bound item to its holder. The holder pushes
 * the model into the binding and reports every bind to the shared trending notification manager.
 * On a tap it marks an unread notification read, saves it back through that manager and rebinds
 * before navigating.
 */
package com.caldarel.android.ui.screens.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.NotificationBinding
import app.core.ListItem
import app.core.managers.TrendingNotificationManager
import app.extensions.toLongArray
import app.injection.BaseViewHolder
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Notification
import com.caldarel.android.core.model.NotificationType
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.pager.DetailsListParams
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class NotificationsAdapter2(
        val inAppNotificationManager: TrendingNotificationManager
) : AbsListItemAdapterDelegate<
        Notification,
        ListItem,
        NotificationsAdapter2.NotificationViewHolder>(
) {
    override fun isForViewType(
            item: ListItem,
            items: List<ListItem>,
            position: Int
    ): Boolean {
        // The cast runs only after the type check passes, because && stops early; a
        // notification-typed item that is not trending is left for another delegate.
        return item.type == ListType.Notification &&
                (item as Notification).notificationType == NotificationType.Trending
    }

    override fun onCreateViewHolder(parent: ViewGroup): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NotificationBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(
                binding = binding
        )
    }

    override fun onBindViewHolder(
            item: Notification,
            holder: NotificationViewHolder,
            payloads: List<Any>
    ) {
        holder.bind2(item)
    }

    /**
     * Inner so the holder can reach the manager passed to the adapter.
     */
    inner class NotificationViewHolder(
            private val binding: NotificationBinding
    ) : BaseViewHolder<Notification>(binding.root) {

        override fun onBind(model: Notification) {
            binding.notification = model
            // Applies the new model at once rather than on the next frame, so the row reflects the
            // model before this call returns, including the rebind after a click.
            binding.executePendingBindings()

            inAppNotificationManager.onNotificationShown(model)
        }

        init {
            // Set once per holder; the notification is read from the current model at click time,
            // so a recycled holder opens whichever item it holds now.
            binding.root.setOnClickListener {
                val notification = requireModel()
                if (!notification.isRead) {
                    notification.isRead = true
                    inAppNotificationManager.addNotification(
                            notification
                    )
                    onBind(notification)
                }

                Analytics.Push.trackTrendyArticleOpened()

                Navigator.openArticle(
                        null, DetailsListParams(
                        notification.articleId.toLongArray(), ArticleViewPlace.NOTIFICATIONS
                )
                )
            }
        }
    }
}
