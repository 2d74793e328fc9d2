/*
 * Gives the profile tests one signed-in app. logIn starts the app through AppStart, logs in over
 * HTTP and writes the tokens and id into UserStorage, and only then launches the main screen, so
 * the app comes up already signed in. screen, view and screenDialog find fragments and views
 * inside that activity, and backend sends authorised requests to the same server the app uses.
 * app, main, userId and the token are set only by logIn, so the helpers that use them need it to
 * run first.
 */
package profile

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.guestToken
import app.binding.DetailBinding
import backend.BackendServer
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.profile.settings.SettingsFragment
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app from its start (AppStart: the launcher activity through the real App, against the
 * backend stand-in), signed in as a seed user as a login leaves it (tokens and id in UserStorage),
 * on the main screen. The backend's state is read over HTTP as that user.
 */
class ProfileSession {
    val start = AppStart()
    lateinit var app: App
    /**
     * Being lateinit, it throws if read before logIn has assigned it.
     */
    lateinit var main: Activity
    var userId = 0L
    private var token = ""
    private val http = OkHttpClient()

    /** The stand-in AppStart started, for the mail it keeps. */
    val server: BackendServer
        get() = start.server

    /**
     * The body is built by string templates, so the e-mail and password must not contain quotes or
     * backslashes.
     */
    fun signIn(email: String, password: String) = logIn("""{"source":"native","email":"$email","password":"$password"}""")

    /** Logs in with the body of the backend's auth/login, as the app's sign-in screens send it. */
    fun logIn(body: String): ProfileSession {
        app = start.start()
        // The login request carries the guest token, since no user token exists yet.
        val login = call("POST", "auth/login", body, guestToken()).second!!.asJsonObject
        token = login["accessToken"].asString
        userId = login.getAsJsonObject("user")["id"].asLong
        // The tokens and id are stored before the launch, so the main screen starts signed in.
        App.component.userStorage.saveTokens(token, login["refreshToken"].asString)
        App.component.userStorage.userId = userId
        main = start.next(start.launch())
        start.settle()
        return this
    }

    fun stop() = start.stop()

    /** Runs a navigation as the app's screens do, and lets the new screen load. */
    fun open(navigation: () -> Unit) {
        navigation()
        // The settle lets the new fragment reach the resumed state, which screen requires before
        // it can find it.
        start.settle()
    }

    /** Opens the settings as the profile tab does, and returns their binding. */
    fun settings(): DetailBinding {
        open { Navigator.openProfileSettings() }
        return DataBindingUtil.getBinding(screen(SettingsFragment::class.java).requireView())!!
    }

    /** The screen of [type] on show, however deep its navigation host. */
    fun <T : Fragment> screen(type: Class<T>): T {
        // Searches each level newest fragment first; a resumed fragment of the type is returned,
        // and any other fragment, including one of the type that is not resumed, has its children
        // searched instead.
        fun find(fragments: List<Fragment>): T? = fragments.asReversed().firstNotNullOfOrNull {
            if (type.isInstance(it) && it.isResumed) type.cast(it) else find(it.childFragmentManager.fragments)
        }
        // !! turns a missing screen into an immediate failure rather than a null.
        return find((main as FragmentActivity).supportFragmentManager.fragments)!!
    }

    /** The first view of [type] inside [root]. */
    fun <V : View> view(root: View, type: Class<V>): V {
        // The search goes depth first, trying the children in order.
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) {
            // A child subtree with no match throws, and runCatching swallows that so the loop
            // moves on to the next child; the return inside the lambda leaves view as soon as one
            // subtree matches.
            runCatching { return view(root.getChildAt(i), type) }
        }
        // Reached only when neither the root nor any subtree matches.
        throw NoSuchElementException(type.simpleName)
    }

    /** Confirms the open alert dialog with a tap on its positive button, where the dialog draws it. */
    fun confirmDialog() {
        // The settle comes first so the dialog fragment has been added before it is looked up.
        start.settle(300)
        val dialog = screenDialog()
        // The positive button is taken to be the first ProgressButton in the dialog's view.
        start.tap(view(dialog.requireView(), com.caldarel.android.ui.widget.button.ProgressButton::class.java))
        start.settle()
    }

    /**
     * Only the activity's top-level fragments are searched and the newest dialog is taken; last
     * throws when no dialog is open.
     */
    fun screenDialog(): com.caldarel.android.ui.widget.dialog.WLAlertDialog =
        (main as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.caldarel.android.ui.widget.dialog.WLAlertDialog>().last()

    /** The data of a backend answer as the signed-in user (or a guest), with the HTTP code. */
    fun backend(method: String, path: String, body: String? = null, guest: Boolean = false): Pair<Int, JsonElement?> =
        call(method, path, body, if (guest) guestToken() else token)

    private fun call(method: String, path: String, body: String?, bearer: String): Pair<Int, JsonElement?> {
        // A GET is sent without a body, and any other method without a body sends an empty JSON
        // object, since OkHttp requires a body for POST, PUT and PATCH.
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $bearer")
            .method(method, (body ?: if (method == "GET") null else "{}")?.toRequestBody("application/json".toMediaType())).build()
        http.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            // Only a successful, non-empty answer is parsed, and only its data field is kept; a
            // 404 gives (404, null).
            val data = if (response.isSuccessful && text.isNotEmpty()) JsonParser.parseString(text).asJsonObject["data"] else null
            return response.code to data
        }
    }

    /**
     * The guest token is derived from the app's secret resource, so it needs app, which is set by
     * start.start.
     */
    private fun guestToken() = guestToken(app.getString(R.string.secret))
}
