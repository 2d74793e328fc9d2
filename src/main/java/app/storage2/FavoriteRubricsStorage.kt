/*
 * Declares storage for favorite rubric ids, their cache timestamp and an onboarding-disabled flag.
 */
package app.storage2

interface FavoriteRubricsStorage {

    val cacheTimestamp: Long

    fun updateCacheTimestamp(timestamp: Long)

    fun getFavoriteRubricIds(): List<Long>

    fun setFavoriteRubricIds(rubricIds: List<Long>)

    fun isOnboardingDisabled(): Boolean

    fun disableOnboarding()

}
