/*
 * Puts the footer share bar at the end of an article. isForItem needs the ShareBar list type and a
 * ShareModel whose barType is Footer. The holder registers itself as the SocialBarView's listener
 * and passes each button click on to the listener given to the delegate.
 */
package app.article.blocks

import app.article.SocialBarButtonListener
import app.core.ListItem
import app.injection.BaseViewHolder
import com.caldarel.android.R
import com.caldarel.android.core.model.ShareBarType
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.screens.article_details.models.ShareModel
import com.caldarel.android.ui.widget.article.SocialBarButton
import com.caldarel.android.ui.widget.article.SocialBarView
import com.caldarel.android.ui.widget.article.SocialBarViewPlace
import ui.listdelegates.BaseAdapterDelegate

class ShareFooterDelegate(val listener: SocialBarButtonListener) :
    BaseAdapterDelegate<SocialBarView, ShareModel, ShareFooterDelegate.ShareFooterHolder>() {

    override fun layoutResId() = R.layout.share_bar

    override fun isForItem(item: ListItem) =
        item.type == ListType.ShareBar && (item as? ShareModel)?.barType == ShareBarType.Footer

    override fun createViewHolder(view: SocialBarView) = ShareFooterHolder(view)

    inner class ShareFooterHolder(private val view: SocialBarView) : BaseViewHolder<ShareModel>(view),
        SocialBarButtonListener {

        init {
            // Set once at creation, so recycled holders keep forwarding without registering again.
            view.listener = this
        }

        override fun onBind(model: ShareModel) {
            view.setupArticle(model.article)
            // The place is set after setupArticle on each bind.
            view.barPlace = SocialBarViewPlace.ArticleDetailsBottom
        }

        override fun onButtonClick(buttonType: SocialBarButton, place: SocialBarViewPlace) {
            // Forwards the place the view reports rather than the value set in onBind.
            listener.onButtonClick(buttonType, place)
        }
    }

}
