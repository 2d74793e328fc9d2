/*
 * clear() returns at once and the tables are emptied later on the executor, so a read made right
 * after the call may still see old rows.
 */
package cache

import com.caldarel.android.App

/**
 * The app's local copy of the server's data, its Room database: clear() empties every table,
 * on the database's own background executor, since Room keeps the main thread out.
 */
object LocalCache {

    fun clear() {
        val database = App.component.appDataBase
        database.queryExecutor.execute { database.clearAllTables() }
    }
}
