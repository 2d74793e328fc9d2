/*
 * Base Dagger-injected fragment that ties shared behaviour to the lifecycle: it pauses and resumes
 * one Glide RequestManager per fragment, installs a subclass-prepared toolbar as the action bar on
 * every resume, and runs delayed work on a main-thread Handler that is cleared in onDestroy.
 * Subclasses call prepareToolbar before onResume and override hooks such as usesGlide,
 * hasBackNavigation, getScreenInfo, onBeforeResume and onArgumentsReceived. On each resume the
 * order is Glide, then toolbar, then onBeforeResume, then a screen-open notice after 100 ms and a
 * progress reset after 250 ms.
 */
package com.caldarel.android.ui.common

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.ui.common.BaseViewModel
import app.core.EventTracker
import app.storage2.UserStorage
import app.media.ProgressManager
import com.caldarel.android.utils.extensions.runOnUi
import app.extensions.showToast
import app.images.ImageRequestTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import app.injection.BaseActivity

open class BaseFragment : DaggerFragment() {
    @Inject
    lateinit var viewModelFactory: EventTracker
    @Inject
    lateinit var userStorage: UserStorage

    @Inject
    lateinit var fullscreenManager: ProgressManager

    private var toolbar: Toolbar? = null
    private var title: String? = null
    private var glideRequests: RequestManager? = null

    protected lateinit var asyncInflater: AsyncLayoutInflater

    private var viewCache: HashMap<Any, Any>? = null

    private val fullscreenOnResume: Boolean = true

    protected val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Called from both onPause and onStop, so the isPaused guard keeps the second call from
     * stopping the manager again; a null manager makes the condition false.
     */
    private fun pauseGlideRequests() {
        if (usesGlide()
                && (glideRequests?.isPaused?.not() == true)
        ) {
            glideRequests?.onStop()
        }
    }


    private fun resumeGlideRequests() {
        if (usesGlide()
                && (glideRequests?.isPaused == true)
        ) {
            glideRequests?.onStart()
        }
    }

    /**
     * Only stores the values; they take effect in updateToolbar during the next onResume, so call
     * this before the fragment resumes.
     */
    protected fun prepareToolbar(toolbar: Toolbar, title: String = "") {
        this.toolbar = toolbar
        this.title = title
    }

    /**
     * The host is checked when the action runs, not when it is scheduled; a host that does not
     * implement ScreenOpenListener gets nothing.
     */
    private fun scheduleScreenOpenInfo() {
        postDelayedAction({
            (activity as? ScreenOpenListener)?.onScreenOpened(getScreenInfo())
        }, 100L)
    }

    private fun initGlideRequests() {
        if (usesGlide()) {
            ImageRequestTracker.setCurrent(glideRequests)
            resumeGlideRequests()
        }
    }

    private fun updateToolbar() {
        val toolbar = toolbar

        val activity = activity

        if (toolbar != null && activity != null) {
            // Unchecked cast: a host that is not BaseActivity throws ClassCastException here, and
            // after it activity is smart-cast to BaseActivity.
            activity as BaseActivity

            toolbar.title = title
            activity.setSupportActionBar(toolbar)

            // The up indicator appears when the subclass opts in or the activity reports a back
            // stack; a click navigates back and then records an analytics event.
            if (hasBackNavigation() || activity.hasBackStack()) {
                toolbar.setNavigationOnClickListener {
                    navigateBack()
                    Analytics.ContentInteraction.trackBackClick()
                }

                activity.supportActionBar?.setHomeAsUpIndicator(getNavigationIconRes())
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            } else {
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so call this only after the view exists; observation ends with
     * onDestroyView.
     */
    protected fun observeMessages(viewModel: BaseViewModel) {
        viewModel.messages.observe(viewLifecycleOwner, Observer {
            showToast(it?.message)
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created in onAttach so subclasses can use asyncInflater from onCreate onward.
        asyncInflater = AsyncLayoutInflater(context)

        // The value is read but not used
        context.resources.getBoolean(R.bool.fullscreen_on_resume)
        // The hook runs only when arguments were set, and it receives that same bundle.
        arguments?.let { onArgumentsReceived(requireArguments()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (usesGlide()) {
            // The manager is assigned only here, once per onCreate, and only when usesGlide
            // returns true.
            glideRequests = Glide.with(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        glideRequests = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops every pending postDelayedAction, including the screen-open and progress-reset
        // actions, so none runs after destroy.
        mainHandler.removeCallbacksAndMessages(null)

        clearViewCache()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Uses the parent fragment's NavController, so requireParentFragment throws if this
        // fragment is not nested; the navigation result is ignored and super's result is returned.
        NavigationUI.onNavDestinationSelected(item, requireParentFragment().findNavController())
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        initGlideRequests()
        updateToolbar()
        onBeforeResume()
        scheduleScreenOpenInfo()

        // isFullscreenOnResume returns the constant true unless overridden, so by default the
        // reset runs 250 ms after each resume.
        if (isFullscreenOnResume()) {
            postDelayedAction({
                fullscreenManager.setProgress(0, true)
            }, 250L)
        }
    }

    override fun onPause() {
        super.onPause()
        pauseGlideRequests()
    }

    /**
     * The delay counts from when runOnUi runs the block, and onDestroy cancels the action if it
     * has not run yet.
     */
    protected fun postDelayedAction(action: () -> Unit, delay: Long) {
        runOnUi {
            mainHandler.postDelayed({
                action()
            }, delay)
        }
    }

    /**
     * Method called in _onResume()_ method.
     * Invoked before _scheduleScreenOpenInfo()_.
     **/
    protected open fun onBeforeResume() {}

    /**
     * Returns info about screen
     */
    open fun getScreenInfo(): ScreenInfo = ScreenInfo()

    override fun onStop() {
        super.onStop()
        pauseGlideRequests()
    }

    /**
     * Prefers the focused view and falls back to the root view; does nothing with no host or with
     * neither view.
     */
    fun hideKeyboard() {
        val activity = activity as BaseActivity?
        activity?.let {
            if (it.currentFocus != null) {
                it.hideKeyboard(it.currentFocus)
            } else if (view != null) {
                it.hideKeyboard(requireView().rootView)
            }
        }
    }

    fun navigateBack() {
        Navigator.goBack(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideKeyboard()
    }

    /**
     * Close current screen
     */
    protected fun closeScreen() {
        // Runs only while attached, hiding the keyboard before leaving.
        activity?.let {
            hideKeyboard()

            Navigator.goBack(this)
        }
    }

    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    protected open fun usesGlide(): Boolean = true

    protected open fun onArgumentsReceived(args: Bundle) {
    }

    open fun getNavigationIconRes(): Int {
        return R.drawable.ic_arrow_back
    }

    open fun hasBackNavigation(): Boolean {
        return false
    }

    open protected fun isFullscreenOnResume() = fullscreenOnResume

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Passed to ScreenOpenListener after each resume; the sticky-banner flag defaults to false.
     */
    data class ScreenInfo(private val stickyBannerAvailable: Boolean = false) {
        fun isStickyBannerAvailable(): Boolean {
            return stickyBannerAvailable
        }
    }

    /**
     * Implemented by the host activity and called 100 ms after every resume.
     */
    interface ScreenOpenListener {
        fun onScreenOpened(screenInfo: ScreenInfo)
    }
}
