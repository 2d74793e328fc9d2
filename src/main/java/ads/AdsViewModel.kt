package ads

import adloader.AdsListener
import adloader.AdsLoader
import adloader.InterstitialAdHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.caldarel.android.ui.common.BaseViewModel
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class AdsViewModel @Inject constructor() : BaseViewModel(), AdsListener {

    private val bannerAdsData = MutableLiveData<AdView>()
    val bannerAds: LiveData<AdView> = bannerAdsData

    private val nativeAdsData = MutableLiveData<NativeAd>()
    val nativeAds: LiveData<NativeAd> = nativeAdsData

    private var listener: AdsLoader? = null

    /**
     * Releases the loader when the view model is disposed, not only on navigation.
     */
    override fun onDispose() {
        super.onDispose()
        listener?.release()
    }

    /**
     * The loader is released before leaving, and navigation runs on main.
     */
    fun navigateUp() {
        listener?.release()
        launchInMain { navController?.navigateUp() }
    }

    fun attachListener(layoutId: Int) {
        listener = InterstitialAdHelper.createLoader(layoutId).apply {
            attach(this@AdsViewModel)
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        nativeAdsData.postValue(nativeAd)
    }

    override fun onBannerAdLoaded(bannerAd: AdView) {
        bannerAdsData.postValue(bannerAd)
    }

    /**
     * On a load failure the screen waits 300 ms, then leaves through navigateUp, which also
     * releases the loader.
     */
    override fun onFailed() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(300L)
            navigateUp()
        }
    }
}
