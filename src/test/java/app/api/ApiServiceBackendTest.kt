/*
 * Runs the app's API interface against a local backend server started fresh for each test from a
 * seed file, so the counts and titles in the assertions come from that seed. The first test walks
 * through settings, article paging, an e-mail login and a comment round trip. The second checks
 * how a refused login comes out after mapError.
 */
package app.api

import androidx.databinding.ObservableInt
import app.convert.ArticleBlockDeserializer
import app.convert.ObservableIntAdapter
import app.convert.mapError
import backend.BackendServer
import com.caldarel.android.R
import com.caldarel.android.core.model.ArticleBlock
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import request.LoginRequest
import request.create
import requests.CreateCommentRequest
import requests.create
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class ApiServiceBackendTest {

    /**
     * The same string resource goes both to the server and to the client's token signing.
     */
    private val secret = RuntimeEnvironment.getApplication().getString(R.string.secret)
    private lateinit var server: BackendServer
    /**
     * The client's interceptor reads this on every request. It stays null until login, so the
     * first calls go out with the guest JWT.
     */
    private var userToken: String? = null

    // As AppModule.provideGson builds it.
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ObservableInt::class.java, ObservableIntAdapter())
        .registerTypeAdapter(ArticleBlock::class.java, ArticleBlockDeserializer())
        .create()

    @Before
    fun startBackend() {
        // Starting a server before each test and stopping it after means a comment posted in one
        // test never reaches another.
        server = BackendServer.start(0, secret, Path.of("stubs/backend/seed.json"), 3600)
    }

    @After
    fun stopBackend() {
        server.stop()
    }

    /**
     * Built as AppModule.provideApiService builds it, on a client that sends the bearer token as
     * HttpClientProvider does: the user's once logged in, else the guest JWT.
     */
    private fun api() = backendApi(server.baseUrl(), secret) { userToken }

    @Test
    fun readsSettingsListsArticlesLogsInAndPostsAComment() {
        val api = api()
        // getSettings returns an Rx observable, so toBlocking waits for its first item, while the
        // suspending calls below run inside runBlocking.
        val settings = api.getSettings().toBlocking().first().data!!.settings
        assertEquals(listOf("Spam", "Insult", "Off topic"), settings.reportReasons!!.map { it.title })

        val page = runBlocking { api.getArticles(0, 10) }
        assertEquals(10, page.data!!.size)
        // A page of 10 against a total of 30 shows that the limit cuts the list while the total
        // still counts every seeded article.
        assertEquals(30, page.pagination!!.total)

        val login = runBlocking { api.login(LoginRequest.create("anna@example.com", "anna-pass-1")) }.data!!
        // From here on the interceptor sends this token, so the comment is posted as the logged-in
        // user, which the last assertion checks by user id.
        userToken = login.accessToken

        val articleId = page.data!!.first().id
        // The comment body is sent as a JSON string in the multipart json field and is serialized
        // with Gson adapters matching the client's.
        val json = MultipartBody.Part.createFormData("json",
            gson.toJson(CreateCommentRequest.create(articleId, null, "Posted from the app")))
        val created = api.createComment(json, null).toBlocking().first().data!!
        val listed = runBlocking { api.getArticleComments(articleId) }.data!!
        assertTrue(listed.any { it.id == created.id && it.text == "Posted from the app" && it.user.id == login.user.id })
    }

    @Test
    fun aWrongPasswordComesBackAsUnauthorized() {
        // runCatching catches the exception that runBlocking rethrows, and mapError turns it into
        // the app's NetworkError, which carries the code and the response.
        val error = runCatching { runBlocking { api().login(LoginRequest.create("anna@example.com", "wrong")) } }
            .exceptionOrNull()!!.mapError() as NetworkError
        assertEquals(403, error.code)
        assertEquals("Unauthorized", error.response?.message)
    }
}
