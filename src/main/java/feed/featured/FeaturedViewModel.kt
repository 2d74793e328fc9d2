/*
 * Drives the featured feed from the user's chosen rubric ids. onStart sets ERROR when offline and
 * starts collecting the manager's id flow. Each new non-empty id set is stored, the page adapter
 * is rebuilt and the state becomes DATA, with a reload when the ids replace earlier ones. Until
 * ids exist, createRepository gives null, and loadPage in the offline-then-online error case opens
 * rubric selection instead of loading.
 */
package feed.featured

import androidx.lifecycle.viewModelScope
import com.caldarel.android.App
import com.caldarel.android.core.managers.ads.AppAdRequest
import com.caldarel.android.core.repository.RubricArticleRepository
import com.caldarel.android.ui.common.ArticleViewPlace
import com.caldarel.android.ui.common.BaseViewModel.ProcessViewModelState
import com.caldarel.android.ui.common.FeedScreen
import com.caldarel.android.ui.common.Screen
import com.caldarel.android.ui.screens.wellemex.FavoriteRubricActivity
import com.caldarel.android.ui.screens.feed.FeedViewModel
import com.caldarel.android.utils.AndroidUtils
import app.core.managers.FavoriteRubricsManager
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class FeaturedViewModel @Inject constructor() : FeedViewModel() {

    @Inject
    lateinit var favoriteRubricsManager : FavoriteRubricsManager
    /**
     * Stays null until the first non-empty list arrives from chosenIdsFlow; createRepository and
     * loadPage both depend on it.
     */
    private var favoriteRubricIds : List<Long>? = null
    
    override fun onStart() {
        super.onStart()
        
        // This runs before any ids arrive, so an offline start shows ERROR, though a later id
        // emission still switches the state to DATA.
        if (!AndroidUtils.isNetworkAvailable(App.context))
            changeState(ProcessViewModelState.ERROR)
        
        initFavoriteRubrics()
    }

    override fun createRepository() : RubricArticleRepository? {
        // Gives null while no ids are known, for example before the flow's first emission.
        return favoriteRubricIds?.let { RubricArticleRepository(it, articleInteractor) }
    }
    
    override fun loadPage(position: Int) {
        // ask to chose rubrics if we really want load articles
        if (processStateMutable.value == ProcessViewModelState.ERROR && 
            AndroidUtils.isNetworkAvailable(App.context) && favoriteRubricIds.isNullOrEmpty()) {
            // With no current activity nothing happens and the state stays ERROR.
            App.currentActivity?.let {  
                if (favoriteRubricsManager.hasStoredSelection()) FavoriteRubricActivity.start(it, 1)
                else FavoriteRubricActivity.start(it, 0)
                // Leaving ERROR means a repeated loadPage no longer matches the condition and
                // falls through to super.loadPage.
                changeState(ProcessViewModelState.LOADING)
            }
        }
        else super.loadPage(position)
    }
    
    private fun initFavoriteRubrics() {
        viewModelScope.launch {
            // The filter drops empty lists and lists with the same ids in any order, so [3,1]
            // after [1,3] is skipped while [1,3,5] passes.
            favoriteRubricsManager.chosenIdsFlow
                .filter { newIds -> newIds.isNotEmpty() && (favoriteRubricIds == null || newIds.toSet() != favoriteRubricIds!!.toSet()) }
                .collect { newList ->
                    val isUpdate = favoriteRubricIds != null

                    favoriteRubricIds = newList
                    setupPageAdapter()
                    changeState(ProcessViewModelState.DATA)

                    // A first emission only sets up the data; only a change to earlier ids calls
                    // retryLoading.
                    if(isUpdate) retryLoading()
                }
        }
    }
    
    /**
     * Fixed identifiers tying this feed to its ad place, screen and article view place.
     */
    override val adsPlace: AppAdRequest.Place
        get() = AppAdRequest.Place.FEED_FEATURED
    override val screen: Screen
        get() = Screen.FEATURED
    override val feedScreen: FeedScreen
        get() = FeedScreen.FEATURED
    override val articleViewPlace: ArticleViewPlace
        get() = ArticleViewPlace.FEATURE
}
