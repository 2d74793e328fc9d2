/*
 * Base activity that starts a session, routes back presses through an overridable hook, and
 * rebroadcasts activity results on the default EventBus. On creation it starts a session (unless a
 * subclass turns that off), then calls super.onCreate, then applies an autofill workaround. Each
 * back press, whether from the system or from the toolbar home item, is tracked first and then
 * passed to consumeBackPressed. Activity results are posted as ActivityResultEvent so that
 * fragments subscribed to EventBus can react to them.
 */
package app.injection

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.CallSuper
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.core.EventTracker
import app.ui.events.ActivityResultEvent
import com.caldarel.android.App
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.utils.AndroidUtils
import dagger.android.support.DaggerAppCompatActivity
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

open class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: EventTracker

    /**
     * Read from the app component when the activity is constructed, before any injection happens.
     */
    private val sessionManager = App.appComponent().sessionManager

    /**
     * Subclasses override this to return false when they should not start a session.
     */
    open val isSessionEnabled get() = true
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // The session is started before super.onCreate, so it is already running when fragments
        // are restored or created.
        if (isSessionEnabled)
            sessionManager.startSession()
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, when the window and its decor view can be used.
        applyXiaomiAutofillWorkaround()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home/up item behaves exactly like a system back press, including the
        // analytics call.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns null instead of throwing when no NavController is attached to the content view.
     */
    open fun findNavController(): NavController? =
        try {
            Navigation.findNavController(this, android.R.id.content)
        } catch (e: IllegalStateException) {
            null
        }

    open fun hasBackStack(): Boolean {
        return this.supportFragmentManager.backStackEntryCount > 0
    }

    @CallSuper
    open fun consumeBackPressed(): Boolean {
        super.onBackPressed()
        return true
    }

    private fun applyXiaomiAutofillWorkaround() {
        // Disables autofill for the whole window on Xiaomi devices running Android 8.0 - 9
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.P) {
            val brand = AndroidUtils.getDeviceBrand()
            if (brand == AndroidUtils.DeviceBrand.Xiaomi) {
                val decorView = window.decorView
                decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            // The hardware menu key is consumed, so it never opens an options menu.
            KeyEvent.KEYCODE_MENU -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    fun hideKeyboardFromFocus() {
        hideKeyboard(currentFocus)
    }

    fun hideKeyboard(view: View?) {
        view?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Subscribers such as SmartLockFragment get the request and result codes through this
        // event, because results are delivered to the activity.
        EventBus.getDefault().post(ActivityResultEvent(requestCode, resultCode, data))
    }

    @CallSuper
    override fun onBackPressed() {
        // Tracked on every back press, before any subclass decides whether to consume it.
        Analytics.ContentInteraction.trackContentClosedSystem()
        if (!consumeBackPressed()) super.onBackPressed()
    }
}
