/*
 * Loads rubrics from the API once the weekly cache has lapsed, and from the local DAO otherwise,
 * and tracks up to three chosen favorites. One FavoriteRubricsState object is changed in place and
 * emitted after each load and toggle. Toggles stay in memory until persistSelection stores the IDs
 * and then updates chosenIdsFlow.
 */
package app.core.managers

import app.api.ApiService
import app.data.dao.RubricDao
import app.storage2.AppStorage
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.core.model.RubricGroupData
import com.caldarel.android.core.model.toRubric
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class FavoriteRubricsManagerImpl(
    private val api: ApiService,
    private val rubricDao: RubricDao,
    private val appSettingsStorage: AppStorage,
    private val remoteConfigManager: RemoteConfigManager
) : FavoriteRubricsManager {

    private val favoritesStorage = appSettingsStorage.favoriteRubricsStorage

    /**
     * With no replay, an emission made while nobody collects is lost; the single buffer slot holds
     * one value for a slow collector, and a further tryEmit while it is full returns false.
     */
    private val _stateFlow = MutableSharedFlow<FavoriteRubricsState>(
        replay = 0,
        extraBufferCapacity = 1
    )
    override val stateFlow: SharedFlow<FavoriteRubricsState> = _stateFlow

    private val state = FavoriteRubricsState(emptyList(), emptyList())

    /**
     * favoritesStorage must stay declared above this line, because getStoredRubricIds reads it and
     * property initializers run top to bottom.
     */
    private val _chosenIdsFlow = MutableStateFlow(getStoredRubricIds())
    override val chosenIdsFlow: StateFlow<List<Long>> = _chosenIdsFlow


    override suspend fun loadFavoriteRubrics() {
        if (isCacheExpired()) {
            val rubrics = api.getRubricGroups().data!!.toRubrics()
            rubricDao.insertAll(rubrics)
            favoritesStorage.updateCacheTimestamp(System.currentTimeMillis())

            state.rubrics = rubrics
        } else {
            state.rubrics = rubricDao.getAllRubrics()
        }
        // chosen is reread from storage on every load, which drops any toggles that were not
        // saved.
        state.chosen = favoritesStorage.getFavoriteRubricIds()

        _stateFlow.tryEmit(state)
    }

    override fun hasStoredSelection(): Boolean = favoritesStorage.isOnboardingDisabled()

    override fun getStoredRubricIds(): List<Long> = favoritesStorage.getFavoriteRubricIds()

    override fun persistSelection() {
        favoritesStorage.setFavoriteRubricIds(state.chosen)
        _chosenIdsFlow.value = state.chosen
    }

    override fun clearStoredRubrics() {
        favoritesStorage.disableOnboarding()
    }

    /**
     * Example with chosen [1, 2, 3]: toggling 2 gives [1, 3], while toggling 4 leaves it unchanged
     * because of the cap of three, yet the state is still emitted.
     */
    override fun toggleRubric(rubricId: Long) {
        if (state.chosen.contains(rubricId)) {
            removeRubric(rubricId)
        } else {
            addRubric(rubricId)
        }

        _stateFlow.tryEmit(state)
    }

    private fun addRubric(id: Long) {
        if (state.chosen.size < 3) {
            state.chosen = state.chosen + id
        }
    }

    private fun removeRubric(id: Long) {
        if (state.chosen.isNotEmpty()) {
            state.chosen = state.chosen - id
        }
    }

    /**
     * The age must be strictly more than seven days, so a timestamp exactly 7 days old still reads
     * the DAO and one 8 days old refetches.
     */
    private fun isCacheExpired(): Boolean {
        return System.currentTimeMillis() - favoritesStorage.cacheTimestamp > TimeUnit.DAYS.toMillis(7)
    }

    private fun List<RubricGroupData>.toRubrics() = flatMap { it.rubrics }.map { it.toRubric() }
}
