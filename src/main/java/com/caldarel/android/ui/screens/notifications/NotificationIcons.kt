/*
 * Shows a per-type notification icon in an ImageView, hiding the view entirely for the All type
 * and otherwise setting the drawable chosen by type.
 */
package com.caldarel.android.ui.screens.notifications

import android.view.View
import android.widget.ImageView
import com.caldarel.android.R
import com.caldarel.android.core.model.NotificationType

fun setTypeIcon(view: ImageView, type: NotificationType) {
    if (type === NotificationType.All) {
        view.setVisibility(View.GONE)
    } else {
        view.setVisibility(View.VISIBLE)
        view.setImageResource(notificationIconTint(type))
    }
}

/**
 * Maps a type to a drawable resource; types without their own case fall through to one fixed raw
 * resource ID.
 */
private fun notificationIconTint(type: NotificationType): Int {
    return when (type) {
        NotificationType.Comment -> R.drawable.ic_notification_comment
        NotificationType.Like -> R.drawable.ic_notification_like
        NotificationType.Dislike -> R.drawable.ic_notification_dislike
        NotificationType.Reply -> R.drawable.ic_notification_reply
        else -> 2131100103
    }
}
