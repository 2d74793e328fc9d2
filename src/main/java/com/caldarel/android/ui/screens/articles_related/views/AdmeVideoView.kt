/*
 * A ConstraintLayout that inflates view_video into itself, shows a video block's placeholder image
 * and opens the block's data in a browser when that image is tapped. setBlock stores the block
 * that the click path reads later, so it must run before any tap.
 */
package com.caldarel.android.ui.screens.articles_related.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.ui.screens.article_details.models.Block
import app.binding.PlayButtonBinding
import app.media.ImageLoader

class AdmeVideoView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: PlayButtonBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.view_video, this, true
    )

    init {
        binding.image.setOnClickListener(::onPlayClick)
    }

    private var block: Block? = null

    fun setBlock(block: Block) {
        this.block = block
        // Without a placeholder, no image is loaded and the view gets a plain black_4 background
        // instead.
        if (block.placeholder != null) {
            ImageLoader.load(binding.image, block.placeholder!!.url)
        } else {
            binding.image.setBackgroundColor(ContextCompat.getColor(context, R.color.black_4))
        }
    }

    private fun onPlayClick(v: View) {
        openVideo()
    }

    private fun openVideo() {
        // Needs a block set through setBlock whose data is non-null; otherwise the non-null
        // assertions throw on tap.
        Navigator.openVideoInBrowser(block!!.data!!)
    }

}
