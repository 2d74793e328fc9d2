/*
 * Shows ErrorItem rows and lets the user retry loading by tapping the title text. The owner
 * supplies the retry action as repeatLoadCallback, and each tap passes first through a throttler
 * and then through a network check.
 */
package app.article.blocks

import android.view.View
import app.binding.TextPairBinding
import app.core.ListItem
import app.extensions.whenNetworkAvailable
import app.injection.SimpleViewHolder
import app.media.Throttler
import com.caldarel.android.R
import com.caldarel.android.core.model.simple.ErrorItem
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate

class ErrorDelegate(private val repeatLoadCallback: () -> Unit) :
    BaseAdapterDelegate<View, ErrorItem, ErrorDelegate.ErrorHolder>() {

    override fun layoutResId() = R.layout.item_single_text_view

    /**
     * Matches on list type alone, without checking the item's class.
     */
    override fun isForItem(item: ListItem) = item.type == ListType.Error

    override fun createViewHolder(view: View) = ErrorHolder(TextPairBinding.bind(view))

    /**
     * Declared inner so the holder can call the delegate's repeatLoadCallback.
     */
    inner class ErrorHolder(private val binding: TextPairBinding) : SimpleViewHolder<ErrorItem>(binding.root) {

        // Each holder has its own throttler, so taps on separate error rows are throttled
        // separately.
        private val clickGuard = Throttler(1000)

        init {
            binding.titleText.setOnClickListener { onRepeatClick() }
        }

        private fun onRepeatClick() {
            // Throttling comes first, so a throttled tap never reaches the network check.
            clickGuard.runThrottled {
                whenNetworkAvailable {
                    repeatLoadCallback()
                }
            }
        }
    }

}
