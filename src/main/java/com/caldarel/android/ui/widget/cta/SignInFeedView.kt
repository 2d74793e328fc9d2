/*
 * A feed card that asks the user to sign in. Each button opens the authentication screen for one
 * provider and records which one was tapped. setupModel must be given a SignInItem: it stores the
 * item, picks the title and description from its signInType, and then reports a shown event for
 * certain positions. trackModelShown reads the stored model, so it relies on setupModel assigning
 * it first.
 */
package com.caldarel.android.ui.widget.cta

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ActionButtonsBinding
import app.binding.ItemTitleBinding2
import app.core.ListItem
import com.caldarel.android.MainActivityHolder
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.list.items.SignInItem
import com.caldarel.android.ui.screens.profile.auth.AuthActivity

class SignInFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding = ItemTitleBinding2.inflate(LayoutInflater.from(context), this)
    /**
     * The button layout is bound onto the hierarchy just inflated, so that hierarchy must contain
     * the button views.
     */
    private val binding = ActionButtonsBinding.bind(viewBinding.root)
    private lateinit var mModel: SignInItem

    init {
        binding.firstButton.setOnClickListener {
            MainActivityHolder.openAuthScreen(AuthActivity.Companion.Type.Fb)

            Analytics.UserBehaviour.trackCtaSignupFb()
        }
        binding.secondButton.setOnClickListener {
            MainActivityHolder.openAuthScreen(AuthActivity.Companion.Type.Google)

            Analytics.UserBehaviour.trackCtaSignupGplus()
        }
        // This button is optional: when the id is absent, no listener is attached.
        binding.root.findViewById<View>(R.id.vk_button)?.setOnClickListener {
            MainActivityHolder.openAuthScreen(AuthActivity.Companion.Type.Custom)

            Analytics.UserBehaviour.trackCtaSignupVk()
        }
    }

    fun setupModel(model: ListItem) {
        // Any ListItem that is not a SignInItem throws ClassCastException here.
        this.mModel = model as SignInItem
        // Other types leave the title and description as they were, which in a reused view may be
        // the texts of an earlier model.
        when (this.mModel.signInType) {
            SignInItem.SignInItemType.Comments -> showCommentsSignIn()
            SignInItem.SignInItemType.Bookmarks -> showBookmarksSignIn()
            else -> {
            }
        }

        trackModelShown()
    }

    private fun trackModelShown() {
        // Only positions 41, 61, 81 and 101 are reported, and any other position is ignored. Each
        // call to setupModel reports again.
        when (mModel.position) {
            41 -> {
                Analytics.UserBehaviour.trackCtaShownFavourites41()
            }
            61 -> {
                Analytics.UserBehaviour.trackCtaShownComments61()
            }
            81 -> {
                Analytics.UserBehaviour.trackCtaShownFavourites81()
            }
            101 -> {
                Analytics.UserBehaviour.trackCtaShownComments101()
            }
        }
    }

    private fun setTexts(titleId: Int, descriptionId: Int) {
        viewBinding.title.setText(titleId)
        viewBinding.label.setText(descriptionId)
    }

    fun showBookmarksSignIn() {
        setTexts(R.string.SIGNIN_DEFAULT_TITLE_IN_FAVOURITES, R.string.SIGNIN_DEFAULT_DESCRIPTION_IN_FAVOURITES)
    }

    private fun showCommentsSignIn() {
        setTexts(R.string.SIGNIN_DEFAULT_TITLE_IN_COMMENTS, R.string.SIGNIN_DEFAULT_DESCRIPTION_IN_COMMENTS)
    }

}
