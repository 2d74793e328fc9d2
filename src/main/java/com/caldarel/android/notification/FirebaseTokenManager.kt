/*
 * Registers the device's push token with the backend and then turns on push delivery of articles,
 * reporting progress through a StateFlow. Two boolean flags in private preferences mark a step
 * that failed, so the next start() retries from there. A failed registration refetches the token
 * and redoes both steps, while a failed subscription redoes only the subscription. Success is
 * emitted only after the subscription step succeeds.
 */
package com.caldarel.android.notification

import android.content.Context
import app.api.ApiService
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.model.DeliveryType
import com.caldarel.android.core.model.NotificationSubscribeType
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import app.extensions.catchErrors
import app.extensions.composeSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.api.request.FcmTokenRequest

@Singleton
class FirebaseTokenManager @Inject constructor(
    context: Context,
    private val api: ApiService,
    private var userInteractor: UserInteractor
) {
    private val prefs = context.getSharedPreferences("token manager storage", Context.MODE_PRIVATE)

    /**
     * Begins at Progress and is never set back to it, so a second start() keeps the previous
     * result visible until the new one arrives.
     */
    private val stateFlow = MutableStateFlow(State.Progress)

    val state: StateFlow<State> = stateFlow

    /**
     * On failure the not-actual flag is left as it was, which is true whenever start() took this
     * path, so the retry stays pending.
     */
    private fun onFirebaseToken(it: Task<*>) {
        if (it.isSuccessful) {
            subscribePushToken(it.result as String)
        } else {
            emitState(State.Error)
        }
    }

    fun start() {
        // On first run both flags are false, so Success is emitted at once; registration then
        // depends on onNewToken calling registerToken.
        if (isTokenNotActual()) {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { onFirebaseToken(it) }
        } else if (isUserSubscribed()) {
            subscribeArticles()
        } else {
            emitState(State.Success)
        }
    }

    private fun emitState(state: State) {
        stateFlow.value = state
    }

    private fun isTokenNotActual(): Boolean {
        return prefs.getBoolean("manager not actual", false)
    }

    private fun isUserSubscribed(): Boolean {
        return prefs.getBoolean("user subscribed", false)
    }

    private fun saveTokenNotActual(value: Boolean) {
        prefs.edit()
            .putBoolean("manager not actual", value)
            .apply()
    }

    private fun saveUserSubscribed(value: Boolean) {
        prefs.edit()
            .putBoolean("user subscribed", value)
            .apply()
    }

    fun registerToken(token: String) {
        subscribePushToken(token)
    }

    /**
     * A failed call sets the not-actual flag; a successful one clears it and goes on to
     * subscribeArticles.
     */
    private fun subscribePushToken(token: String) {
        api.registerFcmToken(
            FcmTokenRequest(
                token
            )
        )
            .composeSchedulers()
            .delay(1, TimeUnit.SECONDS)
            .catchErrors {
                saveTokenNotActual(true)
                emitState(State.Error)
            }
            .subscribe {
                saveTokenNotActual(false)
                subscribeArticles()
            }
    }

    private fun subscribeArticles() {
        userInteractor
            .changeSubscribeSettings(
                DeliveryType.Push,
                NotificationSubscribeType.Articles,
                true
            )
            .composeSchedulers()
            .delay(1, TimeUnit.SECONDS)
            .catchErrors {
                saveUserSubscribed(true)
                emitState(State.Error)
            }
            .subscribe {
                saveUserSubscribed(false)
                emitState(State.Success)
            }
    }

    companion object {}

    enum class State { Progress, Error, Success }
}
