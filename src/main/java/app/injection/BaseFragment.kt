/*
 * Base Dagger-injected fragment that ties a Glide request manager to its lifecycle, sets up an
 * app-supplied toolbar, hides or shows the keyboard and posts delayed work on a main-thread
 * handler. Subclasses call prepareToolbar before onResume, receive their arguments through
 * readArguments from onAttach, and hook into onPostResumeSetup. On every resume it refreshes the
 * image requests, applies the toolbar, runs the hook, and then tells the host activity about the
 * screen through ScreenInfo 100 ms later. Pending delayed actions are all dropped when the view is
 * destroyed.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.core.EventTracker
import app.extensions.showToast
import app.extensions.whenAdded
import app.images.ImageRequestTracker
import app.media.ProgressManager
import app.navigation.NavigationUi
import app.storage2.UserStorage
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.BaseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.android.support.DaggerFragment
import javax.inject.Inject

open class BaseFragment : DaggerFragment() {

    /**
     * Stored by prepareToolbar and applied in setupToolbar on each resume; while it is null, no
     * action bar setup happens.
     */
    private var toolbar: androidx.appcompat.widget.Toolbar? = null
    private var title: String? = null

    private var tabletLayout: Boolean = false
    /**
     * Created in onCreate only when shouldUseRequestManager is true and cleared in onDestroy, so
     * the start and stop helpers must handle null.
     */
    private var requestManager: RequestManager? = null
    /**
     * When true, onResume enables fullscreenManager; shouldShowPopup is consulted only when this
     * is false.
     */
    protected open val isFullscreenEnabled = false
    protected open val shouldShowPopup = true

    /**
     * BaseViewModelFragment calls create(viewModelClass) on this object to build its view model.
     */
    @Inject
    lateinit var viewModelFactory: EventTracker

    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var fullscreenManager: ProgressManager

    /**
     * Used as the home-as-up indicator whenever setupToolbar shows a navigation button.
     */
    @get:DrawableRes
    open val navigationIconRes: Int
        get() = R.drawable.ic_close


    /**
     * Runs every runDelayed action; onDestroyView removes all of its callbacks, so a pending
     * action never runs after the view is gone.
     */
    protected val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Prefers the activity's focused view and falls back to this fragment's root view; with
     * neither, nothing happens. The host must be a BaseActivity or null, because a plain cast
     * throws otherwise.
     */
    fun hideKeyboard() {
        val baseActivity = activity as BaseActivity?
        if (baseActivity != null) {
            if (baseActivity.currentFocus != null) {
                baseActivity.hideKeyboard(baseActivity.currentFocus)
            } else if (view != null) {
                baseActivity.hideKeyboard(requireView().rootView)
            }
        }
    }

    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Stops only a running manager, so repeated calls do nothing.
     */
    private fun stopRequestManager() {
        if (shouldUseRequestManager()) {
            val manager = requestManager
            if (manager != null && !manager.isPaused) {
                manager.onStop()
            }
        }
    }

    /**
     * Starts only a paused manager, so repeated calls do nothing.
     */
    private fun startRequestManager() {
        if (shouldUseRequestManager()) {
            val manager = requestManager
            if (manager != null && manager.isPaused) {
                manager.onStart()
            }
        }
    }

    /**
     * Passes the current manager to ImageRequestTracker before resuming its requests.
     */
    private fun initRequestManager() {
        if (shouldUseRequestManager()) {
            ImageRequestTracker.setCurrent(requestManager)
            startRequestManager()
        }
    }

    /**
     * Subclasses returning false get no Glide manager. This is checked separately in onCreate and
     * in each helper, so the answer should stay the same for the fragment's whole life.
     */
    protected open fun shouldUseRequestManager(): Boolean {
        return true
    }

    /**
     * Defaults: no sticky banner, with push popups and the third flag allowed; the result reaches
     * the activity through notifyScreenInfo.
     */
    open fun createScreenInfo(): ScreenInfo {
        return ScreenInfo(false, true, true)
    }

    open val isTopLevelScreen: Boolean
        get() = false

    /**
     * Top-level screens, or an activity with a back stack, get a navigation button that goes back
     * and logs the click; otherwise the up button is hidden.
     */
    private fun setupToolbar() {
        if (toolbar != null && activity != null) {
            val baseActivity = activity as BaseActivity

            toolbar!!.setTitle(title)
            baseActivity.setSupportActionBar(toolbar)

            if (isTopLevelScreen || baseActivity.hasBackStack()) {
                toolbar!!.setNavigationOnClickListener { view ->
                    navigateBack()
                    Analytics.ContentInteraction.onToolbarNavigationClick()
                }
                baseActivity.supportActionBar?.setHomeAsUpIndicator(navigationIconRes)
                baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }
    }

    /**
     * Must run before onResume, for example in onViewCreated, or the toolbar is not set up until
     * the next resume.
     */
    protected fun prepareToolbar(toolbar: androidx.appcompat.widget.Toolbar, title: String = "") {
        this.toolbar = toolbar
        this.title = title
    }

    /**
     * Hides the keyboard first so it does not stay open over the previous screen; does nothing
     * when detached.
     */
    protected fun closeScreen() {
        if (activity != null) {
            hideKeyboard()
            Navigator.goBack(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideKeyboard()
    }

    /**
     * readArguments is called only when arguments exist, so overrides always get a non-null
     * bundle.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabletLayout = context.resources.getBoolean(R.bool.quite_big_display)
        if (arguments != null) readArguments(requireArguments())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldUseRequestManager()) {
            requestManager = Glide.with(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        requestManager = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Routes the item through the parent fragment's NavController; requireParentFragment throws
     * when this fragment has no parent.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        NavigationUi.navigateFromMenuItem(item, requireParentFragment().findNavController())
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fullscreen is enabled immediately; otherwise, if popups are allowed, progress is reset 250
     * ms later through runDelayed.
     */
    override fun onResume() {
        super.onResume()
        initRequestManager()
        setupToolbar()
        onPostResumeSetup()
        notifyScreenInfo()
        if (isFullscreenEnabled) {
            fullscreenManager.setEnabledState(true)
        } else if (shouldShowPopup) {
            runDelayed({ fullscreenManager.resetProgress() }, 250)
        }
    }

    // Called from onAttach when the fragment has arguments.
    protected open fun readArguments(args: Bundle) {}

    protected open fun onPostResumeSetup() {}

    override fun onStart() {
        super.onStart()
        stopRequestManager()
    }

    /**
     * Pauses image loading while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        stopRequestManager()
    }

    /**
     * The activity is read only when the delayed action runs; activities that do not implement
     * ScreenInfoListener are skipped.
     */
    private fun notifyScreenInfo() {
        runDelayed({
            val listener = activity as? ScreenInfoListener
            listener?.onScreenInfo(createScreenInfo())
        }, 100)
    }

    /**
     * Must be called once the view exists, because it observes with viewLifecycleOwner; each
     * message is shown as a toast.
     */
    protected fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.messages.observe(viewLifecycleOwner) { state -> showToast(state?.message) }
    }


    /**
     * The delay counts from the moment of posting, and posting is wrapped in whenAdded.
     */
    protected fun runDelayed(action: () -> Unit, delayMillis: Long) {
        whenAdded { mainHandler.postDelayed({ action() }, delayMillis) }
    }

    fun navigateBack() {
        Navigator.goBack(this)
    }

    /**
     * Implemented by the host activity to receive the ScreenInfo of the screen currently shown.
     */
    interface ScreenInfoListener {

        fun onScreenInfo(info: ScreenInfo)
    }

    data class ScreenInfo(
        val stickyBannerAvailable: Boolean = false,
        val pushPopupAllowed: Boolean = true,
        val lanleLinAllowed: Boolean = true
    )
}
