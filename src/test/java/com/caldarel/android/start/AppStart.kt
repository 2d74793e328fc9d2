/*
 * Owns one launch of the app per instance. start writes the base URL, brings the backend up and
 * creates the App, through a lifecycle callback that first resets process-wide state and does what
 * a device does before onCreate. Screens are opened through ActivityControllers kept in a map.
 * Time moves only through step, which runs main-looper tasks up to a target time and moves the
 * frame clock with them, so open, next and settle all advance the app the same way. start must run
 * before anything else, and stop only after it.
 */
package com.caldarel.android.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import backend.BackendServer
import com.caldarel.android.App
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileOutputStream
import java.net.ServerSocket
import java.nio.file.Path
import java.time.Duration

/**
 * Starts the app as a tap on its launcher icon does, under Robolectric: the launcher activity that
 * the manifest names, created through the real App, against the backend stand-in on a local port.
 * Each screen that opens is started in turn, and what it shows can be written out. The start
 * command (StartRun) and StartTest both walk through here.
 *
 * The classes using it load the application lazily: App builds the API client, with its base URL,
 * in onCreate, so the URL of the stand-in is put in the app's settings before the app exists.
 */
class AppStart {
    /**
     * A free port picked once per instance, so the base URL written for the app and the port the
     * backend listens on are the same.
     */
    private val port = ServerSocket(0).use { it.localPort }
    /**
     * Set by start; reading it, or calling stop, before start throws
     * UninitializedPropertyAccessException.
     */
    lateinit var server: BackendServer
        private set
    lateinit var app: App
        private set

    fun start(): App {
        // This must come first: with the application loaded lazily, the preferences file is in
        // place before App.onCreate reads it.
        writeBaseUrl("http://127.0.0.1:$port${BackendServer.API_PATH}")
        // Up before the app: App.onCreate already asks it for a guest token.
        server = BackendServer.start(port, localSecret(), Path.of("stubs/backend/seed.json"), 3600)
        // The start option -Dbackend.notSupportedBelow=<version>: the stand-in tells this version to update.
        System.getProperty("backend.notSupportedBelow")?.let { server.backend().notSupportedBelow(it) }
        // Frames come only as step moves the clock (see step).
        ShadowChoreographer.setPaused(true)
        // The callback runs device when the application is created, before its onCreate.
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(device)
        // This call creates the lazily loaded App, so the callback and App.onCreate both run here.
        app = RuntimeEnvironment.getApplication() as App
        return app
    }

    /**
     * What a device does before App.onCreate: it creates the manifest's content providers
     * (androidx.startup's, which starts the process lifecycle, Facebook's and Firebase's), and the
     * current network state is the sticky CONNECTIVITY_ACTION broadcast, which a receiver gets as
     * it registers. The normal permissions the manifest asks for were granted at install; the
     * runtime ones (notifications) wait for the app's own request.
     */
    private val device = ApplicationLifecycleCallback { app, stage ->
        if (stage != ApplicationStage.PRE_ON_CREATE) return@ApplicationLifecycleCallback
        // State left by earlier tests is reset before this application's providers run.
        newProcess()
        val manifest = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS)
        // Only the requested permissions that the framework declares normal are granted, so
        // runtime ones stay denied.
        shadowOf(app).grantPermissions(*normalPermissions(manifest.requestedPermissions.orEmpty().toSet()).toTypedArray())
        // Providers with a higher initOrder are created first.
        for (info in manifest.providers.orEmpty().sortedByDescending { it.initOrder }) {
            val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(app, info)
            // One provider may list several authorities joined by ';', and each one is registered
            // to the same instance.
            info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
        }
        val network = app.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo
        // EXTRA_NO_CONNECTIVITY is true when there is no active network or it is not connected.
        app.sendStickyBroadcast(
            Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, network?.isConnected != true)
        )
    }

    /**
     * Those of [asked] that the framework's manifest declares normal, read in one pass over it
     * (Robolectric's package manager knows only the app's own permissions).
     */
    private fun normalPermissions(asked: Set<String>): List<String> {
        // The framework's own manifest, read from the system resources.
        val manifest = Resources.getSystem().assets.openXmlResourceParser("AndroidManifest.xml")
        val normal = mutableListOf<String>()
        while (manifest.next() != XmlPullParser.END_DOCUMENT) {
            // Only permission start tags count; every other event is skipped.
            if (manifest.eventType != XmlPullParser.START_TAG || manifest.name != "permission") continue
            val name = manifest.getAttributeValue(ANDROID, "name")
            // The base bits hold the level; a permission with no protectionLevel attribute reads
            // as 0, which is PROTECTION_NORMAL.
            val level = manifest.getAttributeIntValue(ANDROID, "protectionLevel", 0) and PermissionInfo.PROTECTION_MASK_BASE
            if (name in asked && level == PermissionInfo.PROTECTION_NORMAL) normal.add(name)
        }
        return normal
    }

    /**
     * Robolectric keeps its classes from one test to the next, so what an earlier start left in the
     * process is made new, as a new process has it: androidx.startup's record of what it ran, and
     * the process lifecycle's activity counts and observers, and AppCompat's night mode and list of
     * live screens. The earlier Apps first hear their process stop, as App keeps its foreground
     * state in the class.
     */
    private fun newProcess() {
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // With the singleton cleared, the next AppInitializer.getInstance builds a new one with no
        // record of initializers already run.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        (owner.lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // These private fields are set to the values of a freshly created ProcessLifecycleOwner; a
        // field name that does not exist makes getDeclaredField throw.
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "registry" to LifecycleRegistry(owner))
            .forEach { (name, value) -> ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(owner, value) }
    }

    /**
     * Stops only the backend; the application and activities are left to Robolectric.
     */
    fun stop() = server.stop()

    /**
     * R.string.secret, read from the resource file itself: the app, whose resources would give it,
     * must not exist before the stand-in is up.
     */
    private fun localSecret(): String =
        Regex("name=\"local_jwt_secret\"[^>]*>([^<]+)<")
            .find(File("src/main/res/values/local_secret.xml").readText())!!.groupValues[1]

    /**
     * What ApiBaseUrlStore keeps in AppStorage ("base url" in the "app settings storage" file),
     * written as Android writes a preferences file, into the data folder the app is about to get.
     */
    private fun writeBaseUrl(url: String) {
        // The app's data folder under Robolectric's temp directory, where it will look for
        // shared_prefs.
        val dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.caldarel.android-dataDir")
            .resolve("shared_prefs").toFile()
        dir.mkdirs()
        // The file name and the key match the preferences name and entry that the app reads, and
        // the value is written as a single string entry.
        File(dir, "app settings storage.xml").writeText(
            "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n" +
                "<map>\n    <string name=\"base url\">$url</string>\n</map>\n"
        )
    }

    /**
     * The activity a launcher opens: MAIN/LAUNCHER in the manifest.
     */
    fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * Keyed by the activity as first opened; a recreate replaces what controller.get() returns,
     * not the key.
     */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup takes the activity through create, start, post-create, resume and visible.
        val controller = Robolectric.buildActivity(type, intent).setup()
        // The frame clock is paused, so one frame delay of app time is moved here to draw the
        // first frame.
        step(ShadowChoreographer.getFrameDelay().toMillis()) // its first frame
        return controller.get().also { controllers[it] = controller }
    }

    /**
     * The screen [activity] stands as now: itself, or what a recreate (a change of night mode) made of it.
     */
    fun current(activity: Activity): Activity = controllers[activity]?.get() ?: activity

    /**
     * Leaves a screen as Back does: paused, stopped and destroyed (the landing's image scroll
     * stops on pause).
     */
    fun leave(activity: Activity) {
        // finish only marks the activity; destroyFinished then takes it down at once.
        activity.finish()
        destroyFinished()
    }

    /**
     * As a device does, a screen that has finished is paused, stopped and destroyed: it no longer
     * takes part in what reaches every live screen (a change of night mode recreates each).
     */
    private fun destroyFinished() {
        // filter builds a separate list, so entries can be removed from the map while looping over
        // it.
        for ((activity, controller) in controllers.entries.filter { it.value.get().isFinishing }) {
            controllers.remove(activity)
            // The state is read once, so only the steps the screen still needs are taken, in
            // lifecycle order.
            val state = (controller.get() as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
            controller.destroy()
        }
    }

    /**
     * Lets the app's clock and threads run until [from] opens another screen, and opens that one.
     */
    fun next(from: Activity, timeoutMillis: Long = 20_000): Activity {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            step(100)
            // nextStartedActivity consumes the intent, so each started screen is opened once.
            shadowOf(from).nextStartedActivity?.let { return open(it) }
            // Fails with the screen's name once the real-time limit passes, 20 seconds by default.
            check(System.currentTimeMillis() < end) { "${from.javaClass.simpleName} opened no other screen" }
            Thread.sleep(20)
        }
    }

    /**
     * Runs the main looper's tasks due within the next [millis] of app time, then moves the clock
     * there. The frame clock is paused, so animation frames come only as the clock moves here: a
     * running animation (the landing's endless image scroll) would otherwise move the clock with
     * each frame and post the next one, and Robolectric's idle, as a screen is set up, would not end.
     */
    private fun step(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // The target in app time: for example, at uptime 1000 with millis 100, tasks due up to
        // 1100 run.
        val until = SystemClock.uptimeMillis() + millis
        // At most 500 rounds per call, so a task that keeps posting due work cannot hold the loop
        // forever.
        var tasks = 0
        while (tasks++ < 500) {
            // A zero time means the queue has no task, so the clock is moved instead.
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next != 0L && next <= until) runTask(looper)
            // Moved to the end, the clock brings the frame due by then, which runs in turn.
            else if (SystemClock.uptimeMillis() < until) ShadowSystemClock.advanceBy(Duration.ofMillis(until - SystemClock.uptimeMillis()))
            else break
        }
        // When the round limit stops the loop early, the clock is still moved to the target.
        val left = until - SystemClock.uptimeMillis()
        if (left > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(left))
    }

    /**
     * Runs the main looper's next task. A screen's recreate (a change of night mode: Robolectric's
     * ActivityController, which Activity.recreate posts) lays out the new screen at once, so its
     * frame comes as the window is added, as unpaused frames do.
     */
    private val queueHead = MessageQueue::class.java.getDeclaredField("mMessages").apply { isAccessible = true }

    /**
     * Looks at the head message of the main queue before running it, so a recreate can be told
     * apart from other tasks.
     */
    private fun runTask(looper: ShadowLooper) {
        val next = queueHead.get(Looper.getMainLooper().queue) as Message?
        val recreate = next?.callback?.javaClass?.name?.startsWith(ShadowActivity::class.java.name) == true
        // The frame already asked for comes first; the new screen's frames then come as they are asked for.
        if (recreate) ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay())
        // Frames run unpaused only during a recreate, so the new screen lays out and draws as its
        // window is added.
        ShadowChoreographer.setPaused(!recreate)
        // The finally block pauses frames again even if the task throws.
        try {
            looper.runOneTask()
        } finally {
            ShadowChoreographer.setPaused(true)
        }
        // Screens that a task finished are taken down right after that task.
        destroyFinished()
    }

    /**
     * Lets the screen load for a while (real and app time).
     */
    fun settle(millis: Long = 2_000) {
        // The limit is in real time, while each round also moves app time by 100 ms, so app time
        // moves about as far as the real pauses allow.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            step(100)
            Thread.sleep(20)
        }
    }

    /**
     * The texts the screen shows, top to bottom; with [out], also written to <name>.txt, and the
     * screen drawn to <name>.png.
     */
    fun show(activity: Activity, out: File? = null, name: String = ""): List<String> =
        show(activity.window.decorView, activity.javaClass.name, out, name)

    /**
     * Collects the texts first and writes files only when out is given, with the title as the
     * first line of the text file.
     */
    private fun show(root: View, title: String, out: File?, name: String): List<String> {
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        if (out != null) {
            out.mkdirs()
            File(out, "$name.txt").writeText((listOf(title) + texts).joinToString("\n") + "\n")
            // A view that has not been laid out has no size, and createBitmap rejects zero
            // dimensions, so it is not drawn.
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                FileOutputStream(File(out, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            }
        }
        return texts
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        // Blank texts are left out.
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    /**
     * A tap where the screen draws [view]: down and up at its centre, through the window it is in.
     */
    fun tap(view: View) {
        // The view's position in its window, so the touch goes where the window draws it.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Sent to the root view, so the window's hit testing decides which view gets the touch, as
        // on a device.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * The views of [type] the screen shows.
     */
    fun <T> shown(activity: Activity, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        fun walk(view: View) {
            // Hidden views and everything under them are skipped.
            if (!view.isShown) return
            if (type.isInstance(view)) found.add(type.cast(view))
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /**
     * The walk the start command shows: a first start (splash, then the landing), the landing
     * left, and a later start (splash, then the main screen).
     */
    fun walk(out: File? = null): List<Activity> {
        val splash = launch()
        show(splash, out, "1-first-start-splash")
        // next opens whatever the splash starts, so the walk follows the app's routing and does
        // not choose screens itself.
        val first = next(splash)
        settle()
        show(first, out, "2-first-start-" + first.javaClass.simpleName)
        // The first screen is taken down before the second launch, as Back would.
        leave(first)
        val splashAgain = launch()
        show(splashAgain, out, "3-later-start-splash")
        val later = next(splashAgain)
        settle()
        show(later, out, "4-later-start-" + later.javaClass.simpleName)
        // A dialog over it (the forced update's) is a window of its own.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.let { show(it.window!!.decorView, it.javaClass.name, out, "5-later-start-dialog") }
        // In walk order, so callers can destructure it as splash, first, later splash and later.
        return listOf(splash, first, splashAgain, later)
    }
}

/**
 * The Android XML namespace that manifest attributes are read from.
 */
private const val ANDROID = "http://schemas.android.com/apk/res/android"
