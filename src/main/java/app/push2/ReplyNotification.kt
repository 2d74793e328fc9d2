/*
 * Builds and posts reply pushes the same way as comment pushes and shares their layout. It differs
 * in using a reply intent, the new-reply group, the Reply push type and reply analytics. The push
 * title, not the body, feeds the fallback. No icon resource is given, so a failed image always
 * ends in NotificationHelper.fallbackImage for the title.
 */
package app.push2

import android.app.PendingIntent
import android.graphics.Bitmap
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

class ReplyNotification(notificationData: NotificationData2) :
    BaseNotification(notificationData) {

    override fun buildContent(
        bitmap: Bitmap?,
        isFallback: Boolean,
        builder: NotificationCompat.Builder,
        notificationData: NotificationData2,
    ) {
        // isFallback is not read, so loaded and fallback bitmaps use the same layout.
        val content = RemoteViews(
            App.context.packageName,
            NotificationHelper.commentLayout()
        ).also {
            it.setTextViewText(R.id.title, notificationData.title)
            it.setTextViewText(R.id.message, notificationData.body)
            it.setTextViewText(R.id.time, TimeText.current())
            it.setImageViewBitmap(R.id.image, bitmap)
        }

        builder
            .setCustomContentView(content)

        // Here the key is the article id, while the custom-layout path below passes the comment id
        // to showPush.
        NotificationHelper.show(
            PushType.Reply.uniqueId, notificationData.articleId.toString(),
            builder
        )
    }

    override fun createNotification(notificationData: NotificationData2) {
        val intent =
            NotificationExtras.createReplyIntent(
                notificationData.articleId,
                notificationData.commentId,
                notificationData.url
            )

        val pending = PendingIntent.getActivity(
            App.context,
            NotificationHelper.requestCode(),
            intent,
            getPendingIntentFlags()
        )

        val builder = NotificationHelper.createBuilder(App.context, PushType.Reply)

                .setGroup(NotificationHelper.Group.NewReply.groupName)

        builder.setContentIntent(pending)
        builder.setContentTitle(notificationData.title)
        builder.setContentText(notificationData.body)

        // Both branches require a title: title!! throws NullPointerException when the push has
        // none.
        if (isCustomLayoutEnabled) {
            builder.setStyle(
                NotificationCompat.BigTextStyle().bigText(notificationData.body)
            )

            NotificationHelper.showPush(
                PushType.Reply.uniqueId,
                notificationData.commentId.toString(),
                builder,
                notificationData.image,
                0, notificationData.title!!
            )
        } else
            loadImageAndBuild(
                notificationData.image,
                0,
                notificationData.title!!,
                builder
            )
    }

    /**
     * Left empty, so opening a reply push records no event here.
     */
    override fun trackView() {
    }

    override fun trackDelivered() {
        Analytics.Push.trackNewReplyDelivered()
    }

    override fun trackBlocked() {
        Analytics.Push.trackPushBlocked(PushType.Reply)
    }

    override fun trackShown() {
        Analytics.Push.trackNewReplyShown()
    }

}
