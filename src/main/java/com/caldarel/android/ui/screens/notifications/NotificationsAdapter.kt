/*
 * Adapter delegate that renders notification list items, apart from Trending ones, through a
 * data-bound layout. Tapping a row marks the notification read through the interactor, rebinds it,
 * logs analytics according to notificationType, and opens the comments screen for that
 * notification. Tapping the primary icon or the time text opens the author's profile instead. Each
 * view holder injects its own UserStorage when created, and the hosting fragment sets
 * notificationType whenever the selected tab changes.
 */
package com.caldarel.android.ui.screens.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.NotificationItemBinding
import app.core.ListItem
import app.storage2.UserStorage
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.NotificationInteractor
import com.caldarel.android.core.model.Notification
import com.caldarel.android.core.model.NotificationType
import com.caldarel.android.core.model.User
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.comment.list.CommentsListScreenOpenState
import javax.inject.Inject
import app.injection.BaseViewHolder
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class NotificationsAdapter(val notificationsInteractor: NotificationInteractor) :
    AbsListItemAdapterDelegate<Notification, ListItem, NotificationsAdapter.NotificationViewHolder>() {
    /**
     * Only decides which analytics event fires on a row click; it does not filter items.
     */
    var notificationType: NotificationType = NotificationType.All

    /**
     * Trending notifications are rejected so another delegate can render them; the cast relies on
     * items of ListType.Notification being Notification instances.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem?>, position: Int): Boolean {
        return item.type === ListType.Notification && (item as Notification)
            .notificationType !== NotificationType.Trending
    }

    override fun onCreateViewHolder(parent: ViewGroup): NotificationViewHolder {
        return NotificationViewHolder(
            NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(item: Notification, holder: NotificationViewHolder, payloads: List<Any>) {
        holder.bind2(item)
    }

    inner class NotificationViewHolder(private val binding: NotificationItemBinding) :
        BaseViewHolder<Notification>(binding.getRoot()), View.OnClickListener {
        init {
            // Injection runs before any listener is attached, so mUserStorage is set before
            // onClick can read it.
            App.appComponent.inject(this)
            binding.getRoot()
                .setOnClickListener { handleItemClick() }
            binding.primaryIcon.setOnClickListener(this)
            binding.timeText.setOnClickListener(this)
        }

        private fun handleItemClick() {
            val notification: Notification = requireModel()
            // Notifications that are already read skip the request and the rebind, but still log
            // and navigate.
            if (!notification.isRead) {
                // The result is ignored and errors are swallowed, so the local read flag below is
                // set whether or not the request succeeds.
                notificationsInteractor
                    .markNotificationRead(notification)
                    .subscribe({ }, { })
                notification.isRead = true
                // Rebinding right away shows the read state without waiting for the list to
                // reload.
                onBind(notification)
            }
            // Only the All and Reply tabs log an event; every other type logs nothing.
            when (notificationType) {
                NotificationType.All -> Analytics.UserBehaviour.trackNotificationsAll()
                NotificationType.Reply -> Analytics.UserBehaviour.trackNotificationsReplies()
                else -> {}
            }
            Navigator.openComments(
                notification.articleId,
                notification.commentId,
                notification.body,
                CommentsListScreenOpenState.None,
                false,
                null
            )
        }

        /**
         * Shared by the primary icon and the time text; nothing happens when the notification has
         * no author.
         */
        override fun onClick(v: View?) {
            val author: User? = requireModel().author
            if (author != null) {
                Navigator.openProfileFromPlace(author.id, mUserStorage.userId, ArticleViewPlace.NOTIFICATIONS)
            }
        }

        override fun onBind(model: Notification) {
            binding.bindNotification(model)
            binding.executePendingBindings()
        }

        @Inject
        lateinit var mUserStorage: UserStorage
    }
}
