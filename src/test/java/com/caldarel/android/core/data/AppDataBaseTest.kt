/*
 * Checks the DAOs of AppDataBase against a fresh in-memory database per test, with every DAO call
 * made through onDisk. The assertions cover column round trips, which key a second insert replaces
 * on, and what clear resets or removes. setUp opens the database, and tearDown closes it and shuts
 * the executor down, so each test owns one database and one worker thread.
 */
package com.caldarel.android.core.data

import androidx.room.Room
import com.caldarel.android.core.model.Article
import com.caldarel.android.core.model.ArticleTemplate
import com.caldarel.android.core.model.Favorite
import com.caldarel.android.core.model.Image
import com.caldarel.android.core.model.ImageSize
import com.caldarel.android.core.model.Notification
import com.caldarel.android.core.model.NotificationType
import com.caldarel.android.core.model.OpenedArticle
import com.caldarel.android.core.model.Rubric
import com.caldarel.android.core.model.Sharing
import com.caldarel.android.core.model.TempMessage
import com.caldarel.android.core.model.User
import com.caldarel.android.quizzes.data.model.ImageModel
import com.caldarel.android.quizzes.data.model.QuizProfile
import com.caldarel.android.quizzes.data.model.QuizResultModel
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {

    private val context = RuntimeEnvironment.getApplication()

    // Room refuses queries on the main thread; the app runs its DAO calls on disk executors too.
    private val disk = Executors.newSingleThreadExecutor()

    /**
     * Assigned in setUp, so touching db before it throws UninitializedPropertyAccessException.
     */
    private lateinit var db: AppDataBase

    // In memory: the started App clears its own file's article cache and drafts on a background
    // thread, which would race these rows.
    private fun open(): AppDataBase = Room.inMemoryDatabaseBuilder(context, AppDataBase::class.java).build()

    /**
     * Runs block on the executor's single thread. get() blocks the test until the block ends and
     * rethrows its exception wrapped in ExecutionException, which also keeps DAO calls in
     * submission order.
     */
    private fun <T> onDisk(block: () -> T): T = disk.submit(Callable(block)).get()

    @Before
    fun setUp() {
        db = open()
    }

    @After
    fun tearDown() {
        db.close()
        disk.shutdown()
    }

    @Test
    fun articlesKeepTheirColumnsAndTakeNarrowUpdates() {
        val dao = db.getArticleDao()
        val article = Article().apply {
            id = 5
            title = "Title"
            url = "/a"
            publishedTs = 1000
            userVote = 1
            favorite = 1
            isAdsEnabled = false
            template = ArticleTemplate.Game
            preview = Image("p.jpg", ImageSize(640, 480))
            sharing = Sharing(link = "https://l", telegram = "https://t")
        }
        // All three updates run in order after the insert. Every number in the asserted list
        // (likes 11, dislikes 5, userVote -1, favoritesCount 7, commentsCount 12, pageViewsCount
        // 100) comes from one of these calls, and none comes from the inserted Article, whose
        // userVote was 1.
        onDisk {
            dao.insertAll(listOf(article))
            dao.updateViewCounts(5, 10, 4, -1)
            dao.updateReadingStats(5, 11, 5, 7, 9, 100)
            dao.updateProgress(5, 12)
        }

        val stored = onDisk { dao.getById(5) }!!
        assertEquals("Title", stored.title)
        assertEquals(ArticleTemplate.Game, stored.template)
        assertEquals(Image("p.jpg", ImageSize(640, 480)), stored.preview)
        // image was never set, so null round-trips through its column.
        assertNull(stored.image)
        // Sharing is compared with equals, so both of its fields must survive storage.
        assertEquals(Sharing(link = "https://l", telegram = "https://t"), stored.sharing)
        assertFalse(stored.isAdsEnabled)
        assertEquals(listOf(11, 5, -1, 7, 12, 100), with(stored) {
            listOf(likes, dislikes, userVote, favoritesCount, commentsCount, pageViewsCount)
        })

        // clear keeps the row. userVote and favorite go back to 0 while likes stays 11, and
        // getById(5) is still non-null.
        onDisk { dao.clear() }
        val cleared = onDisk { dao.getById(5) }!!
        assertEquals(0, cleared.userVote)
        assertEquals(0, cleared.favorite)
        assertEquals(11, cleared.likes)
        // An id never inserted gives null, not a default Article.
        assertNull(onDisk { dao.getById(6) })
    }

    @Test
    fun favoritesAreKeptOncePerArticle() {
        val dao = db.getFavoriteDao()
        // Reads the favorite table with a raw query on the executor. use closes the cursor, and
        // generateSequence stops at the first null, which comes after the last row.
        fun storedArticleIds() = onDisk {
            db.query("SELECT articleId FROM favorite ORDER BY articleId", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
            }
        }
        onDisk {
            // Two favorites with different first arguments but the same articleId leave one row
            // for article 5, so articleId is the conflict key.
            dao.insert(Favorite(1, 5))
            dao.insert(Favorite(2, 5))
            dao.insert(Favorite(3, 6))
        }
        assertEquals(listOf(5L, 6L), storedArticleIds())

        // A first argument of 0 still deletes article 5's row, so delete matches on articleId.
        onDisk { dao.delete(Favorite(0, 5)) }
        assertEquals(listOf(6L), storedArticleIds())

        onDisk { dao.clear() }
        assertEquals(emptyList<Long>(), storedArticleIds())
    }

    @Test
    fun usersAreStoredReadAndGetTheirAvatar() {
        val dao = db.getUserDao()
        // The avatar starts null and is set only by updateAvatar.
        onDisk { dao.insert(User(id = 9, name = "Ann", email = "ann@example.org", avatar = null)) }

        onDisk { dao.updateAvatar(9, "https://img/9.png") }
        val stored = onDisk { dao.getById(9) }!!
        assertEquals("Ann", stored.name)
        assertEquals("ann@example.org", stored.email)
        assertEquals("https://img/9.png", stored.avatar)

        // A User carrying only its id is enough to delete the row.
        onDisk { dao.delete(User(id = 9)) }
        assertNull(onDisk { dao.getById(9) })
    }

    @Test
    fun rubricsAreReplacedByIdAndReadBackWhole() {
        val dao = db.getRubricDao()
        onDisk {
            dao.insertAll(listOf(Rubric(1, "News"), Rubric(2, "Sport")))
            // Id 2 is inserted again, so "Football" replaces "Sport" and the table holds two rows,
            // not three.
            dao.insertAll(listOf(Rubric(2, "Football")))
        }

        assertEquals(listOf(Rubric(1, "News"), Rubric(2, "Football")),
            onDisk { dao.getAllRubrics() }.sortedBy { it.id })
    }

    @Test
    fun draftsAreKeptPerArticle() {
        val dao = db.getTempMessageDao()
        onDisk {
            // Two drafts for article 7. Reading back the second whole, with its image uri, shows
            // the article id is the key and the later insert replaces the earlier one.
            dao.insert(TempMessage(7, "first", null))
            dao.insert(TempMessage(7, "second", "file:///img.jpg"))
            dao.insert(TempMessage(8, "other", null))
        }
        assertEquals(TempMessage(7, "second", "file:///img.jpg"), onDisk { dao.getByArticleId(7) })

        // Deleting article 7's draft leaves article 8's untouched.
        onDisk { dao.deleteByArticleId(7) }
        assertNull(onDisk { dao.getByArticleId(7) })
        assertEquals("other", onDisk { dao.getByArticleId(8) }!!.text)

        onDisk { dao.clear() }
        assertNull(onDisk { dao.getByArticleId(8) })
    }

    @Test
    fun notificationsAreFoundByArticleAndType() {
        val dao = db.getNotificationDao()
        val trending = Notification(uuid = "t-1", notificationType = NotificationType.Trending,
            title = "Hot", articleId = 5, createdAt = 100, humanReadableDate = null)
        onDisk {
            dao.insert(trending)
            // Same article, different type. getByArticle must skip this row when asked for
            // Trending.
            dao.insert(Notification(uuid = "c-1", notificationType = NotificationType.Reply, articleId = 5))
        }
        assertEquals("t-1", onDisk { dao.getByArticle(5, NotificationType.Trending) }!!.uuid)
        assertNull(onDisk { dao.getByArticle(6, NotificationType.Trending) })

        // The same uuid is inserted again after the change, and single() proves it replaced the
        // row instead of adding one.
        trending.isShowed = true
        onDisk { dao.insert(trending) }
        val shown = onDisk { dao.getAllOfType(NotificationType.Trending) }.single()
        assertTrue(shown.isShowed)
        assertEquals("Hot", shown.title)
        assertNull(shown.humanReadableDate)

        // Deleting the Trending row leaves the Reply row, which only clear removes.
        onDisk { dao.delete(trending) }
        assertTrue(onDisk { dao.getAllOfType(NotificationType.Trending) }.isEmpty())
        onDisk { dao.clear() }
        assertTrue(onDisk { dao.getAllOfType(NotificationType.Reply) }.isEmpty())
    }

    @Test
    fun openedArticlesGetIdsAndKeepTheirCommentCounts() {
        val dao = db.getOpenedArticleDao()
        // Rows are built without an id, so each insert gets a new one.
        fun opened(articleId: Long, count: Int) =
            OpenedArticle().apply { this.articleId = articleId; commentsCount = count }
        onDisk {
            dao.insert(opened(5, 3))
            dao.insert(opened(6, 1))
        }
        // The row read back carries its assigned id, which is why inserting it again below
        // replaces it and the count stays 2.
        val first = onDisk { dao.getByArticleId(5) }!!
        assertEquals(3, first.commentsCount)
        // getLast gives the most recently inserted article, 6, and after 6 is deleted it falls
        // back to 5.
        assertEquals(6L, onDisk { dao.getLast() }!!.articleId)

        first.commentsCount = 8
        onDisk { dao.insert(first) }
        assertEquals(2, onDisk { dao.getAll() }.size)
        assertEquals(8, onDisk { dao.getByArticleId(5) }!!.commentsCount)

        onDisk { dao.deleteByArticleId(6) }
        assertEquals(5L, onDisk { dao.getLast() }!!.articleId)
        onDisk { dao.delete(first) }
        // Deleting the read-back object, which has its id, empties the table, so getLast returns
        // null.
        assertNull(onDisk { dao.getLast() })

        onDisk { dao.insert(opened(7, 0)) }
        onDisk { dao.clear() }
        assertTrue(onDisk { dao.getAll() }.isEmpty())
    }

    @Test
    fun quizResultsAreSavedAndFoundByUuid() {
        val store = db.getQuizResultStore()
        // No percent is passed for the profile result. It reads back as NO_PERCENT_RESULT, with no
        // sharing.
        val profileResult = QuizResultModel("q-1", "Who are you", ImageModel("i-1", "https://i/1"), "/q/1",
            profile = QuizProfile("Owl", "Up at night", ImageModel("i-2", "https://i/2"), 40))
        // The positional 80 is the percent. This score result has no profile.
        val scoreResult = QuizResultModel("q-2", "Score", ImageModel("i-3", "https://i/3"), "/q/2", 80,
            sharing = Sharing(link = "https://s"))
        onDisk {
            store.save(profileResult)
            store.save(scoreResult)
        }

        val profile = onDisk { store.findByUuid("q-1") }!!
        assertEquals(QuizResultModel.NO_PERCENT_RESULT, profile.percent)
        assertEquals("Owl", profile.profile!!.title)
        assertEquals(ImageModel("i-2", "https://i/2"), profile.profile!!.image)
        assertEquals(40, profile.profile!!.percent)
        assertNull(profile.sharing)

        val score = onDisk { store.findByUuid("q-2") }!!
        assertEquals(80, score.percent)
        assertNull(score.profile)
        assertEquals(Sharing(link = "https://s"), score.sharing)
        assertEquals(ImageModel("i-3", "https://i/3"), score.image)

        // An unknown uuid gives null.
        assertNull(onDisk { store.findByUuid("q-3") })
    }
}
