/*
 * Builds and posts article pushes. createNotification prepares the tap intent and a builder in the
 * new-article group. It then either passes the image URL to NotificationHelper.showArticle, or
 * goes through buildWithImageUrl in BaseNotification, which loads the bitmap and calls back into
 * buildContent. buildContent picks one of three layouts from whether a bitmap exists and whether
 * it is a fallback, and each branch ends in NotificationHelper.show keyed by the article id. The
 * track methods map the base events onto article analytics calls.
 */
package app.push2

import android.app.PendingIntent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.extensions.getPendingIntentFlags
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.notification.NotificationExtras
import com.caldarel.android.notification.NotificationHelper
import com.caldarel.android.notification.PushType
import com.caldarel.android.R
import app.media.TimeText

class ArticleNotification(notificationData: NotificationData2) :
    BaseNotification(notificationData) {

    override fun buildContent(
        bitmap: Bitmap?,
        isFallback: Boolean,
        builder: NotificationCompat.Builder,
        notificationData: NotificationData2,
    ) {
        if (bitmap != null) {
            // A fallback bitmap is set only as the collapsed content view, and no big content view
            // is set in this branch.
            if (isFallback) {
                // 1) Fallback-баннер → только большой
                val large = RemoteViews(
                    App.context.packageName,
                    NotificationHelper.articleLayoutLarge()
                ).apply {
                    setTextViewText(R.id.text, notificationData.body)
                    setImageViewBitmap(R.id.image, bitmap)
                    setTextViewText(R.id.time, TimeText.current())
                }
                builder.setCustomContentView(large)
            } else {
                // 2) Обычное фото → collapsed + expanded
                val collapsed = RemoteViews(
                    App.context.packageName,
                    NotificationHelper.articleLayoutCollapsed()
                )
                val expanded = RemoteViews(
                    App.context.packageName,
                    NotificationHelper.articleLayoutExpanded()
                )

                // The collapsed and expanded views get different header image resources, and the
                // rest of their content is filled the same way below.
                collapsed.setImageViewResource(R.id.notification_header, 2131231142)
                expanded.setImageViewResource(R.id.notification_header, 2131231134)

                // Заполняем
                for (rv in listOf(collapsed, expanded)) {
                    // Both views carry the same body, bitmap and time, so expanding the
                    // notification changes the layout but not the data.
                    rv.setTextViewText(R.id.text, notificationData.body)
                    rv.setImageViewBitmap(R.id.image, bitmap)
                    rv.setTextViewText(R.id.time, TimeText.current())
                }

                builder
                    .setCustomContentView(collapsed)
                    .setCustomBigContentView(expanded)
            }
        } else {
            // 3) Нет bitmap → текст only
            val textOnly = RemoteViews(
                App.context.packageName,
                NotificationHelper.articleLayoutExpanded()
            ).apply {
                // The expanded layout is reused without its image view, and it is set as the
                // collapsed content view rather than the big one.
                setViewVisibility(R.id.image, View.GONE)
                setTextViewText(R.id.text, notificationData.body)
                setTextViewText(R.id.time, TimeText.current())
            }
            builder.setCustomContentView(textOnly)
        }

        // The key is articleId.toString(), which is "0" for every push without an articleId key,
        // so those pushes all share one key.
        NotificationHelper.show(
            PushType.Article.uniqueId,
            notificationData.articleId.toString(),
            builder
        )
    }

    override fun createNotification(notificationData: NotificationData2) {
        // Missing ids reach this intent as 0, because NotificationData2 returns 0 for an absent
        // articleId or rubricId.
        val intent =
            NotificationExtras.createArticleIntent(
                notificationData.articleId,
                notificationData.rubricId,
                notificationData.url
            )
        val pending = PendingIntent.getActivity(App.context, NotificationHelper.requestCode(),
            intent, getPendingIntentFlags()
        )

        val builder =
            NotificationHelper.createBuilder(App.context, PushType.Article)

            .setGroup(NotificationHelper.Group.NewArticle.groupName)

        // Title and body are also set as standard content, next to any custom views that
        // buildContent sets later.
        builder.setContentIntent(pending)
        builder.setContentTitle(notificationData.title)
        builder.setContentText(notificationData.body)

        // body is passed where the text for the fallback image goes. An empty text is
        // passed when the push has no body.
        if (isCustomLayoutEnabled)
            NotificationHelper.showArticle(
                PushType.Article.uniqueId, notificationData.articleId.toString(),
                builder,
                notificationData.image,
                0, notificationData.body ?: ""
            )
        else
            buildWithImageUrl(notificationData.image, builder, notificationData.body ?: "", notificationData)
    }

    /**
     * BaseNotification.show() never calls trackView or trackDelivered, and only calls trackShown
     * or trackBlocked.
     */
    override fun trackView() {
        Analytics.Push.trackNewContentAppOpened()
    }

    override fun trackDelivered() {
        Analytics.Push.trackNewContentDelivered()
    }

    override fun trackBlocked() {
        Analytics.Push.trackPushBlocked(PushType.Article)
    }

    override fun trackShown() {
        Analytics.Push.trackNewContentShown()
    }
}
