/*
 * Shows a sign-in prompt that serves two list types, sign-in for comments and for bookmarks. Its
 * holder hands each SignInItem to the view's setupModel, so the view can tell the two cases apart
 * by the model.
 */
package ui.listdelegates

import app.core.ListItem
import com.caldarel.android.R
import com.caldarel.android.ui.common.ListType
import com.caldarel.android.ui.common.list.items.SignInItem
import com.caldarel.android.ui.widget.cta.SignInFeedView
import app.injection.BaseViewHolder

class SignInDelegate : BaseAdapterDelegate<SignInFeedView, SignInItem, SignInDelegate.SignInViewHolder>() {

    override fun layoutResId(): Int {
        return R.layout.view_feed_sign_in
    }

    override fun isForItem(item: ListItem): Boolean {
        // Both types share one layout and one holder.
        return item.type == ListType.SignInComment || item.type == ListType.SignInBookmark
    }

    override fun createViewHolder(view: SignInFeedView) = SignInViewHolder(view)

    inner class SignInViewHolder(private val signInView: SignInFeedView)
        : BaseViewHolder<SignInItem>(signInView) {

        override fun onBind(model: SignInItem) {
            signInView.setupModel(model)
        }
    }

}
