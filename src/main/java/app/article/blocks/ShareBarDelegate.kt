/*
 * Builds the footer share bar of an article: Facebook and WhatsApp buttons plus an icon that opens
 * a popup menu of further share targets. Which buttons and menu entries show comes from the
 * default share type set, and each click calls a SocialBarListener method with
 * SocialBarType.Footer. Nothing in the bound ShareBarFooterItem is read.
 */
package app.article.blocks

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import app.binding.ButtonBarBinding2
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.SocialBarType
import com.caldarel.android.ui.screens.article_details.SocialBarListener
import com.caldarel.android.ui.screens.article_details.ShareBarFooterItem
import com.caldarel.android.ui.widget.ShareType
import com.caldarel.android.ui.widget.ShareTypeSets
import app.core.ListItem
import app.injection.BaseViewHolder
import ui.listdelegates.BaseAdapterDelegate

class ShareBarDelegate constructor(private val shareBarListener: SocialBarListener) :
    BaseAdapterDelegate<View, ShareBarFooterItem, ShareBarDelegate.ShareBarViewHolder>() {

    override fun createViewHolder(view: View) = ShareBarViewHolder(ButtonBarBinding2.bind(view), shareBarListener)
    override fun layoutResId() = R.layout.button_bar
    override fun isForItem(item: ListItem) = item.type == ListType.ShareBarFooter
    class ShareBarViewHolder constructor(
        private val binding: ButtonBarBinding2,
        private val shareBarListener: SocialBarListener
    ) : BaseViewHolder<ShareBarFooterItem>(binding.root) {

        /**
         * Fetched once when the holder is built and reused for the buttons and for every popup
         * menu it opens.
         */
        private val shareTypes = ShareTypeSets.defaultShareTypes()
        private val socialBarType = SocialBarType.Footer

        override fun onBind(model: ShareBarFooterItem) {
            // Listeners are set again on every bind; each replaces the previous one, so rebinding
            // a recycled holder does not stack them.
            binding.iconButton.setOnClickListener { showShareMenu(it) }
            binding.btnFb.setOnClickListener { onFacebookClick(it) }
            binding.btnWhatsapp.setOnClickListener { onWhatsappClick(it) }
            applyShareVisibility()
        }

        private fun applyShareVisibility() {
            binding.btnFb.isVisible = ShareType.Facebook in shareTypes
            binding.btnWhatsapp.isVisible = ShareType.WhatsApp in shareTypes
        }

        /**
         * Hides entries whose share type is absent from the set; menu_share must contain all five
         * ids, since a null from findItem would fail here.
         */
        private fun applyMenuVisibility(menu: PopupMenu, shareTypes: Set<ShareType>) {
            menu.menu.findItem(R.id.menu_item_twitter).isVisible = ShareType.Twitter in shareTypes
            menu.menu.findItem(R.id.menu_item_vkontakte).isVisible = ShareType.Vkontakte in shareTypes
            menu.menu.findItem(R.id.menu_item_pinterest).isVisible = ShareType.Pinterest in shareTypes
            menu.menu.findItem(R.id.menu_item_telegram).isVisible = ShareType.Telegram in shareTypes
            menu.menu.findItem(R.id.menu_item_link_copy).isVisible = ShareType.Copylink in shareTypes
        }

        private fun showShareMenu(view: View) {
            // A new popup is inflated and anchored to iconButton on each click, so visibility is
            // applied to it before show.
            PopupMenu(binding.root.context, binding.iconButton).apply {
                menuInflater.inflate(R.menu.menu_share, menu)
                setOnMenuItemClickListener { onShareMenuItemClick(it) }
                applyMenuVisibility(this, shareTypes)
                show()
            }
        }

        private fun onShareMenuItemClick(item: MenuItem): Boolean {
            // Each menu id calls the listener method beside it, e.g. the Telegram entry calls
            // onCommentClicked; ids not listed do nothing.
            when (item.itemId) {
                R.id.menu_item_link_copy -> shareBarListener.onShareClicked(socialBarType)
                R.id.menu_item_pinterest -> shareBarListener.onSocialBarScrolled(socialBarType)
                R.id.menu_item_telegram -> shareBarListener.onCommentClicked(socialBarType)
                R.id.menu_item_twitter -> shareBarListener.onSocialBarHidden(socialBarType)
                R.id.menu_item_vkontakte -> shareBarListener.onLikeClicked(socialBarType)
            }
            // Returning true for every id marks the click as handled.
            return true
        }

        private fun onFacebookClick(view: View) {
            // Facebook goes to onSocialBarShown and WhatsApp below to onBookmarkClicked, each with
            // the Footer bar type.
            shareBarListener.onSocialBarShown(socialBarType)
        }

        private fun onWhatsappClick(view: View) {
            shareBarListener.onBookmarkClicked(socialBarType)
        }
    }
}
