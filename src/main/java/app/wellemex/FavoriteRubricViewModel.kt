/*
 * Drives a favourite-rubrics selection screen in two modes, 1 and 0, each firing its own analytics
 * events. switchMode starts collecting the manager's state into a replaying flow for the UI,
 * clears stored rubrics, then loads them on the IO dispatcher. Toggles go straight to the manager.
 * saveFavorites persists the selection and, like onCloseRequested, sets closeEvent to true.
 * Process state starts as LOADING, becomes DATA on each emitted state and becomes ERROR if loading
 * throws.
 */
package app.wellemex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.managers.FavoriteRubricsManager
import app.core.managers.FavoriteRubricsState
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class FavoriteRubricViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var favoriteRubricsManager: FavoriteRubricsManager

    /**
     * A replay of 1 keeps the latest state for late collectors and for trackSelectedRubrics, which
     * reads it from replayCache.
     */
    private val rubricsFlow = MutableSharedFlow<FavoriteRubricsState>(1, 1)

    fun getRubrics(): SharedFlow<FavoriteRubricsState> = rubricsFlow

    private var mode: Int = 1

    private val mutableLoading = MutableLiveData(false)
    val closeEvent: LiveData<Boolean> = mutableLoading

    fun onCloseRequested() {
        trackScreenOpened()

        mutableLoading.value = true
    }

    fun switchMode(mode: Int) {
        // Collection starts before the clear and the load so the states they produce reach
        // rubricsFlow.
        collect()

        // Mode is set before the analytics call below, so that event follows the new mode.
        this.mode = mode
        resetFavorites()

        trackScreenClosed()
        loadFavoriteRubrics()
    }

    fun saveFavorites() {
        trackSelectedRubrics()

        favoriteRubricsManager.persistSelection()
        mutableLoading.value = true
    }

    private fun collect() = viewModelScope.launch {
        favoriteRubricsManager
            .stateFlow
            .collect {
                changeState(ProcessViewModelState.DATA)
                rubricsFlow.tryEmit(it)
            }
    }

    private fun resetFavorites() = favoriteRubricsManager.clearStoredRubrics()

    private fun loadFavoriteRubrics() =
        viewModelScope.launch(Dispatchers.IO) {
            try {
                favoriteRubricsManager.loadFavoriteRubrics()
            } catch (e: Exception) {
                // A failure only changes the process state; the exception is not rethrown.
                changeState(ProcessViewModelState.ERROR)
            }
        }

    fun toggleRubric(rubric: Rubric) = favoriteRubricsManager.toggleRubric(rubric.id)

    init    {
        processStateMutable.value = ProcessViewModelState.LOADING
    }

    private fun trackScreenOpened() {
        // A mode other than 1 or 0 sends no event.
        when (mode) {
            1 -> Analytics.CtaAnalytics.trackCategoriesOnboardingClosed_()
            0 -> Analytics.CtaAnalytics.trackFeaturedFeedSettingsClosed_()
        }
    }

    private fun trackSelectedRubrics() {
        // Nothing is tracked if no state was emitted yet. Each chosen id must exist in rubrics, or
        // first throws NoSuchElementException.
        rubricsFlow.replayCache.getOrNull(0)?.let { state ->
            val selectedRubrics = state.chosen.map { chosenId ->
                state.rubrics.first { stateRubric -> stateRubric.id == chosenId }
            }
            when (mode) {
                1 -> Analytics.CtaAnalytics.trackCategoriesOnboardingSelected_(
                    selectedRubrics
                )
                0 -> Analytics.CtaAnalytics.trackFeaturedFeedSettingsSelected_(
                    selectedRubrics
                )
            }
        }
    }

    private fun trackScreenClosed() {
        when (mode) {
            1 -> Analytics.CtaAnalytics.trackCategoriesOnboardingShown_()
            0 -> Analytics.CtaAnalytics.trackFeaturedFeedSettingsShown_()
        }
    }

}
