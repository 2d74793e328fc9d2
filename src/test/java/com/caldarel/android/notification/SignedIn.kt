/*
 * Holds helpers shared by the notification tests: a sign-in that stores the session in
 * UserStorage, and a polling wait that runs the main looper between checks.
 */
package com.caldarel.android.notification

import android.os.Looper
import app.api.ApiService
import app.api.backendApi
import backend.BackendServer
import com.caldarel.android.App
import com.caldarel.android.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import request.LoginRequest
import request.create

/**
 * Signs a seeded user in on the backend stand-in and keeps the session where the app keeps it
 * (tokens and id in UserStorage); returns an ApiService, built as AppModule builds it, that calls
 * as that user.
 */
fun signIn(server: BackendServer, email: String, password: String): ApiService {
    var token: String? = null
    // The token provider lambda reads token at each call, so the login call goes out with null and
    // later calls carry the access token.
    val api = backendApi(server.baseUrl(), App.context.getString(R.string.secret)) { token }
    // data!! makes a failed login throw here, before anything is stored.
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
        // Each round runs main-looper tasks due within 100 ms of app time and moves the clock that
        // far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        // The real-time pause gives background threads a chance to finish before the next check;
        // after ten real seconds, check throws "timed out".
        Thread.sleep(20)
    }
}
