/*
 * Keeps the user's awards indexed by id, rebuilt on each settings emission it subscribes to at
 * construction; a null settings object or award list sets the index to null.
 */
package com.caldarel.android.core.managers

import androidx.collection.SparseArrayCompat
import com.caldarel.android.core.interceptor.SettingsInteractor
import com.caldarel.android.core.model.AwardItem
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manager responsible for managing user [awards]
 *
 */
@Singleton
class AwardsManager @Inject constructor(settingsInteractor: SettingsInteractor) {
    private var awards: SparseArrayCompat<AwardItem>? = null

    init {
        settingsInteractor.observeSettings().subscribe { settings ->
            awards = settings?.userAwards?.let { indexAwards(it) }
        }
    }

    private fun indexAwards(awards: List<AwardItem>): SparseArrayCompat<AwardItem> {
        val indexed = SparseArrayCompat<AwardItem>(awards.size)
        // put overwrites an existing key, so when two items share an id, the later one in the list
        // wins.
        awards.forEach { indexed.put(it.id, it) }
        return indexed
    }
}
