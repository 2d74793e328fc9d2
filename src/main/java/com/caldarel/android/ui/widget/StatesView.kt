/*
 * Overlays a progress, empty or error layout on a separate content view and sets that view's
 * visibility to match. Each assignment to currentState runs updateState, which removes the old
 * overlay and picks the layout id for the new state. It then either hides this view or shows it
 * and inflates that layout asynchronously. The content view is looked up by id in the parent on
 * attach, or supplied through setContentView.
 */
package com.caldarel.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import app.extensions.whenNetworkAvailable
import com.caldarel.android.R
import com.caldarel.android.ui.common.BaseViewModel
import kotlin.properties.Delegates

class StatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    enum class ViewState {
        None, // Same as Hide but initial state without draw on view
        Hide, // In Hide state we are going to hide any overlapping views like overlay, the content view stays visible.
        Progress,
        ProgressOverlay,
        Empty,
        Error
    }

    private val asyncInflater = AsyncLayoutInflater(context)

    private var overlayView: View? = null

    var showEmptyContent = false

    /**
     * Visibility given to the content view while an overlay shows; the default GONE removes it
     * from layout, while INVISIBLE would keep its space.
     */
    var hideContentState = View.GONE

    /**
     * The observer runs on every assignment, even when the value is unchanged, so setting the same
     * state again removes and re-inflates the overlay.
     */
    private val stateDelegate = Delegates.observable<ViewState>(ViewState.None) { _, _, _ ->
        updateState()
    }

    var currentState: ViewState by stateDelegate

    /**
     * Layout ids read from XML attributes; 0 means none, and a state whose id is 0 shows no
     * overlay.
     */
    private var contentViewId: Int = 0
    private var emptyViewId: Int = 0
    private var errorViewId: Int = 0
    private var progressViewId: Int = 0
    private var contentView: View? = null

    private var retryEnabled: Boolean = false

    private var viewsResolved = false

    private var repeatClickListener: () -> Unit = {}

    init {
        readAttributes(attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resolveContentView()
    }

    private fun updateState() {
        if (currentState == ViewState.None) return

        if (contentView == null) {
            resolveContentView()
        }

        removeOverlay()

        val overlayId = getViewIdForCurrentState()

        // Example: Empty with no empty layout attribute gives id 0, so this view goes GONE and the
        // content stays visible, just as in Hide.
        if (overlayId == 0 || currentState == ViewState.Hide) {
            visibility = View.GONE
            contentView?.visibility = View.VISIBLE
        } else {

            visibility = View.VISIBLE

            when (currentState) {
                ViewState.Empty ->
                    if (showEmptyContent)
                        contentView?.visibility = View.VISIBLE
                    else
                        contentView?.visibility = hideContentState
                else ->
                    contentView?.visibility = hideContentState
            }

            inflateOverlay(overlayId)
        }
    }

    private fun removeOverlay() {
        overlayView?.let {
            removeView(it)
            overlayView = null
        }
    }

    private fun inflateOverlay(id: Int) {
        if (id == 0) return

        // The callback runs later on the main thread, so the current state may no longer be the
        // one that started this inflation.
        asyncInflater.inflate(id, this) { view, resid, parent ->
            // The state may have changed while the layout was inflating
            if (id != getViewIdForCurrentState()) return@inflate

            // Removing again keeps a single overlay when several inflations of the same layout
            // finish, for example after Error is set twice or Progress switches to
            // ProgressOverlay.
            removeOverlay()
            overlayView = view
            addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            if (currentState == ViewState.Error) {
                // Only the error layout gets a retry handler, and only if it contains a view with
                // the retry id.
                overlayView?.findViewById<View>(R.id.retry)?.setOnClickListener { retryLoad() }
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(it, R.styleable.StatesView, 0, 0)

            try {
                contentViewId = a.getResourceId(0, 0)
                progressViewId = a.getResourceId(5, 0)
                emptyViewId = a.getResourceId(2, 0)
                // falls back to the default error layout
                errorViewId = a.getResourceId(4, 2131558765)
                retryEnabled = a.getBoolean(1, false)
            } finally {
                a.recycle()
            }
        }

        androidx.core.view.ViewCompat.setElevation(this, resources.getDimensionPixelSize(2131165416).toFloat())
    }

    private fun getViewIdForCurrentState() = when (currentState) {
        ViewState.Progress -> progressViewId
        ViewState.ProgressOverlay -> progressViewId
        ViewState.Empty -> emptyViewId
        ViewState.Error -> errorViewId
        else -> 0
    }

    private fun resolveContentView() {
        // The search covers the parent and its descendants and is skipped when no content id was
        // set; viewsResolved becomes true even if nothing was found.
        if (parent is ViewGroup && contentViewId > 0)
            contentView = (parent as ViewGroup).findViewById(contentViewId)

        viewsResolved = true
    }

    /**
     * Runs the repeat listener only through whenNetworkAvailable, whereas onClick calls it
     * directly.
     */
    private fun retryLoad() {
        whenNetworkAvailable {
            repeatClickListener.invoke()
        }
    }

    fun showError() {
        currentState = ViewState.Error
    }

    fun showProgress() {
        currentState = ViewState.Progress
    }

    fun hideContent() {
        currentState = ViewState.Hide
    }

    override fun onClick(view: View) {
        repeatClickListener.invoke()
    }

    /**
     * When a content id attribute is set, a later attach repeats the parent lookup and replaces
     * this value.
     */
    fun setContentView(content: View) {
        this.contentView = content
    }

    fun setRepeatClickListener(repeatClickListener: () -> Unit) {
        this.repeatClickListener = repeatClickListener
    }

    fun setViewState(state: BaseViewModel.ProcessViewModelState) {
        ProcessStateMapper.applyProcessState(this, state)
    }
}
