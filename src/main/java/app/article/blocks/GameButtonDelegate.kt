package app.article.blocks

import android.view.View
import android.widget.Button
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.screens.article_details.models.Block
import app.core.ListItem
import app.injection.BaseViewHolder
import ui.listdelegates.BaseAdapterDelegate

class GameButtonDelegate : BaseAdapterDelegate<Button, Block, GameButtonDelegate.GameButtonViewHolder>() {

    override fun layoutResId() = R.layout.button_game
    override fun isForItem(item: ListItem): Boolean {
        return item is Block && item.blockType == Block.BlockType.OTHER && item.subtype == Block.BlockSubtype.GAME
    }

    override fun createViewHolder(view: Button) = GameButtonViewHolder(view)
    class GameButtonViewHolder(view: Button) : BaseViewHolder<Block>(view) {
        init {
            // Set once per holder; it reads model when clicked, so it acts on the block bound
            // last.
            view.setOnClickListener { onButtonClick(it) }
        }

        // The button shows nothing from the model.
        override fun onBind(model: Block) {}
        private fun onButtonClick(view: View) {
            // A block without data makes the click do nothing.
            model.data?.let {
                // A block with data must also have an article.
                Analytics.GamesAnalytics.trackGamePlay(model.article!!, it)
                Navigator.openLink(it, true)
            }
        }
    }
}
