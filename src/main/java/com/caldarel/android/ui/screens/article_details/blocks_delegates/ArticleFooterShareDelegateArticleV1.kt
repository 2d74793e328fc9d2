/*
 * Adapter delegate for the share bar shown at the end of an article. It matches items by
 * ListType.ShareBarFooter and inflates the version-one footer layout. Its holder connects five
 * share icons to the ArticleShareBarListener supplied to the delegate. Each icon's listener method
 * receives SocialBarType.Footer, so a listener that also serves other share bars can tell that the
 * tap came from the footer.
 */
package com.caldarel.android.ui.screens.article_details.blocks_delegates

import android.view.View

import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.databinding.ArticleFooterShareV1Binding
import com.caldarel.android.ui.common.BaseViewHolder
import com.caldarel.android.ui.common.ListType
import ui.listdelegates.BaseAdapterDelegate
import com.caldarel.android.ui.screens.article_details.ArticleShareBarListener
import com.caldarel.android.ui.screens.article_details.ShareFooterBar
import com.caldarel.android.ui.screens.article_details.SocialBarType

class ArticleFooterShareDelegateArticleV1(
    private val shareBarListener: ArticleShareBarListener
) : BaseAdapterDelegate<View, ShareFooterBar, ArticleFooterShareDelegateArticleV1.ArticleHeaderTextArticleHolder>() {

    override fun isForViewType(item: ListItem) =
        item.type == ListType.ShareBarFooter

    override fun createViewHolder(view: View) =
        ArticleHeaderTextArticleHolder(ArticleFooterShareV1Binding.bind(view), shareBarListener)

    override fun layoutResId(): Int {
        return R.layout.article_footer_share_v1
    }

    class ArticleHeaderTextArticleHolder(
        private val binding: ArticleFooterShareV1Binding,
        private val shareBarListener: ArticleShareBarListener
    ) : BaseViewHolder<ShareFooterBar>(binding.root) {

        /**
         * Fixed per holder: every click from this layout is reported with the Footer type.
         */
        private val socialBarType = SocialBarType.Footer

        /**
         * The model's contents are not read; binding only installs click listeners. These replace
         * the ones from any earlier bind, so a reused holder never fires twice. Each icon maps
         * one-to-one to the listener method with the same number.
         */
        override fun onBindModel(model: ShareFooterBar) {
            binding.run {
                shareIcon2.setOnClickListener { shareBarListener.onShareIcon2Click(socialBarType) }
                shareIcon5.setOnClickListener { shareBarListener.onShareIcon5Click(socialBarType) }
                shareIcon4.setOnClickListener { shareBarListener.onShareIcon4Click(socialBarType) }
                shareIcon1.setOnClickListener { shareBarListener.onShareIcon1Click(socialBarType) }
                shareIcon3.setOnClickListener { shareBarListener.onShareIcon3Click(socialBarType) }
            }
        }
    }
}
