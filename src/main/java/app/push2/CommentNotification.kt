/*
 * Builds and posts comment pushes. The tap intent targets the comment by article id and comment
 * id, and the builder joins the new-comments group. With custom layouts enabled, the image URL and
 * body go to NotificationHelper.showPush under a big-text style. Otherwise loadImageAndBuild
 * fetches the bitmap and calls buildContent, which fills one comment layout and shows it keyed by
 * the article id.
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

class CommentNotification(notificationData: NotificationData2) :
    BaseNotification(notificationData) {

    override fun buildContent(
        bitmap: Bitmap?,
        isFallback: Boolean,
        builder: NotificationCompat.Builder,
        notificationData: NotificationData2,
    ) {

        // isFallback is ignored, so a loaded image and a fallback bitmap go into the same layout
        // with the same fields.
        val content = RemoteViews(
            App.context.packageName, NotificationHelper.commentLayout()
        ).also {
            it.setTextViewText(R.id.title, notificationData.title)
            it.setTextViewText(R.id.message, notificationData.body)
            it.setTextViewText(R.id.time, TimeText.current())
            it.setImageViewBitmap(R.id.image, bitmap)
        }

        builder
            .setCustomContentView(content)

        // Keyed by articleId, so comments on the same article share a key, and a missing articleId
        // gives "0".
        NotificationHelper.show(
            PushType.Comment.uniqueId, notificationData.articleId.toString(),
            builder
        )
    }

    override fun createNotification(notificationData: NotificationData2) {
        val intent =
            NotificationExtras.createCommentIntent(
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

        val builder =
            NotificationHelper.createBuilder(App.context, PushType.Comment)
            .setGroup(NotificationHelper.Group.NewComments.groupName)

        builder.setContentIntent(pending)
        builder.setContentTitle(notificationData.title)
        builder.setContentText(notificationData.body)

        // Both branches require a body: body!! throws NullPointerException when the push has none,
        // before anything is shown.
        if (isCustomLayoutEnabled) {
            builder.setStyle(
                NotificationCompat.BigTextStyle().bigText(notificationData.body)
            )
            NotificationHelper.showPush(
                PushType.Comment.uniqueId, notificationData.articleId.toString(),
                builder, notificationData.image, 2131231236, notificationData.body!!
            )
        } else
            loadImageAndBuild(notificationData.image, 2131231236, notificationData.body!!, builder)
    }

    /**
     * Left empty, so opening a comment push records no event here.
     */
    override fun trackView() {
    }

    override fun trackDelivered() {
        Analytics.Push.trackNewCommentDelivered()
    }

    override fun trackBlocked() {
        Analytics.Push.trackPushBlocked(PushType.Comment)
    }

    override fun trackShown() {
        Analytics.Push.trackNewCommentShown()
    }
}
