/*
 * A rate-the-app prompt: tapping the primary title tracks the click and opens an ActionSheetDialog
 * with two choices. The dialog reports the chosen position to the listener. Position 0 records the
 * choice in appSettingsStorage, invokes the optional onRateClickCallback and opens the store
 * listing. Position 1 tracks a postponement and opens the main feed.
 */
package com.caldarel.android.ui.widget.cta

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemTitlesBinding
import app.storage2.AppStorage
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.widget.dialog.ActionSheetDialog
import com.caldarel.android.ui.widget.dialog.DialogItem
import javax.inject.Inject

class RateUsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onRateClickCallback: (() -> Unit)? = null

    @Inject
    lateinit var appSettingsStorage: AppStorage

    init {
        // Injection must happen before any click, since the listener reads the lateinit
        // appSettingsStorage.
        App.componentManager.inject(this)

        val binding = ItemTitlesBinding.inflate(LayoutInflater.from(context), this)

        binding.primaryTitle.setOnClickListener {
            Analytics.AppReview.trackFeedAppReviewClick()

            val actions = ArrayList<DialogItem>()
            // Positions in the sheet follow insertion order, so this item arrives as position 0
            // and the next one as 1.
            actions.add(DialogItem(0, R.drawable.ic_smile, R.string.FEED_RATING_GOOD))
            actions.add(DialogItem(1, R.drawable.ic_postpone, R.string.FEED_RATING_NOW))

            val dialog = ActionSheetDialog(context)

            dialog.setActions(actions, object : ActionSheetDialog.ActionListener {
                override fun onActionSelected(position: Int) {
                    // Any other position falls through with no action.
                    when (position) {
                        0 -> {
                            // The user likes the app and wants to rate it.
                            appSettingsStorage.markRateDeclined()
                            // A null callback is skipped.
                            onRateClickCallback?.invoke()

                            Analytics.AppReview.trackFeedAppReviewGood()
                            Navigator.openPlayStoreListing(context)
                        }

                        1 -> {
                            // The user wants to postpone making a decision.
                            Analytics.AppReview.trackFeedAppReviewNotNow()
                            Navigator.openMainFeed()
                        }
                    }
                }
            })

            dialog.show()
        }
    }

    companion object

}
