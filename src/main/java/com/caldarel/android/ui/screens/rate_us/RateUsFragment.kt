/*
 * Builds the rate-us feed card and handles its two taps. Tapping the title logs an event and sends
 * a feedback email that carries the device id. Tapping the action button logs a different event
 * and opens the store listing. Either tap then marks the prompt declined in app storage and posts
 * RemoveRateUsItemEvent on the default EventBus, so subscribers can drop the card. A shown event
 * is logged each time the view is created.
 */
package com.caldarel.android.ui.screens.rate_us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ActionButtonBinding
import app.core.AppExecutors
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.injection.BaseFragment
import app.storage2.AppStorage
import com.caldarel.android.Navigator
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.screens.articles_related.RemoveRateUsItemEvent
import com.caldarel.android.utils.AndroidUtils
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import session.IdUtils

class RateUsFragment : BaseFragment() {

    @Inject
    lateinit var appSettingsStorage: AppStorage

    @Inject
    lateinit var idUtils: IdUtils

    @Inject
    lateinit var appExecutors: AppExecutors

    private var viewBinding: FragmentScopedValue<ActionButtonBinding>? = null

    /**
     * Handles title taps. The email is sent on the background executor, so the declined flag and
     * the removal event are set on the calling thread without waiting for it.
     */
    private fun onRateNowClick(v: View) {
        Analytics.CtaAnalytics.trackFeedAppReviewNotNow()
        // This runs asynchronously, so the card may already be gone when the email screen opens.
        appExecutors.backgroundThread.execute {
            openStorePage()
        }
        appSettingsStorage.markRateDeclined()
        EventBus.getDefault().post(RemoveRateUsItemEvent.EVENT)
    }

    private fun openStorePage() {
        Navigator.sendFeedbackEmail(requireContext(), null, AndroidUtils.getDeviceId(idUtils), "RateUsPage")
    }

    /**
     * Handles action-button taps. Unlike the title path, the store listing opens on the calling
     * thread before the flag is stored and the event is posted.
     */
    private fun onLaterClick(v: View) {
        Analytics.CtaAnalytics.trackFeedAppReviewGood()
        Navigator.openPlayStoreListing(requireContext())
        appSettingsStorage.markRateDeclined()
        EventBus.getDefault().post(RemoveRateUsItemEvent.EVENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = ActionButtonBinding.inflate(inflater, container, false)
        b.run {
            // Both handlers finish with the same two steps, so either button removes the card for
            // good.
            titleView.setOnClickListener(::onRateNowClick)
            actionButton.setOnClickListener(::onLaterClick)
        }
        Analytics.CtaAnalytics.trackFeedAppReviewShown()

        val toolbar = b.toolbarComponent.toolbar
        prepareToolbar(toolbar)

        viewBinding = bindWeak(b)
        return b.root
    }

    companion object
}
