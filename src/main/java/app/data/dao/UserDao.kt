package app.data.dao

import com.caldarel.android.core.model.User

interface UserDao {

    fun getById(userId: Long): User?

    fun insert(user: User)

    fun delete(user: User)

    /**
     * Sets a stored user's avatar by id without passing a full User object.
     */
    fun updateAvatar(userId: Long, avatar: String)

}
