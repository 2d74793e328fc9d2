/*
 * Inflates the share-button layout and shows only the buttons whose ShareType is in a fixed set,
 * taken from ShareTypeSets.fallbackShareTypes() when the view is built. Click handling goes to an
 * ArticleActionListener that is passed in as the binding's view model.
 */
package com.caldarel.android.quizzes.view.widget.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ArticleDetailsBinding
import com.caldarel.android.ui.screens.article_details.ArticleActionListener
import com.caldarel.android.ui.widget.ShareType
import com.caldarel.android.ui.widget.ShareTypeSets

class QuizShareView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    // Read once per instance and never changed afterwards, so visibility only needs computing in
    // init.
    private val shareTypes: Set<ShareType> = ShareTypeSets.fallbackShareTypes()

    private val binding: ArticleDetailsBinding = ArticleDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        updateShareVisibility(binding)
    }

    // Each button maps to one ShareType: if the type is in the set the button is VISIBLE, and if
    // not it is GONE, so it takes no space in the layout.
    private fun updateShareVisibility(binding: ArticleDetailsBinding) {
        binding.linkShare.visibility      = if (shareTypes.contains(ShareType.Copylink)) VISIBLE else GONE
        binding.telegramShare.visibility  = if (shareTypes.contains(ShareType.Telegram)) VISIBLE else GONE
        binding.pinterestShare.visibility = if (shareTypes.contains(ShareType.Pinterest)) VISIBLE else GONE
        binding.twitterShare.visibility   = if (shareTypes.contains(ShareType.Twitter)) VISIBLE else GONE
        binding.okShare.visibility        = if (shareTypes.contains(ShareType.Odnoklassniki)) VISIBLE else GONE
        binding.vkShare.visibility        = if (shareTypes.contains(ShareType.Vkontakte)) VISIBLE else GONE
        binding.whatsappShare.visibility  = if (shareTypes.contains(ShareType.WhatsApp)) VISIBLE else GONE
        binding.facebookShare.visibility  = if (shareTypes.contains(ShareType.Facebook)) VISIBLE else GONE
    }

    // Stores the listener as the binding's viewModel variable, for use by the layout's binding
    // expressions.
    fun setListener(listener: ArticleActionListener) {
        binding.setViewModel(listener)
    }
}
