package com.caldarel.android.core.interceptor

import androidx.room.Room
import app.core.AppExecutors
import app.storage2.UserStorage
import com.caldarel.android.core.data.AppDataBase
import com.caldarel.android.core.model.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * After sign-in the user is cached: the id is kept and the user is what the app reads back as the
 * local user (the bottom bar and the own profile).
 */
@RunWith(RobolectricTestRunner::class)
class UserInteractorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.databaseBuilder(context, AppDataBase::class.java, "user-test.db").build()
    private val disk = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        db.close()
        disk.shutdown()
    }

    @Test
    fun cachedUserIsKeptAsTheLocalUser() {
        val interactor = UserInteractor().apply {
            mExecutors = AppExecutors()
            mUserDao = db.userDao
            mUserStorage = UserStorage()
        }

        interactor.cacheUser(User(id = 7, name = "Anna"))

        assertEquals(7L, interactor.mUserStorage.userId)
        val end = System.currentTimeMillis() + 5000
        var local: User? = null
        while (local == null && System.currentTimeMillis() < end) {
            local = disk.submit(Callable { interactor.getLocalUser(7).toBlocking().first() }).get()
            if (local == null) Thread.sleep(20)
        }
        assertEquals("Anna", local?.name)
    }
}
