/*
 * Builds a Retrofit ApiService for tests with an OkHttp client whose interceptor adds a bearer
 * token to every request, plus the app's Gson adapters, error-handling call adapter and
 * converters. guestToken signs a token with no user id that expires one hour after it is made.
 */
package app.api

import androidx.databinding.ObservableInt
import app.convert.ArticleBlockDeserializer
import app.convert.EnumConverterFactory
import app.convert.ErrorHandlingAdapterFactory
import app.convert.ObservableIntAdapter
import app.media.JwtEncoder
import com.caldarel.android.core.model.ArticleBlock
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The guest JWT the app signs with its `secret` resource, for an hour from now. */
fun guestToken(secret: String): String = JwtEncoder.encode("{\"typ\":\"JWT\",\"alg\":\"HS256\"}",
    "{\"iat\":0,\"exp\":${System.currentTimeMillis() / 1000 + 3600},\"kid\":\"guest\",\"user_id\":null}", secret)

/**
 * The app's ApiService on the backend stand-in at [baseUrl], built as AppModule builds it (its Gson
 * adapters and converters), on a client that sends the bearer as HttpClientProvider does: the
 * user's token from [token] once there is one, else the guest JWT.
 */
fun backendApi(baseUrl: String, secret: String, token: () -> String? = { null }): ApiService {
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${token() ?: guestToken(secret)}").build())
    }.build()
    val gson = GsonBuilder()
        .registerTypeAdapter(ObservableInt::class.java, ObservableIntAdapter())
        .registerTypeAdapter(ArticleBlock::class.java, ArticleBlockDeserializer())
        .create()
    return Retrofit.Builder().client(client).baseUrl(baseUrl)
        .addCallAdapterFactory(ErrorHandlingAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addConverterFactory(EnumConverterFactory())
        .build().create(ApiService::class.java)
}
