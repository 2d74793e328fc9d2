/*
 * Stores favorite rubric ids, a cache timestamp and an onboarding counter in the shared "app
 * settings storage" preferences file.
 */
package app.storage2

import android.content.Context
import androidx.core.content.edit
import javax.inject.Inject

class FavoriteRubricsStorageImpl @Inject constructor(
    context: Context,
) : FavoriteRubricsStorage {

    private val preferences = context.getSharedPreferences("app settings storage", Context.MODE_PRIVATE)

    private val cacheTimestampKey = "favorite rubrics cache timestamp"

    private val favoriteRubricsKey = "favorite rubrics list"

    private val onboardingViewCounterKey = "favorite rubrics onboarding view counter"

    /**
     * Reads 0 until updateCacheTimestamp is first called.
     */
    override val cacheTimestamp: Long
        get() = preferences.getLong(cacheTimestampKey, 0L)

    override fun updateCacheTimestamp(timestamp: Long) {
        preferences.edit {
            putLong(cacheTimestampKey, timestamp)
        }
    }

    /**
     * Ids are kept as a string set, so order and duplicates are lost: saving [3, 1, 3] reads back
     * the two ids 3 and 1 in no fixed order.
     */
    override fun getFavoriteRubricIds(): List<Long> {
        return preferences.getStringSet(favoriteRubricsKey, setOf())?.map { it.toLong() } ?: emptyList()
    }

    override fun setFavoriteRubricIds(rubricIds: List<Long>) {
        preferences.edit {
            putStringSet(favoriteRubricsKey, rubricIds.map { it.toString() }.toSet())
        }
    }

    /**
     * Any positive count disables onboarding; disableOnboarding writes 2, and a missing key reads
     * 0.
     */
    override fun isOnboardingDisabled(): Boolean {
        return preferences.getInt(onboardingViewCounterKey, 0) > 0
    }

    override fun disableOnboarding() {
        preferences.edit {
            putInt(onboardingViewCounterKey, 2)
        }
    }

}
