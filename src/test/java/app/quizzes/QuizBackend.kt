/*
 * Starts the backend server with the seed file and the app's string-resource key, builds the app's
 * ApiService against the server's base URL, and parses the same seed's quizzes array into
 * QuizModel objects. Each quiz is keyed by the last segment of its url: a url of
 * "/quizzes/capitals/" trims to "quizzes/capitals" and keys as "capitals". If two urls share a
 * last segment, associateBy keeps the later one. Field order matters because api reads
 * server.baseUrl() and quizzes uses gson, so both must already be set. The caller owns close().
 */
package app.quizzes

import androidx.databinding.ObservableInt
import app.api.ApiService
import app.api.backendApi
import app.convert.ArticleBlockDeserializer
import app.convert.ObservableIntAdapter
import backend.BackendServer
import com.caldarel.android.R
import com.caldarel.android.core.model.ArticleBlock
import com.caldarel.android.quizzes.data.model.QuizModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import org.robolectric.RuntimeEnvironment
import java.io.Closeable
import java.nio.file.Files
import java.nio.file.Path

/**
 * The backend stand-in on a free port with its seed, the app's ApiService on it as a guest (built
 * as AppModule builds it), and the seeded quizzes read through the app's quiz models.
 */
class QuizBackend : Closeable {

    /**
     * Relative path, so it resolves against the test process's working directory. The server and
     * the quizzes map both read this one file, so their data always agrees.
     */
    private val seed = Path.of("stubs/backend/seed.json")
    private val secret = RuntimeEnvironment.getApplication().getString(R.string.secret)
    val server: BackendServer = BackendServer.start(0, secret, seed, 3600)

    /**
     * The two adapters make Gson build fields of type ObservableInt and ArticleBlock inside the
     * quiz models through these deserializers rather than plain reflection.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(ObservableInt::class.java, ObservableIntAdapter())
        .registerTypeAdapter(ArticleBlock::class.java, ArticleBlockDeserializer())
        .create()

    val api: ApiService = backendApi(server.baseUrl(), secret)

    /** The seeded quizzes by the last part of their url: capitals, birds, rhythm, travel. */
    val quizzes: Map<String, QuizModel> = gson.fromJson(
        JsonParser.parseString(Files.readString(seed)).asJsonObject.getAsJsonArray("quizzes"),
        Array<QuizModel>::class.java
    ).associateBy { it.url.trim('/').substringAfterLast('/') }

    /**
     * Stopping the server is the only teardown here, so each QuizBackend must be closed once its
     * test ends.
     */
    override fun close() = server.stop()
}
