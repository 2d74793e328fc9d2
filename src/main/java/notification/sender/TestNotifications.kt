/*
 * Builds sample notifications with fixed title and content text, so you can check by hand how
 * NotificationHelper shows each push type. Each function builds a notification from the
 * application context, sets a group from NotificationHelper.Group and sets the text. It then
 * passes the builder, with a PushType id, to showMain, showPush or showArticle. The variants
 * differ only in group, show method, image URL and the final title argument.
 */
package notification.sender

import com.caldarel.android.App
import com.caldarel.android.notification.NotificationHelper
import com.caldarel.android.notification.PushType

object TestNotifications {

    /**
     * Полностью текстовое уведомление
     */
    fun sendNewCommentNotification() {
        // with(NotificationHelper) lets createBuilder and the show methods be called without the
        // object prefix.
        with(NotificationHelper) {
            val builder = createBuilder(App.context())
                .setGroup(NotificationHelper.Group.NewComments.title)

            builder.setContentTitle("Title")
            builder.setContentText("Content")

            showMain(PushType.Article.uniqueId, null, builder, 2131231236)
        }
    }

    /**
     * Уведомление-ответ на комментарий с аватаркой
     */
    fun sendReplyNotificationWithAvatar() {
        val groupName = NotificationHelper.Group.NewReply.groupName
        // This URL fills the slot where sendReplyNotification passes null; the title argument "T"
        // is the other difference.
        val destFile =
            "https://images.example/uploads/avatar-1.jpg"

        with(NotificationHelper) {
            val builder = createBuilder(App.context())
                .setGroup(groupName)
            builder.setContentTitle("Title")
            builder.setContentText("Content")

            showPush(
                PushType.Reply.uniqueId, null, builder, destFile, 0, "T"
            )
        }
    }

    fun sendMainNotification() {
        with(NotificationHelper) {
            val builder = createBuilder(App.context()).setGroup(NotificationHelper.Group.Main.groupName)

            builder.setContentTitle("Title")
            builder.setContentText("Content")

            // The image argument is null here; sendMainNotificationWithImage passes a URL in the
            // same position.
            showArticle(PushType.Notifications.uniqueId, null, builder, null, 0, "20 Title dfsf")
        }
    }


    fun sendReplyNotification() {
        val title = "2012 Title"
        with(NotificationHelper) {
            val builder = createBuilder(App.context()).setGroup(NotificationHelper.Group.NewReply.groupName)
            builder.setContentTitle("Title")
            builder.setContentText("Content")

            showPush(PushType.Reply.uniqueId, null, builder, null, 0, title,
            )
        }
    }


    fun sendMainNotificationWithImage() {
        val imageUrl = "https://files.media.example/files/news/preview-1.jpg"
        with(NotificationHelper) {
            val builder = createBuilder(App.context()).setGroup(NotificationHelper.Group.Main.groupName)

            builder.setContentTitle("Title")
            builder.setContentText("Content")

            showArticle(PushType.Notifications.uniqueId, null, builder, imageUrl, 0, "T")
        }
    }
}
