/*
 * Supplies paged list data and an empty-state item for one tab of a user profile screen, built on
 * BaseListRepository. setTabType and setUser must both be called before a page is fetched or the
 * empty item is built, because those paths unwrap tabType and user with !!. fetchPage routes each
 * request by tab to one ProfileInteractor call keyed by the user's id. createEmptyItem picks icon,
 * background colour and message from the same tab.
 */
package com.caldarel.android.ui.screens.profile.user

import com.caldarel.android.App
import com.caldarel.android.R
import app.core.ListItem
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.ListResult
import com.caldarel.android.core.interceptor.ProfileInteractor
import com.caldarel.android.core.model.User
import com.caldarel.android.ui.common.BaseListRepository
import com.caldarel.android.ui.widget.empty.EmptyItem
import com.caldarel.android.utils.models.Pagination

import javax.inject.Inject

class ProfileListRepository @Inject constructor(
        articleInteractor: ArticleInteractor,
        private val profileInteractor: ProfileInteractor
) : BaseListRepository(articleInteractor) {

    /**
     * Null until setTabType runs; it selects both the data source and the empty-state look.
     */
    private var tabType: ProfileTabType? = null
    private var isMyProfile: Boolean = false
    private var user: User? = null

    override fun createEmptyItem(): ListItem {
        val emptyIcon: Int = when (tabType) {
            ProfileTabType.POSTS -> R.drawable.ic_profile_page_posts_empty
            ProfileTabType.LIKES -> R.drawable.ic_profile_page_likes_empty
            ProfileTabType.SAVED -> R.drawable.ic_profile_page_saved_empty
            else -> 0
        }
        val emptyBackgroundColor: Int = when (tabType) {
            ProfileTabType.POSTS -> R.color.positive_10
            ProfileTabType.LIKES -> R.color.red_10
            ProfileTabType.SAVED -> R.color.warning_10
            else -> 0
        }
        // On the viewer's own profile the message is a fixed string; on someone else's, the string
        // is formatted with that user's name.
        val emptyText: String = if (isMyProfile) {
            val emptyTextRes: Int = when (tabType) {
                ProfileTabType.POSTS -> R.string.profile_page_posts_empty
                ProfileTabType.LIKES -> R.string.profile_page_likes_empty
                ProfileTabType.SAVED -> R.string.profile_page_saved_empty
                else -> 0
            }
            App.getAppContext().getString(emptyTextRes)
        } else {
            val emptyTextRes: Int = when (tabType) {
                ProfileTabType.POSTS -> R.string.profile_page_posts_empty_user
                ProfileTabType.LIKES -> R.string.profile_page_likes_empty_user
                else -> 0
            }
            App.getAppContext().getString(emptyTextRes, user!!.name)
        }

        return EmptyItem(emptyIcon, emptyText, emptyBackgroundColor)
    }

    override suspend fun fetchPage(page: Int, pagination: Pagination): ListResult {
        // This when has no else branch, so a new ProfileTabType value will not compile until a
        // branch is added here.
        return when (tabType!!) {
            ProfileTabType.POSTS -> loadPosts(pagination)
            ProfileTabType.LIKES -> loadLikes(pagination)
            ProfileTabType.SAVED -> loadSaved(pagination)
        }
    }

    fun setTabType(type: ProfileTabType) {
        tabType = type
    }

    private suspend fun loadPosts(p: Pagination) = profileInteractor.getPosts(user!!.id, p)

    private suspend fun loadLikes(p: Pagination) = profileInteractor.getLikes(user!!.id, p)

    private suspend fun loadSaved(p: Pagination) = profileInteractor.getSaved(user!!.id, p)

    /**
     * Stores both values together so the empty-state wording and the user id used for loading
     * always describe the same profile.
     */
    fun setUser(isMyProfile: Boolean, user: User) {
        this.isMyProfile = isMyProfile
        this.user = user
    }
}
