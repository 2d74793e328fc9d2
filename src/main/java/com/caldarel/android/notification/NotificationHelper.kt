/*
 * Posts the app's notifications and keeps one summary for each group that holds several. Callers
 * take a builder from createBuilder, which picks the channel by push type and sets a delete
 * intent, then post it through show or an image variant. Every post and cancel ends in
 * updateSummaries, which counts active notifications by group and posts or removes one summary per
 * group. Large icons come from a URL through Glide, from a drawable, or from a letter drawn on a
 * colour. All pending intents share one request-code counter.
 */
package com.caldarel.android.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.caldarel.android.App
import com.caldarel.android.R
import java.util.concurrent.atomic.AtomicInteger

/**
 * Builds and posts the push notifications. Each push kind posts on the channel of its [Group];
 * once a group holds two or more notifications a summary is posted for it, so that swiping the
 * whole group away is reported with the number of notifications it held.
 */
object NotificationHelper {

    /**
     * The notification groups. Each has a channel of the same id.
     */
    enum class Group(val groupName: String, val title: String) {
        /**
         * groupName serves as the channel id in createBuilder, as the group key counted in
         * updateSummaries, and as the tag of the group's summary.
         */
        Main("main", "Notifications"),
        NewArticle("new_article", "New articles"),
        NewComments("new_comments", "New comments"),
        NewReply("new_reply", "Replies to comments")
    }

    private const val UPLOAD_CHANNEL_ID = "upload"
    /**
     * Summaries go under this id with the group name as tag; updateSummaries leaves every id-0
     * notification out of its counts.
     */
    private const val SUMMARY_ID = 0
    private const val FALLBACK_IMAGE_SIZE = 256
    private val FALLBACK_COLORS = intArrayOf(0xFF5C6BC0.toInt(), 0xFF26A69A.toInt(), 0xFFEF5350.toInt(), 0xFFFFA726.toInt())

    private val context: Context get() = App.context
    /**
     * Starts at 0, so the first code handed out is 1.
     */
    private val requestCodes = AtomicInteger()

    fun init(context: Context) = createChannels(context)

    fun createChannels(context: Context) {
        NotificationChannels.create(context)
    }

    fun getUploadChannelId() = UPLOAD_CHANNEL_ID

    /**
     * A new request code for each pending intent, so intents of different pushes stay apart.
     */
    fun requestCode() = requestCodes.incrementAndGet()

    fun articleLayoutLarge() = R.layout.notification_article_large

    fun articleLayoutCollapsed() = R.layout.notification_article_collapsed

    fun articleLayoutExpanded() = R.layout.notification_article_expanded

    fun commentLayout() = R.layout.notification_comment

    /**
     * A builder on the channel of [type] that reports its dismissal to
     * [NotificationCancelBroadcastReceiver].
     */
    fun createBuilder(context: Context, type: PushType = PushType.Notifications): NotificationCompat.Builder {
        val dismiss = NotificationCancelBroadcastReceiver.createIntent(context, type, false, "")
        // A fresh request code keeps this delete intent apart from other pushes'. Otherwise
        // FLAG_UPDATE_CURRENT would overwrite the extras of an earlier intent that has the same
        // code.
        return NotificationCompat.Builder(context, groupOf(type).groupName)
            .setSmallIcon(context.applicationInfo.icon)
            .setAutoCancel(true)
            .setDeleteIntent(PendingIntent.getBroadcast(context, requestCode(), dismiss, PENDING_INTENT_FLAGS))
    }

    fun show(id: Int, tag: String?, builder: NotificationCompat.Builder) {
        // Posted before the recount, so updateSummaries already sees it.
        NotificationManagerCompat.from(context).notify(tag, id, builder.build())
        updateSummaries()
    }

    fun showMain(id: Int, tag: String?, builder: NotificationCompat.Builder, iconRes: Int) {
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, iconRes))
        show(id, tag, builder)
    }

    /**
     * Shows the image at [imageUrl] beside the text; without one, the drawable [iconRes] (when
     * positive), else an image made from [text].
     */
    fun showPush(id: Int, tag: String?, builder: NotificationCompat.Builder, imageUrl: String?, iconRes: Int, text: String) {
        builder.setLargeIcon(imageOf(imageUrl, iconRes, text))
        show(id, tag, builder)
    }

    /**
     * Like [showPush], and the image also fills the expanded notification.
     */
    fun showArticle(id: Int, tag: String?, builder: NotificationCompat.Builder, imageUrl: String?, iconRes: Int, text: String) {
        val image = imageOf(imageUrl, iconRes, text)
        builder.setLargeIcon(image).setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
        show(id, tag, builder)
    }

    fun cancelNotification(id: Int, tag: String?) {
        NotificationManagerCompat.from(context).cancel(tag, id)
        updateSummaries()
    }

    fun clearNotifications() = NotificationManagerCompat.from(context).cancelAll()

    fun onNotificationCancelled(context: Context) {
        updateSummaries()
    }

    /**
     * Loads the image at [url], at most [maxSize] pixels wide and high, or null if it can't be
     * loaded. Blocks, so it must not run on the main thread.
     */
    fun loadBitmap(url: String, maxSize: Int = Target.SIZE_ORIGINAL): Bitmap? = try {
        // get waits for the load, so any failure, interruption included, ends as null.
        Glide.with(context).asBitmap().load(url).submit(maxSize, maxSize).get()
    } catch (e: Exception) {
        null
    }

    /**
     * The letter an image is made from for [text]: its first letter or digit, upper-cased.
     */
    fun imageSource(text: String): String = text.firstOrNull { it.isLetterOrDigit() }?.uppercase() ?: "#"

    /**
     * A square image with [source] drawn white on a colour chosen by it.
     */
    fun fallbackImage(source: String): Bitmap {
        val bitmap = Bitmap.createBitmap(FALLBACK_IMAGE_SIZE, FALLBACK_IMAGE_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // floorMod keeps the index within 0 to 3 even for a negative hash: a hash of -5 gives 3.
        canvas.drawColor(FALLBACK_COLORS[Math.floorMod(source.hashCode(), FALLBACK_COLORS.size)])
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = FALLBACK_IMAGE_SIZE / 2f
            textAlign = Paint.Align.CENTER
        }
        // ascent is negative, so the baseline drops below the middle. With an ascent of -100 and a
        // descent of 30 it lands at (256 + 100 - 30) / 2 = 163, which centres the glyphs.
        canvas.drawText(source, FALLBACK_IMAGE_SIZE / 2f, (FALLBACK_IMAGE_SIZE - paint.ascent() - paint.descent()) / 2f, paint)
        return bitmap
    }

    /**
     * Sources are tried in order: a non-empty URL that loads, then a positive iconRes that
     * decodes, then the letter image. With no URL, iconRes 0 and text "world", the result is a
     * white W. A URL load blocks, so the show methods that pass one inherit loadBitmap's thread
     * rule.
     */
    private fun imageOf(imageUrl: String?, iconRes: Int, text: String): Bitmap =
        imageUrl?.takeIf { it.isNotEmpty() }?.let { loadBitmap(it) }
            ?: (if (iconRes > 0) BitmapFactory.decodeResource(context.resources, iconRes) else null)
            ?: fallbackImage(imageSource(text))

    /**
     * This when is an expression, so a new PushType won't compile until it is given a group here.
     */
    private fun groupOf(type: PushType) = when (type) {
        PushType.Article, PushType.ArticleV2 -> Group.NewArticle
        PushType.Comment -> Group.NewComments
        PushType.Reply -> Group.NewReply
        PushType.Notifications -> Group.Main
    }

    /**
     * Posts a summary for each group showing two or more notifications and removes the summary
     * of every other group.
     */
    private fun updateSummaries() {
        if (Build.VERSION.SDK_INT < 24) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Leaving out id 0 keeps a summary from counting itself. Only notifications given a group
        // key through setGroup count toward a group.
        val shown = manager.activeNotifications.filter { it.id != SUMMARY_ID }.groupingBy { it.notification.group }.eachCount()
        // One push type per group: ArticleV2 shares Article's group, so listing it too would
        // handle that group twice.
        for (type in listOf(PushType.Article, PushType.Comment, PushType.Reply, PushType.Notifications)) {
            val group = groupOf(type).groupName
            val count = shown[group] ?: 0
            // Zero or one notification drops the summary; cancelling a summary that isn't shown
            // does nothing.
            if (count < 2) {
                manager.cancel(group, SUMMARY_ID)
                continue
            }
            // With three comments shown, the count is 3 and the intent carries "3"; each recount
            // rebuilds the intent with the current number.
            val dismiss = NotificationCancelBroadcastReceiver.createIntent(context, type, true, count.toString())
            val summary = NotificationCompat.Builder(context, group)
                .setSmallIcon(context.applicationInfo.icon)
                .setGroup(group)
                .setGroupSummary(true)
                .setAutoCancel(true)
                .setNumber(count)
                .setDeleteIntent(PendingIntent.getBroadcast(context, requestCode(), dismiss, PENDING_INTENT_FLAGS))
                .build()
            // The same tag and id are used each time, so this replaces the group's previous
            // summary.
            manager.notify(group, SUMMARY_ID, summary)
        }
    }

    /**
     * Android 12 and later need a mutability flag on every pending intent; FLAG_UPDATE_CURRENT
     * refreshes the extras of an intent that already matches.
     */
    private val PENDING_INTENT_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
}
