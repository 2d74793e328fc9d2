/*
 * Turns the loader's status callbacks into a flow of outcomes: the item registers itself as
 * listener when created, and each Loaded or Failed status is emitted as true or false while other
 * statuses are ignored.
 */
package ads

import com.caldarel.android.core.managers.ads.AdLoaderHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The ad an article screen shows beside its list: loadedState tells each outcome of its loader,
 * true once it has loaded and false when it failed.
 */
class AdItem(val holder: AdLoaderHolder) : AdLoaderHolder.Listener {
    /**
     * Replays the latest outcome, so a collector that starts after the ad loaded still gets true.
     */
    private val loaded = MutableSharedFlow<Boolean>(replay = 1)
    val loadedState: Flow<Boolean>? = loaded

    init {
        holder.setListener(this)
    }

    override fun onStatusChanged(holder: AdLoaderHolder, status: AdLoaderHolder.Status) {
        when (status) {
            AdLoaderHolder.Status.Loaded -> loaded.tryEmit(true)
            AdLoaderHolder.Status.Failed -> loaded.tryEmit(false)
            else -> {}
        }
    }
}
