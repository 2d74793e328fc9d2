package favorites

import androidx.databinding.ObservableInt
import androidx.room.Room
import app.api.ApiService
import app.convert.ArticleBlockDeserializer
import app.convert.EnumConverterFactory
import app.convert.ErrorHandlingAdapterFactory
import app.convert.ObservableIntAdapter
import app.data.dao.FavoriteDao
import app.media.JwtEncoder
import app.storage.ArticleReadStorage
import app.storage2.UserStorage
import backend.BackendServer
import com.caldarel.android.R
import com.caldarel.android.core.data.AppDataBase
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.model.ArticleBlock
import com.caldarel.android.core.model.toArticle
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.LoginRequest
import request.create
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Path
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * A bookmark added and removed through the interactor reaches the backend stand-in and the
 * favourite table.
 */
@RunWith(RobolectricTestRunner::class)
class FavoritesInteractorTest {

    private val context = RuntimeEnvironment.getApplication()
    private val secret = context.getString(R.string.secret)
    private val disk = Executors.newSingleThreadExecutor()
    private lateinit var server: BackendServer
    private lateinit var db: AppDataBase
    private var userToken: String? = null

    // As AppModule builds them.
    private val gson = GsonBuilder()
        .registerTypeAdapter(ObservableInt::class.java, ObservableIntAdapter())
        .registerTypeAdapter(ArticleBlock::class.java, ArticleBlockDeserializer())
        .create()

    private fun api(): ApiService {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = userToken ?: JwtEncoder.encode("{\"typ\":\"JWT\",\"alg\":\"HS256\"}",
                "{\"iat\":0,\"exp\":${System.currentTimeMillis() / 1000 + 3600},\"kid\":\"guest\",\"user_id\":null}", secret)
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        return Retrofit.Builder()
            .client(client)
            .baseUrl(server.baseUrl())
            .addCallAdapterFactory(ErrorHandlingAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(EnumConverterFactory())
            .build()
            .create(ApiService::class.java)
    }

    @Before
    fun setUp() {
        server = BackendServer.start(0, secret, Path.of("stubs/backend/seed.json"), 3600)
        db = Room.databaseBuilder(context, AppDataBase::class.java, "favorites-test.db").build()
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
        disk.shutdown()
    }

    private fun storedFavorites(): List<Long> = disk.submit(Callable {
        db.openHelper.readableDatabase.query("SELECT articleId FROM favorite").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getLong(0) else null }.toList()
        }
    }).get()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun addingAndRemovingABookmarkReachesTheServerAndTheFavoriteTable() {
        val api = api()
        val login = runBlocking { api.login(LoginRequest.create("anna@example.com", "anna-pass-1")) }.data!!
        userToken = login.accessToken
        val userStorage = UserStorage()
        userStorage.userId = login.user.id

        val articleInteractor = ArticleInteractor()
        articleInteractor.persistance = ArticleReadStorage(context.getSharedPreferences("read", 0), gson, context)
        val favoriteDao: FavoriteDao = db.favoriteDao
        val interactor = FavoritesInteractor(api, favoriteDao, articleInteractor, userStorage)

        val article = runBlocking { api.getArticles(0, 10) }.data!!.first().toArticle()
        val count = article.favoritesCount
        fun serverFavorites() = runBlocking { api.getFavorites(login.user.id, null, null) }.data!!.map { it.id }

        interactor.addFavorite(article)
        assertTrue(article.inFavorite())
        assertEquals(count + 1, article.favoritesCount)
        waitFor { storedFavorites() == listOf(article.id) }
        assertTrue(article.id in serverFavorites())

        interactor.removeFavorite(article)
        assertFalse(article.inFavorite())
        assertEquals(count, article.favoritesCount)
        waitFor { storedFavorites().isEmpty() }
        assertFalse(article.id in serverFavorites())
    }
}
