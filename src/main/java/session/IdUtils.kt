/*
 * Gives the installation id: IdCache is checked first, then the user storage, where readId stores
 * a random UUID the first time.
 */
package session

import app.storage2.UserStorage
import debug.IdCache
import java.util.UUID

/**
 * The id this installation is known by: made once, kept in the user storage.
 */
class IdUtils(private val userStorage: UserStorage) {

    /**
     * Reads the stored id, making and storing one first when there is none. Reads storage, so it
     * belongs off the main thread.
     */
    @Synchronized
    fun readId(): String =
        userStorage.deviceUuid ?: UUID.randomUUID().toString().also { userStorage.deviceUuid = it }

    /**
     * Puts the stored id in IdCache so that later calls skip storage.
     */
    fun getDeviceId(): String = IdCache.get() ?: readId().also { IdCache.put(it) }
}
