/*
 * A frame layout that inflates one tinted icon, shows whether an article is a favorite through the
 * icon's active tint, and passes icon clicks to an optional callback that the owner sets.
 */
package com.caldarel.android.ui.screens.favorites

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.caldarel.android.R
import com.caldarel.android.core.model.Article
import com.caldarel.android.ui.widget.TintImageView

class FavoriteButton(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0 ):FrameLayout(context,attrs,defStyleAttr){

    // Constructor used when the view is inflated from XML
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val icon: TintImageView

    init {
        inflate(context,R.layout.partial_favorite_button,this)
        // The inflated layout's first child must be a TintImageView, or this cast throws a
        // ClassCastException.
        icon = getChildAt(0) as TintImageView
        icon.setOnClickListener{handleClick(it)}
    }

    fun setArticle( article: Article){
        icon.tintActive=article.inFavorite()
    }

    var onClickButtonCallback:( ()->Unit )?=null

    private fun handleClick(view:View){
        onClickButtonCallback?.invoke()
    }

}
