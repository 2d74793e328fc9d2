/*
 * Contract for loading rubrics, toggling a favorite selection in memory, saving it, and observing
 * both the full state and the saved chosen IDs.
 */
package app.core.managers

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface FavoriteRubricsManager {
    suspend fun loadFavoriteRubrics()
    fun persistSelection()
    val stateFlow: SharedFlow<FavoriteRubricsState>
    val chosenIdsFlow: StateFlow<List<Long>>
    fun clearStoredRubrics()
    fun hasStoredSelection(): Boolean
    fun getStoredRubricIds(): List<Long>
    fun toggleRubric(rubricId: Long)
}
