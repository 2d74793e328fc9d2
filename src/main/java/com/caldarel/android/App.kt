/*
 * Builds the Dagger graph, exposes it and the App context through many static aliases, and starts
 * app-wide services. DaggerApplication's onCreate calls applicationInjector, which sets the
 * context, initializes Firebase, builds the component and injects this App. Only then can the rest
 * of onCreate use the injected managers. Process lifecycle ON_START and ON_STOP events write the
 * foreground state into both an Rx BehaviorSubject and a StateFlow.
 */
package com.caldarel.android

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.ArticleInteractor
import com.caldarel.android.core.interceptor.TempMessageRepository
import com.caldarel.android.core.managers.FontManager
import com.caldarel.android.core.managers.analytics.LaunchAnalyticsManager
import com.caldarel.android.notification.FirebaseTokenManager
import com.caldarel.android.notification.NotificationHelper
import com.caldarel.android.utils.network.NetworkChangeReceiver
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import net.gotev.uploadservice.UploadServiceConfig
import rx.Observable
import rx.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.di.AppComponent
import app.core.AppExecutors
import events.EventTracker
import com.caldarel.android.core.logger.LoggerComposite
import session.IdUtils
import app.core.managers.AppStateProvider
import app.core.managers.AppsFlyerTracker
import app.core.managers.SparseObjectCache
import app.core.managers.ThemeManager
import debug.DebugTools
import debug.IdCache
import app.media.ImageLoader
import app.media.NullSafeStrings
import app.media.UiHelpers
import image.ImageOptionsCache
import image.ImageOptionsProvider
import monitoring.MonitoringInitializer
import app.injection.BaseActivity
import javax.inject.Inject
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.caldarel.android.utils.jobs.NotificationCountJob

class App : DaggerApplication(), LifecycleObserver, AppStateProvider, Configuration.Provider {

    companion object {
        /**
         * Set to this App in applicationInjector, and every context alias reads it, so reading one
         * earlier throws UninitializedPropertyAccessException.
         */
        @Volatile
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context

        /**
         * Also set in applicationInjector; isLoggedIn, isLimitedMode and the component aliases all
         * throw before that.
         */
        lateinit var component: AppComponent

        /**
         * The names callers reach the same component by.
         */
        val appComponent: AppComponent get() = component
        fun appComponent(): AppComponent = component
        /**
         * The JVM name avoids a clash with getAppComponent, the getter generated for the
         * appComponent property.
         */
        @JvmName("componentOf") fun getAppComponent(): AppComponent = component
        fun component(): AppComponent = component
        val componentManager: AppComponent get() = component

        /**
         * The names callers reach the same App, as a Context, by.
         */
        @JvmStatic val instance: App get() = getApp()
        fun context(): Context = context
        /**
         * Renamed because the lateinit context property already has a JVM getter named getContext.
         */
        @JvmName("contextOf") fun getContext(): Context = context
        val appContext: Context get() = context
        fun appContext(): Context = context
        /**
         * Renamed because the appContext property's getter is getAppContext on the JVM.
         */
        @JvmName("appContextOf") fun getAppContext(): Context = context
        /**
         * Assigned in onCreate, so getCurrentActivity and addActivityCallback throw if called
         * before it.
         */
        lateinit var activityLifecycle: ActivityLifecycleTracker

        /**
         * Application-wide coroutine scope
         */
        val appScope: CoroutineScope = MainScope()

        /**
         * Starts at false and replays its latest value to each new subscriber; isForeground reads
         * it directly.
         */
        private val foregroundSubject = BehaviorSubject.create(false)

        private val stateHolder = SparseObjectCache()

        /**
         * Whether the app is currently in foreground
         */
        fun isForeground(): Boolean {
            return foregroundSubject.value
        }

        /**
         * Whether we logged in the app or not.
         */
        fun isLoggedIn(): Boolean {
            return component.userStorage.hasToken()
        }
        /**
         * The JVM name keeps this getter from clashing with the isLoggedIn() function.
         */
        val isLoggedIn: Boolean @JvmName("isLoggedInNow") get() = isLoggedIn()

        /**
         * The limited version (remote config) has no accounts: sign-in and the screens behind it
         * are off.
         */
        @JvmStatic fun isLimitedMode(): Boolean = component.remoteConfigManager.isLimitedVersion
        /**
         * Another name for isLimitedMode.
         */
        val isSignInDisabled: Boolean get() = isLimitedMode()

        /**
         * Retrieve the current active activity
         */
        @JvmStatic fun getCurrentActivity(): Activity? {
            return activityLifecycle.findResumedActivity()
        }
        /**
         * Renamed because the property's getter would otherwise be getCurrentActivity, the same as
         * the function above.
         */
        val currentActivity: Activity? @JvmName("currentActivityNow") get() = getCurrentActivity()
        fun currentActivity(): Activity? = getCurrentActivity()

        /**
         * The [App] instance
         */
        fun getApp(): App {
            // The cast holds because applicationInjector stores this App as context.
            return context as App
        }

        /**
         * Function to ease track an [BaseActivity]
         */
        fun addActivityCallback(activity: BaseActivity?) {
            // A null activity throws NullPointerException here.
            activityLifecycle.addActivity(activity!!)
        }
    }

    @Inject lateinit var executors: AppExecutors
    @Inject lateinit var tokenManager: FirebaseTokenManager
    @Inject lateinit var tempMessageInteractor: TempMessageRepository
    @Inject lateinit var articleInteractor: ArticleInteractor
    @Inject lateinit var appVersionManager: EventTracker
    @Inject lateinit var notificationChannels: LoggerComposite
    @Inject lateinit var idUtils: IdUtils
    @Inject lateinit var darkModeManager: ThemeManager
    @Inject lateinit var connectionBroadcastReceiver: NetworkChangeReceiver

    /**
     * False until the first ON_START, which lets onEnterForeground tell a cold start from a return
     * to the foreground.
     */
    private var hasStarted = false
    private val foregroundFlow = MutableStateFlow(false)

    private fun initSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(applicationContext)
        } catch (e: Exception) {
            // A failed provider install is only printed, and startup goes on.
            e.printStackTrace()
        }
    }

    private fun initAnalyticsStatics() {
        // Touch singletons so they are created at startup
        Analytics
        FontManager
        ImageOptionsProvider
        ImageOptionsCache
        DebugTools
        ImageLoader
        NullSafeStrings
        UiHelpers
        LaunchAnalyticsManager
    }

    private fun initUploadService() {
        UploadServiceConfig.initialize(this, NotificationHelper.getUploadChannelId(), false)
    }

    private fun preloadInBackground() {
        // Reads the id on a background thread, so onCreate does not wait for it.
        executors.backgroundThread.execute {
            IdCache.put(idUtils.readId())
        }
    }

    override fun observeActive(): StateFlow<Boolean> = foregroundFlow

    /**
     * Serialized emissions, keeping only the newest value under backpressure; distinctUntilChanged
     * turns false, false, true into false, true.
     */
    override fun observeActiveRx(): Observable<Boolean> = foregroundSubject.asObservable().serialize().onBackpressureLatest().distinctUntilChanged()

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        // Set before the graph is built so that companion accessors work for code running during
        // the build.
        context = this
        // Firebase's own init provider does this on a device; the graph's managers need it first.
        FirebaseApp.initializeApp(this)
        val appComponent = AppComponent.builder()
            .application(this)
            .build()
        component = appComponent
        // Fills the @Inject fields above, which onCreate relies on.
        component.inject(this)
        return component
    }

    override fun onCreate() {
        // Must come first, since it is what triggers applicationInjector and fills the injected
        // fields.
        super.onCreate()
        darkModeManager.applyNightMode()
        appVersionManager.onAppStart()
        // Created here, after injection, and registered right away so resumed activities are
        // tracked from the first one.
        activityLifecycle = ActivityLifecycleTracker()

        registerActivityLifecycleCallbacks(activityLifecycle)
        connectionBroadcastReceiver.register(this)
        // With KEEP, a NotificationCountJob already queued under the same tag keeps running and
        // the new request is dropped.
        tokenManager.start()
        // The unread count is fetched once a process start; pushes bring it up to date after.
        WorkManager.getInstance(this).enqueueUniqueWork(
            NotificationCountJob.tag, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(NotificationCountJob::class.java)
        )

        initSecurityProvider()

        // Article and temporary message data are cleared on every process start.
        articleInteractor.clearArticleCache()
        tempMessageInteractor.clearMessages()

        initAnalyticsStatics()

        preloadInBackground()

        initUploadService()

        // Observe process lifecycle for foreground/background events
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Runs after the process observer is added, as the last startup step.
        AppsFlyerTracker.initAppsFlyer(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        // ON_STOP on the process owner means no activity is started any more.
        val status = false
        foregroundSubject.onNext(status)
        foregroundFlow.value = status
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        // Only the first ON_START of the process starts monitoring; each later one is tracked as a
        // background launch.
        if (hasStarted) {
            Analytics.UserBehaviour.trackBackgroundLaunch()
        } else {
            initMonitoring()
        }
        hasStarted = true
        val status = true
        foregroundSubject.onNext(status)
        foregroundFlow.value = status
    }

    /**
     * WorkManager starts on first use; its work runs in the app's one process, named by the package.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().setDefaultProcessName(packageName).build()

    private fun initMonitoring() {
        MonitoringInitializer.init(this)
    }
}
