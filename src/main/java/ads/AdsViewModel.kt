/*
 * Receives ready banner and native ads through the AdSlotListener callbacks and republishes them
 * as LiveData for the screen to observe. attachListener builds a holder with
 * InterstitialAdHelper.createLoader for a layout id and registers this view model on it. The
 * holder is kept so that onCleared and navigateUp can destroy it. A failed ad leads, after a short
 * delay, to navigating up.
 */
package ads

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.caldarel.android.core.managers.ads.AdSlotHolder
import com.caldarel.android.core.managers.ads.AdSlotListener
import com.caldarel.android.ui.common.BaseViewModel
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AdsViewModel @Inject constructor() : BaseViewModel(), AdSlotListener {

    private val bannerAdsData = MutableLiveData<AdView>()
    val bannerAds: LiveData<AdView> = bannerAdsData

    private val nativeAdsData = MutableLiveData<NativeAd>()
    val nativeAds: LiveData<NativeAd> = nativeAdsData

    private var listener: AdSlotHolder? = null

    override fun onCleared() {
        super.onCleared()
        listener?.destroy()
    }

    fun navigateUp() {
        listener?.destroy()
        launchInMain { navController?.navigateUp() }
    }

    fun attachListener(layoutId: Int) {
        listener = InterstitialAdHelper.createLoader(layoutId).apply {
            attachListener(this@AdsViewModel)
        }
    }

    override fun onNativeAdReady(nativeAd: NativeAd) {
        // postValue lets these callbacks arrive on any thread, and observers still receive the
        // value on the main thread.
        nativeAdsData.postValue(nativeAd)
    }

    override fun onBannerReady(bannerAd: AdView) {
        bannerAdsData.postValue(bannerAd)
    }

    override fun onAdFailed() {
        // The delay runs on IO, and navigateUp then destroys the holder and hands the navigation
        // itself to launchInMain.
        viewModelScope.launch(Dispatchers.IO) {
            delay(300L)
            navigateUp()
        }
    }
}
