/*
 * Declares insert, delete and clear operations for stored favorites.
 */
package app.data.dao

import com.caldarel.android.core.model.Favorite

interface FavoriteDao {

    fun insert(favorite: Favorite)

    fun delete(favorite: Favorite)

    fun clear()

}
