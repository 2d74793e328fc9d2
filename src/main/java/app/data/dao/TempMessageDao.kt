/*
 * Declares storage for temporary messages, which are looked up and deleted by article id, plus
 * clearing all of them.
 */
package app.data.dao

import com.caldarel.android.core.model.TempMessage

interface TempMessageDao {

    fun insert(tempMessage: TempMessage)

    fun getByArticleId(articleId: Long): TempMessage?

    fun deleteByArticleId(id: Long)

    fun clear()

}
