/*
 * Gathers UI helpers. It sizes a list layout manager's off-screen preload range from the screen
 * height and the device memory state, builds a grey shimmer and error alert dialogs, and posts
 * message events to the default event bus. The screen height is shared and reused by every preload
 * calculation.
 */
package app.media

import android.content.Context
import androidx.core.content.ContextCompat
import app.ui.events.MessageEvent
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.ui.widget.dialog.WLAlertDialog
import com.caldarel.android.utils.AndroidUtils
import com.caldarel.android.utils.ui.PreCachingLayoutManager
import com.facebook.shimmer.Shimmer
import org.greenrobot.eventbus.EventBus

/**
 * Helper for some UI related features.
 */
object UiHelpers {

    /**
     * Pixel height of the display, read once from the application resources when this object is
     * first initialized.
     */
    val screenHeight: Int = App.context.resources.displayMetrics.heightPixels

    private fun calculatePreloadCount(context: Context, screenCountPreload: Int): Int {
        val memoryState = AndroidUtils.getMemoryState(context)
        // Normal memory preloads whole screens, and any other state halves the count using float
        // division: with a height of 2000 and 3 screens, this gives 6000 normally and 3000
        // otherwise.
        return if (memoryState === AndroidUtils.MemoryState.Normal) {
            screenHeight * screenCountPreload
        } else {
            (screenHeight * (screenCountPreload / 2f)).toInt()
        }
    }

    /**
     * Builds a pre-caching layout manager whose top and bottom preload distances are each computed
     * separately from their screen counts.
     */
    fun createLayoutManager(
        context: Context,
        screenCountPreloadTop: Int,
        screenCountPreloadBottom: Int
    ): PreCachingLayoutManager {
        val calculateTopPreloadCount = calculatePreloadCount(context, screenCountPreloadTop)
        val calculateBottomPreloadCount = calculatePreloadCount(context, screenCountPreloadBottom)
        return PreCachingLayoutManager(context, calculateTopPreloadCount, calculateBottomPreloadCount)
    }

    /**
     * Creates shimmer for progress display
     *
     * @param context context to pull color resources from [Context]
     * @return instance of [Shimmer]
     */
    private fun createShimmer(context: Context): Shimmer {
        return Shimmer.ColorHighlightBuilder()
            .setBaseColor(ContextCompat.getColor(context, R.color.gray_400))
            .setHighlightColor(ContextCompat.getColor(context, R.color.gray_300))
            .setTilt(0f)
            .setAutoStart(true)
            .setDirection(0)
            .setDuration(1200)
            .build()
    }
    /**
     * Each call builds a new shimmer from the given context's colors.
     */
    fun getShimmer(context: Context): Shimmer = createShimmer(context)

    /**
     * Helper method that displays Telegram download error.
     *
     * @param ctx [Context].
     */
    fun showTelegramError(ctx: Context){
        // The message's {storeName} placeholder is filled with the store name before the dialog is
        // built.
        val message = ctx.getString(R.string.error_no_telegram).replace("{storeName}", "Google Play")
        WLAlertDialog.Builder(ctx).apply {
            setMessage(message)
            setNegativeButton(R.string.button_alert_ok)
        }.build()
    }

    /**
     * Displays generic error
     *
     * @param ctx [Context].
     */
    fun showGenericError(ctx: Context){
        WLAlertDialog.Builder(ctx).apply {
            setMessage(R.string.something_went_wrong)
            setNegativeButton(R.string.button_alert_ok)
        }.build()
    }


    /**
     * Posts a message event on the event bus
     *
     * @param text message text
     */
    fun postMessage(text: String) {
        // Delivered through the default EventBus to any subscribers registered for MessageEvent.
        EventBus
            .getDefault()
            .post(MessageEvent(text))
    }
}
