/*
 * Mutable pair of loaded rubrics and chosen IDs, changed in place.
 */
package app.core.managers

import com.caldarel.android.core.model.Rubric

class FavoriteRubricsState(
    var rubrics: List<Rubric>,
    var chosen: List<Long>
)
