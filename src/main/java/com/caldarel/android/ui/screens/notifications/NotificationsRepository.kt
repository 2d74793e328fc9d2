/*
 * Loads notification pages from the API and mixes in locally held trending notifications. On page
 * 1 it rebuilds, from the trending manager, one pinned notification shown first and a pending list
 * of the rest. Pending items join each page whose loaded range they fall in and otherwise stay
 * pending for later pages; the merged page is sorted newest first and labelled with relative
 * dates. The filter type is set from outside before a reload and also picks the header.
 */
package com.caldarel.android.ui.screens.notifications

import app.core.ListItem
import com.caldarel.android.ui.widget.empty.EmptyItem
import app.core.managers.TrendingNotificationManager
import app.media.CountFormatter
import app.paging.PagingState
import app.storage2.UserStorage
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.NotificationInteractor
import com.caldarel.android.core.model.Notification
import com.caldarel.android.core.model.NotificationType
import com.caldarel.android.core.model.toNotification
import com.caldarel.android.core.repository.BaseArticleListRepository
import com.caldarel.android.utils.models.Pagination
import javax.inject.Inject

class NotificationsRepository @Inject constructor(
        articleInteractor: ArticleInteractor
) : BaseArticleListRepository(
        articleInteractor = articleInteractor
) {
    /**
     * Server page size; page 3 asks for 50 items from offset 100.
     */
    private val pageSize = 50

    @Inject
    lateinit var inAppNotificationManager: TrendingNotificationManager

    @Inject
    lateinit var mUserStorage: UserStorage

    @Inject
    lateinit var mNotificationsInteractor: NotificationInteractor

    @Inject
    lateinit var mArticleInteractor: ArticleInteractor

    private var selectedType = NotificationType.All

    private var pinnedNotification: Notification? = null
    private var pendingNotifications: ArrayList<Notification>? = null

    private suspend fun getResponse(page: Int): List<Notification> {
        val type = if (selectedType == NotificationType.All) null else selectedType

        val api = mNotificationsInteractor.mApi
        val response = api.getNotifications(
                mUserStorage.userId,
                type,
                (page - 1) * pageSize,
                pageSize
        )
        // A null data field throws here, which fetchArticles turns into a failed paging state.
        return response.data!!.map { it.toNotification() }
    }

    // Merges pending trending notifications into the loaded page and pins the first one on page 1
    private fun addPendingNotifications(
            page: Int,
            list: ArrayList<ListItem>,
            isFirstPage: Boolean
    ) {
        if (selectedType == NotificationType.All &&
                !pendingNotifications.isNullOrEmpty()
        ) {

            // Items are taken from the front while newer than the last loaded item; the first that
            // is not ends the merge, keeping it and the rest pending. When the server page was
            // empty the third argument is true, so every pending item is added.
            while (pendingNotifications!!.size > 0) {
                val notification: Notification = pendingNotifications!!.first()
                if (!isFirstPage &&
                        notification.createdAt <= (list.last() as Notification).createdAt
                ) break


                list.add(notification)
                pendingNotifications!!.remove(notification)
            }

            if (list.size > 1) {
                list.sortWith(CreatedAtComparator())
            }
        }

        // Added after sorting so the pinned notification stays at index 0.
        if (selectedType == NotificationType.All && page == 1 && pinnedNotification != null) {
            list.add(0, pinnedNotification!!)
        }
    }

    override suspend fun fetchArticles(
            page: Int,
            pagination: Pagination?
    ): PagingState {
        val list: List<Notification>
        try {
            list = getResponse(page)
        } catch (t: Throwable) {
            return PagingState.Failed(t)
        }
        val isLoaded = list.isNotEmpty()

        val items = ArrayList<ListItem>()
        items.addAll(list)

        // Pinned and pending state is rebuilt only on page 1, so later pages keep drawing from the
        // same pending list.
        if (page == 1) {
            reloadPinnedAndPending()
        }

        // Passing !isLoaded makes the merge treat an empty server page as open-ended, so all
        // remaining pending items land on it.
        addPendingNotifications(page, items, !isLoaded)

        if (items.isNotEmpty()) {
            mUserStorage.newNotifications = 0

            setHumanReadableDates(items)
        }

        return PagingState.Loaded(
                items = items,
                offset = 0,
                pagination = Pagination.default()
        )
    }

    fun setSelectedType(type: NotificationType) {
        if (type != selectedType) {
            selectedType = type
        }
    }

    private fun subscribeToUpdates() {
        // Both callbacks are empty, so the outcome of the count reset does not affect the load.
        mNotificationsInteractor.resetNotificationCount().subscribe({
        }, {
        })
    }

    private fun reloadPinnedAndPending() {
        if (selectedType == NotificationType.All) {
            subscribeToUpdates()
        }

        pinnedNotification = null
        val notifications = inAppNotificationManager.getNotificationsByType(
                NotificationType.Trending
        )
        if (notifications != null) {
            val pinned = notifications.getOrNull(0)
            // If the manager returns null or an empty list, nothing is pinned.
            if (pinned != null) {
                pinnedNotification = when {
                    // A notification already shown or whose article was read is not pinned.
                    pinned.isShowed ||
                    mArticleInteractor.isArticleRead(pinned.articleId) -> {
                        null
                    }
                    else -> {
                        pinned
                    }
                }
            }
        }

        // A new list is built from the manager's current trending notifications, so the removal
        // below does not change the manager's own list.
        pendingNotifications = ArrayList(
                inAppNotificationManager.getNotificationsByType(NotificationType.Trending)
                        ?: emptyList()
        )

        if (pinnedNotification != null) {
            // Matched by uuid so the pinned item is not shown twice on page 1.
            val pinnedIndex = pendingNotifications?.indexOfFirst {
                it.uuid == pinnedNotification!!.uuid
            }
            if (pinnedIndex != null && pinnedIndex > -1) {
                pendingNotifications?.removeAt(pinnedIndex)
            }
        }
    }

    private fun setHumanReadableDates(list: List<ListItem>?) {
        if (!list.isNullOrEmpty()) {
            list.forEach {
                val item = (it as Notification)
                // The pinned item reads as now; others get a relative time from createdAt scaled
                // by 1000, so a createdAt of 1500 is formatted as 1,500,000.
                item.humanReadableDate = if (item == pinnedNotification) {
                    App.instance.getString(R.string.label_now)
                } else {
                    CountFormatter.formatTimeAgo(1000 * item.createdAt)
                }
            }
        }
    }

    override fun createHeaderItem(): ListItem {
        val iconRes: Int
        val imageRes: Int

        if (selectedType == NotificationType.All) {
            iconRes = R.drawable.ic_header_notifications
            imageRes = R.drawable.ic_hot_switch
        } else {
            iconRes = R.drawable.ic_header_replies
            imageRes = R.drawable.ic_replies_switch
        }

        return EmptyItem(
                iconRes,
                App.instance.getString(R.string.label_drawer_notification),
                imageRes
        )
    }

    /**
     * Arguments are swapped so newer items sort first: for createdAt 10 and 20, compare returns a
     * positive value and the 20 item comes before the 10 item.
     */
    class CreatedAtComparator : Comparator<ListItem> {
        override fun compare(lhs: ListItem?, rhs: ListItem?): Int {
            return compareValues(
                    (rhs as Notification).createdAt,
                    (lhs as Notification).createdAt
            )
        }
    }
}
