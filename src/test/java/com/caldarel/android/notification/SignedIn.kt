package com.caldarel.android.notification

import android.os.Looper
import androidx.databinding.ObservableInt
import app.api.ApiService
import app.convert.ArticleBlockDeserializer
import app.convert.EnumConverterFactory
import app.convert.ErrorHandlingAdapterFactory
import app.convert.ObservableIntAdapter
import app.media.JwtEncoder
import backend.BackendServer
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.model.ArticleBlock
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import request.LoginRequest
import request.create
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Signs a seeded user in on the backend stand-in and keeps the session where the app keeps it
 * (tokens and id in UserStorage); returns an ApiService, built as AppModule builds it, that calls
 * as that user.
 */
fun signIn(server: BackendServer, email: String, password: String): ApiService {
    val secret = App.context.getString(R.string.secret)
    var token: String? = null
    val client = OkHttpClient.Builder().addInterceptor { chain ->
        val bearer = token ?: JwtEncoder.encode("{\"typ\":\"JWT\",\"alg\":\"HS256\"}",
            "{\"iat\":0,\"exp\":${System.currentTimeMillis() / 1000 + 3600},\"kid\":\"guest\",\"user_id\":null}", secret)
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $bearer").build())
    }.build()
    val gson = GsonBuilder()
        .registerTypeAdapter(ObservableInt::class.java, ObservableIntAdapter())
        .registerTypeAdapter(ArticleBlock::class.java, ArticleBlockDeserializer())
        .create()
    val api = Retrofit.Builder().client(client).baseUrl(server.baseUrl())
        .addCallAdapterFactory(ErrorHandlingAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addConverterFactory(EnumConverterFactory())
        .build().create(ApiService::class.java)
    val login = runBlocking { api.login(LoginRequest.create(email, password)) }.data!!
    token = login.accessToken
    App.component.userStorage.saveTokens(login.accessToken, login.refreshToken)
    App.component.userStorage.userId = login.user.id
    return api
}

/**
 * Lets the app's clock and threads run until [value] gives something, for at most ten seconds.
 */
fun <T : Any> await(value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
