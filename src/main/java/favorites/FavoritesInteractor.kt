/*
 * Adding and removing mirror each other step for step and differ only in the flag value, the DAO
 * call and the event class; clearFavorites empties the local table alone, with no server call and
 * no change to any flag.
 */
package favorites

import app.api.ApiService
import app.data.dao.FavoriteDao
import app.extensions.catchErrors
import app.extensions.composeAsyncSchedulers
import app.storage2.UserStorage
import app.ui.events.AddToFavoriteEvent
import app.ui.events.RemoveBookmarkItemEvent
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.Favorite
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in user's bookmarks. The article's flag and count change at once on every live copy;
 * the favourite row is stored once the server has taken the change, and then the event goes out.
 */
@Singleton
class FavoritesInteractor @Inject constructor(
    private val api: ApiService,
    private val favoriteDao: FavoriteDao,
    private val articleInteractor: ArticleInteractor,
    private val userStorage: UserStorage
) {

    fun addFavorite(article: Article) {
        // The flag is set before caching, so the cached copy carries the new state.
        article.setInFavorite(true)
        articleInteractor.cacheFavorite(article)
        // The row is written in doOnNext, so it happens for each server reply before the
        // subscriber posts the event.
        api.addFavorite(userStorage.userId, article.id)
            .doOnNext { favoriteDao.insert(Favorite(articleId = article.id)) }
            .composeAsyncSchedulers()
            .catchErrors()
            .subscribe { EventBus.getDefault().post(AddToFavoriteEvent(article)) }
    }

    fun removeFavorite(article: Article) {
        article.setInFavorite(false)
        articleInteractor.cacheFavorite(article)
        api.removeFavorite(userStorage.userId, article.id)
            .doOnNext { favoriteDao.delete(Favorite(articleId = article.id)) }
            .composeAsyncSchedulers()
            .catchErrors()
            .subscribe { EventBus.getDefault().post(RemoveBookmarkItemEvent(article)) }
    }

    /**
     * Called from the background step that wipes the user's local data.
     */
    fun clearFavorites() {
        // Only rows are removed; articles already in memory keep their favourite flag.
        favoriteDao.clear()
    }
}
