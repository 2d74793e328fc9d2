/*
 * Constructing the manager is what starts the ad request, so the ad can be ready only if an
 * instance exists early in the quiz. Neither isLoaded nor onQuizFinished keeps the ad itself; both
 * look it up through adsManager by the same request each time.
 */
package app.quizzes.interstitial

import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import javax.inject.Inject

/**
 * The interstitial shown when a quiz is finished. It is asked for when the quiz screen starts and
 * shown, if it has loaded by then, on the way to the result.
 */
class QuizInterstitialManager @Inject constructor(private val adsManager: AdsManager) {

    private val request = AppAdRequest(AppAdRequest.Place.QUIZ_INTERSTITIAL, 0)

    /**
     * When the place is disabled, construction requests nothing.
     */
    init {
        if (isEnabled()) {
            adsManager.requestAd(request)
        }
    }

    fun isEnabled(): Boolean = adsManager.isAdEnabled(request.place)

    fun isLoaded(): Boolean = adsManager.getLoadedAd(request) is InterstitialAd

    /**
     * The shown ad is dropped from the place, so the next quiz loads a new one.
     */
    fun onQuizFinished() {
        // If there is no loaded ad, or it is not an interstitial, or there is no current activity,
        // the call ends quietly and leaves the place untouched.
        val ad = adsManager.getLoadedAd(request) as? InterstitialAd ?: return
        val activity = App.currentActivity ?: return
        // The ad is already held here, so refreshing the place first does not stop this ad from
        // being shown.
        adsManager.refreshPlace(request.place)
        ad.show(activity)
    }
}
