/*
 * Shows a native ad in a list row. On bind, it asks the shared AdsManager for a loader keyed by
 * placement and item id, then draws that loader's current status. If the ad is not loaded yet, it
 * listens for later status changes. A Loaded status shows the ad views, and every other status
 * hides them.
 */
package app.article.items

import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AdLoaderHolder
import com.caldarel.android.core.managers.ads.AdsManager
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.ui.screens.article_details.models.AdsItem
import com.caldarel.android.ui.widget.ad.AdNativeView
import com.google.android.gms.ads.nativead.NativeAd
import app.injection.BaseViewHolder

class AdsViewHolder(private val adsView: AdNativeView, private val place: AppAdRequest.Place)
    : BaseViewHolder<AdsItem>(adsView), AdLoaderHolder.Listener {

    private val adRequestManager: AdsManager = App.appComponent().adsManager

    private var adLoader: AdLoaderHolder? = null

    override fun onBind(model: AdsItem) {
        val manager = adRequestManager
        adLoader = manager.requestAd(AppAdRequest(place, model.id))
        val status = adLoader!!.status
        when (status) {
            // A loader that is already Loaded will not change again, so its listener is cleared;
            // otherwise this holder registers to hear when loading finishes.
            AdLoaderHolder.Status.Loaded -> adLoader!!.setListener(null)
            else -> adLoader!!.setListener(this)
        }
        handleStatus(status)
    }

    override fun onStatusChanged(holder: AdLoaderHolder, status: AdLoaderHolder.Status) {
        // This holder can still be the listener of a loader for an earlier bound item, so updates
        // whose request index is not the current item's id are dropped.
        if (holder.adRequest.index != requireModel().id)
            return
        handleStatus(status)
    }

    private fun handleStatus(status: AdLoaderHolder.Status) {
        when (status) {
            AdLoaderHolder.Status.Loaded -> {
                (adLoader!!.data as NativeAd?)?.let {
                    showAd(it)
                    showLoadedState()
                }
            }
            AdLoaderHolder.Status.Failed -> {
                onLoadFailed()
                showPlaceholder()
            }
            else -> showPlaceholder()
        }
    }

    private fun showAd(ad: NativeAd) {
        adsView.setNativeAd(ad)
    }

    private fun onLoadFailed() {
        // TODO: handle error
    }

    private fun showPlaceholder() {
        adsView.hideAdViews()
    }

    private fun showLoadedState() {
        adsView.showAdViews()
    }
}
