/*
 * Supplies the article list and its empty-state item for one profile tab: bookmarks, comments or
 * likes. setUser and setTabType must be called before fetchArticles, which reads both through !!.
 * fetchArticles picks one of three UserAccountInteractor calls by tab, each keyed by the user's
 * id. createHeaderItem takes its icon, empty image and placeholder text from the same tab and from
 * the isMyProfile flag.
 */
package profile.user

import app.core.ListItem
import com.caldarel.android.ui.widget.empty.EmptyItem
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.UserAccountInteractor
import com.caldarel.android.core.model.User
import com.caldarel.android.core.repository.BaseArticleListRepository
import com.caldarel.android.ui.screens.profile.user.ProfileTabType
import com.caldarel.android.utils.models.Pagination
import javax.inject.Inject

class ProfileArticleListRepository @Inject constructor(
    articleInteractor: ArticleInteractor,
    private val profileInteractor: UserAccountInteractor
) : BaseArticleListRepository(articleInteractor = articleInteractor) {

    private var profileTabType: ProfileTabType? = null

    private var loaded = false

    private var isMyProfile = false

    private var user: User? = null

    /**
     * All three fetchers read user!!.id, so they throw if setUser has not been called.
     */
    private suspend fun fetchBookmarks(pagination: Pagination?) =
        profileInteractor.loadArticles(user!!.id, pagination)

    private suspend fun fetchComments(pagination: Pagination?) =
        profileInteractor.loadComments(user!!.id, pagination)

    private suspend fun fetchLikes(pagination: Pagination?) =
        profileInteractor.loadArticlePreviews(user!!.id, pagination)

    override fun createHeaderItem(): ListItem {
        // With no tab set, both drawable ids fall back to 0.
        val drawableId = when (profileTabType) {
            ProfileTabType.Bookmarks -> R.drawable.ic_tab_bookmarks
            ProfileTabType.Comments -> R.drawable.ic_tab_comments
            ProfileTabType.Likes -> R.drawable.ic_tab_likes
            else -> null
        } ?: 0
        val errorId = when (profileTabType) {
            ProfileTabType.Bookmarks -> R.drawable.bookmarks_empty
            ProfileTabType.Comments -> R.drawable.comments_empty
            ProfileTabType.Likes -> R.drawable.likes_empty
            else -> null
        } ?: 0

        val context = App.appContext()
        val text = if (isMyProfile) {
            context.getString(
                when (profileTabType) {
                    ProfileTabType.Bookmarks -> R.string.list_tab_bookmarks_placeholder_title
                    ProfileTabType.Comments -> R.string.list_tab_comments_placeholder_title
                    ProfileTabType.Likes -> R.string.list_tab_likes_placeholder_title
                    else -> 0
                }
            )
        } else {
            // Placeholders on this branch are formatted with the user's name, so user must be set
            // here. Bookmarks has no entry and takes the else value.
            context.getString(
                when (profileTabType) {
                    ProfileTabType.Comments -> R.string.list_tab_their_comments_placeholder_title
                    ProfileTabType.Likes -> R.string.list_tab_their_likes_placeholder_title
                    else -> 0
                },
                user!!.name
            )
        }

        return EmptyItem(drawableId,
            text,
            errorId)
    }

    /**
     * The page number is unused; only pagination is forwarded. The when has no else, so any new
     * ProfileTabType value needs its own branch here.
     */
    override suspend fun fetchArticles(page: Int, pagination: Pagination?) =
        when (profileTabType!!) {
            ProfileTabType.Bookmarks -> fetchBookmarks(pagination)
            ProfileTabType.Comments -> fetchComments(pagination)
            ProfileTabType.Likes -> fetchLikes(pagination)
        }

    /**
     * Also sets loaded to true. isMyProfile decides which placeholder strings createHeaderItem
     * uses.
     */
    fun setUser(isMyProfile: Boolean, user: User) {
        this.isMyProfile = isMyProfile
        this.user = user
        loaded = true
    }

    fun setTabType(type: ProfileTabType) {
        profileTabType = type
    }

}
