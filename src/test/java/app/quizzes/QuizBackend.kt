package app.quizzes

import androidx.databinding.ObservableInt
import app.api.ApiService
import app.convert.ArticleBlockDeserializer
import app.convert.EnumConverterFactory
import app.convert.ErrorHandlingAdapterFactory
import app.convert.ObservableIntAdapter
import app.media.JwtEncoder
import backend.BackendServer
import com.caldarel.android.R
import com.caldarel.android.core.model.ArticleBlock
import com.caldarel.android.quizzes.data.model.QuizModel
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.Closeable
import java.nio.file.Files
import java.nio.file.Path

/**
 * The backend stand-in on a free port with its seed, the app's ApiService on it as a guest (built
 * as AppModule builds it), and the seeded quizzes read through the app's quiz models.
 */
class QuizBackend : Closeable {

    private val seed = Path.of("stubs/backend/seed.json")
    private val secret = RuntimeEnvironment.getApplication().getString(R.string.secret)
    val server: BackendServer = BackendServer.start(0, secret, seed, 3600)

    private val gson = GsonBuilder()
        .registerTypeAdapter(ObservableInt::class.java, ObservableIntAdapter())
        .registerTypeAdapter(ArticleBlock::class.java, ArticleBlockDeserializer())
        .create()

    val api: ApiService = Retrofit.Builder()
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = JwtEncoder.encode("{\"typ\":\"JWT\",\"alg\":\"HS256\"}",
                "{\"iat\":0,\"exp\":${System.currentTimeMillis() / 1000 + 3600},\"kid\":\"guest\",\"user_id\":null}", secret)
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .baseUrl(server.baseUrl())
        .addCallAdapterFactory(ErrorHandlingAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addConverterFactory(EnumConverterFactory())
        .build()
        .create(ApiService::class.java)

    /** The seeded quizzes by the last part of their url: capitals, birds, rhythm, travel. */
    val quizzes: Map<String, QuizModel> = gson.fromJson(
        JsonParser.parseString(Files.readString(seed)).asJsonObject.getAsJsonArray("quizzes"),
        Array<QuizModel>::class.java
    ).associateBy { it.url.trim('/').substringAfterLast('/') }

    override fun close() = server.stop()
}
