package app.data.dao

import com.caldarel.android.core.model.User

interface UserDao {

    fun getById(userId: Long): User?

    fun insert(user: User)

    fun delete(user: User)

    /**
     * Renames a stored user by id without passing a full User object.
     */
    fun updateName(userId: Long, name: String)

}
