/*
 * Holds the flow shared by all push types. show() calls the subclass's createNotification and then
 * records a shown or blocked event. Subclasses that draw their own views call loadImageAndBuild or
 * buildWithImageUrl, which load a bitmap from the image URL and pass it to the overridable
 * buildContent. When the URL is empty or loading returns null, they fall back to a decoded icon or
 * to NotificationHelper.fallbackImage.
 */
package app.push2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.caldarel.android.App
import com.caldarel.android.notification.NotificationHelper
import com.caldarel.android.utils.AndroidUtils
import app.media.NotificationPermissions

abstract class BaseNotification(private val notificationData: NotificationData2) {

    /**
     * Evaluated once per instance. It is true on Xiaomi devices at any API level and on any brand
     * from API 31 up, so a non-Xiaomi device on API 30 gets false.
     */
    val isCustomLayoutEnabled: Boolean =
        AndroidUtils.getDeviceBrand() == AndroidUtils.DeviceBrand.Xiaomi || Build.VERSION.SDK_INT >= 31

    protected abstract fun createNotification(notificationData: NotificationData2)


    private fun applyFallbackBitmap(
        iconRes: Int,
        title: String,
        builder: NotificationCompat.Builder,
    ) {

        // An iconRes of 0 or less skips decoding, and a null decode result also falls through to
        // NotificationHelper.fallbackImage for the title.
        val fallback =
            if (iconRes > 0) BitmapFactory.decodeResource(App.context.resources, iconRes) else null

        buildContent(
            fallback ?: NotificationHelper.fallbackImage(NotificationHelper.imageSource(title)),
            true,
            builder,
            notificationData
        )
    }

    /**
     * The default does nothing, so a subclass that does not override it shows nothing through the
     * image-loading helpers.
     */
    protected open fun buildContent(
        bitmap: Bitmap?,
        isFallback: Boolean,
        builder: NotificationCompat.Builder,
        notificationData: NotificationData2,
    ) {
    }

    fun loadImageAndBuild(
        url: String?,
        iconRes: Int,
        title: String,
        builder: NotificationCompat.Builder,
    ) {

        val maxSize = App.context.resources
            .getDimensionPixelSize(2131165428)

        // TextUtils.isEmpty is true for both null and "", which is why url!! below cannot fail.
        if (!TextUtils.isEmpty(url)) {
            val bitmap = NotificationHelper.loadBitmap(url!!, maxSize)

            if (bitmap != null) {
                buildContent(bitmap, false, builder, notificationData)
            } else {
                applyFallbackBitmap(iconRes, title, builder)
            }
        } else {
            applyFallbackBitmap(iconRes, title, builder)
        }
    }

    protected fun buildWithImageUrl(
        url: String?,
        builder: NotificationCompat.Builder,
        text: String,
        notificationData: NotificationData2,
    ) {

        // Unlike loadImageAndBuild, this passes no size limit and always gives iconRes 0, so the
        // fallback depends on the text alone.
        if (!TextUtils.isEmpty(url)) {
            // default preview size
            val bitmap = NotificationHelper.loadBitmap(url!!)

            if (bitmap != null) {
                buildContent(bitmap, false, builder, notificationData)
            } else {
                applyFallbackBitmap(0, text, builder)
            }
        } else {
            applyFallbackBitmap(0, text, builder)
        }
    }

    /**
     * Creates and posts first, then records one event: trackShown when notifications are
     * enabled, trackBlocked when they are not.
     */
    fun show() {
        createNotification(notificationData)
        if (NotificationPermissions.areNotificationsEnabled())
            trackShown()
        else
            trackBlocked()
    }

    abstract fun trackView()

    abstract fun trackDelivered()

    abstract fun trackBlocked()

    abstract fun trackShown()

    /**
     * None of the subclasses here override it.
     */
    open val isSummaryEnabled: Boolean
        get() = false
}
