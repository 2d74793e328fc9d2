/*
 * Loads the app version status and the settings once the app first becomes active, storing each
 * with a timestamp and reusing the stored copy until it goes stale. Settings come by one of three
 * paths: wait for a running download and reuse the subject's latest value, fetch from the API when
 * stale, or read storage otherwise. Every non-null settings value is pushed into a BehaviorSubject
 * for observers. Two flags record that the status and the settings were each obtained, and a
 * coroutine combines them into settingsReadyFlow.
 */
package com.caldarel.android.core.interceptor

import app.api.ApiService
import app.core.managers.AppStateProvider
import app.extensions.catchErrors
import app.extensions.composeSchedulers
import app.extensions.requireNetwork
import app.extensions.retryWithDelay
import app.extensions.takeFirstOrEmpty
import app.extensions.unwrapOptional
import app.storage2.AppStorage
import com.caldarel.android.AppInfo
import com.caldarel.android.core.model.AppVersionStatus
import com.caldarel.android.core.model.Settings
import com.caldarel.android.utils.network.NetworkStatus
import com.caldarel.android.utils.rx.ActivityIndicator
import com.caldarel.android.utils.rx.trackLoading
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.api.request.AppVersionRequest
import rx.Observable
import rx.subjects.BehaviorSubject

@Singleton
class SettingsInteractor @Inject constructor(private val appSettingsStorage: AppStorage,
                                                          private val appStateProvider: AppStateProvider,
                                                          private val networkStatusService: NetworkStatus,
                                                          private val api: ApiService): BaseErrorDisplayer() {

    /**
     * Each flag becomes true once its value is stored or read, and nothing in this class sets it
     * back to false.
     */
    private val appStatusSaved = MutableStateFlow(false)
    private val settingsSaved = MutableStateFlow(false)
    private val combinedReady = MutableStateFlow(false)

    val settingsReadyFlow: StateFlow<Boolean> = combinedReady

    /**
     * As a BehaviorSubject it replays the latest settings to each new subscriber.
     */
    private var settingsSubject = BehaviorSubject.create<Settings>()

    /**
     * Loading state fed by the remote settings request through trackLoading, and read by
     * observeSettings so it can wait for that request to end.
     */
    private val settingsCache = ActivityIndicator()

    init {
        appStateProvider.observeActiveRx()
                .filter { it }
                .take(1)
                .switchMap { loadAppStatus() }
                .catchErrors()
                .subscribe()

        appStateProvider.observeActiveRx()
                .filter { it }
                .take(1)
                .switchMap {
                    observeSettings()
                        .composeSchedulers()
                        .requireNetwork(networkStatusService)
                        .retryWithDelay(1000)
                }
                .catchErrors()
                .subscribe()

        // Объединяем статусы и обновляем единый StateFlow
        GlobalScope.launch(Dispatchers.IO) {
            // Ready only when both flags are true: a saved status with settings still false gives
            // false.
            appStatusSaved.combine(settingsSaved) { a, b -> a && b }
                .collect { combinedReady.value = it }
        }
    }

    private fun loadAppStatus(): Observable<AppVersionStatus?> {
        return if (isAppStatusStale()) {
            api.checkAppVersion(AppVersionRequest(AppInfo.versionName))
                    .composeSchedulers()
                    .requireNetwork(networkStatusService)
                    .retryWithDelay(1000)
                    .map { it.data!!.status }
                    .doOnNext { saveAppStatus(it) }
        } else {
            // A fresh status is read back from storage without a request, yet it still marks the
            // status as obtained.
            Observable.just(appSettingsStorage.appStatusLiveData.value)
                    .doOnNext { appStatusSaved.value = true }
        }
    }

    /**
     * Re-emits settings via settingsSubject and marks them as loaded
     */
    private fun onSettings(settings: Settings?) {
        // Null settings are skipped, so readiness stays false until a non-null value arrives.
        if (settings != null) {
            settingsSubject.onNext(settings)
            settingsSaved.value = true
        }
    }

    private fun saveAppStatus(status: AppVersionStatus) {
        appSettingsStorage.setAppStatus(status)
        appSettingsStorage.appStatusTimestamp = System.currentTimeMillis()
        appStatusSaved.value = true
    }

    /**
     * Observable will emit only one item that is the most relevant version of Settings,
     * which can be cached (still not stale) or downloaded from server.
     *
     * @return Settings observable
     */
    fun observeSettings(): Observable<Settings?> {
        // Waits for a running download to finish, then takes the last emitted settings, if any
        val subjectObservable = settingsCache.getLoading()
                .filter { !it }
                .take(1)
                .switchMap { settingsSubject.takeFirstOrEmpty() }
        // Observable.just reads storage when observeSettings is called, not when the result is
        // subscribed.
        val localObservable = Observable.just(appSettingsStorage.settings)
                .composeSchedulers()
                .doOnNext(::onSettings)
        val remoteObservable = api.getSettings()
                .composeSchedulers()
                .trackLoading(settingsCache)
                .unwrapOptional { it.data?.settings }
                .doOnNext { settings ->
                    appSettingsStorage.setSettings(settings)
                    appSettingsStorage.settingsTimestamp = System.currentTimeMillis()
                }
                .doOnNext(::onSettings)
        // If the subject path completes without a value, staleness picks the source, and that
        // check also runs when observeSettings is called.
        return subjectObservable.switchIfEmpty(
                Observable.just(isSettingsStale())
                        .flatMap { if (it) remoteObservable else localObservable }
        )
    }
    /**
     * Drops consecutive equal settings and keeps only the newest one under backpressure.
     */
    fun observeSettingsSubject(): Observable<Settings> = settingsSubject.asObservable().serialize().onBackpressureLatest().distinctUntilChanged()

    private fun isAppStatusStale() = System.currentTimeMillis() - appSettingsStorage.appStatusTimestamp > STALE_PERIOD_MILLIS

    /**
     * Example: a timestamp 25 hours old exceeds the 24-hour TTL, so settings are fetched remotely.
     */
    private fun isSettingsStale() = System.currentTimeMillis() - appSettingsStorage.settingsTimestamp > SETTINGS_TTL_MILLIS

    companion object {
        // 7 days
        private const val STALE_PERIOD_MILLIS = 604800000L

        // 24 hours
        private const val SETTINGS_TTL_MILLIS = 86400000L
    }

}
