/*
 * An email-subscription call-to-action that checks the typed address, passes a valid one to
 * mNotificationInteractor and then swaps the form for a default label and button. Taps go through
 * clickDebouncer, and the enter key calls subscribe directly. Both paths set the pendingSubmit
 * flag that refreshState reads. While attached, the view listens on the default EventBus for
 * keyboard and scroll events that take focus from the input, and it posts its own focus changes as
 * BlockFocusChanged. Detaching unregisters it and clears a visible error along with the typed
 * text.
 */
package com.caldarel.android.ui.widget.cta

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import app.binding.EmailSubscribeViewBinding
import app.extensions.runOnMainDelayed
import app.extensions.showToast
import app.media.Throttler
import app.session2.SessionRefresher
import app.ui.events.KeyboardVisibleEvent
import app.ui.events.ScrollState
import app.ui.focus.BlockFocusChanged
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.interceptor.NotificationInteractor
import com.caldarel.android.utils.AndroidUtils
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmailSubscribeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TextWatcher {

    private val binding = EmailSubscribeViewBinding.inflate(LayoutInflater.from(context), this)
    private val clickDebouncer = Throttler(500L)
    /**
     * Set by the first non-empty edit and never reset, so the input analytics event fires at most
     * once per view instance.
     */
    private var hasTyped = false
    var placeLabel: String? = null

    @Inject
    lateinit var mNotificationInteractor: NotificationInteractor
    @Inject
    lateinit var mSubscribeCTAManager: SessionRefresher

    /**
     * Once true, every later refreshState call shows the default state, whatever canRefresh
     * returns.
     */
    private var pendingSubmit = false

    init {
        // Injection must come before refreshState below, which reads the lateinit
        // mSubscribeCTAManager.
        App.componentManager.inject(this)

        binding.subscribeButton.setOnClickListener { clickDebouncer.runThrottled(this::subscribe) }

        binding.emailInput.addTextChangedListener(this)

        binding.emailInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // If the event is a key-down event on the "enter" button
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    subscribe()
                    return true
                }
                return false
            }
        })

        // Losing focus hides the keyboard, and both gaining and losing focus are posted as
        // BlockFocusChanged.
        binding.emailInput.setOnFocusChangeListener { view, focused ->
            if (!focused) {
                AndroidUtils.hideKeyboard(view)
            }
            EventBus.getDefault().post(BlockFocusChanged(focused))
        }

        // At construction pendingSubmit is false, so this shows the default state only when
        // canRefresh returns false.
        refreshState()
    }

    private fun refreshState(animated: Boolean = false) {
        // When neither condition holds, the layout is left unchanged and the form stays visible.
        if (pendingSubmit || !mSubscribeCTAManager.canRefresh()) {
            if (animated) {
                runOnMainDelayed({
                    resetWithTransition()
                }, 100L)
            } else {
                showDefaultState()
            }
        }
    }

    private fun showDefaultState() {
        // A GONE error view stays GONE and takes no space, while a visible one becomes INVISIBLE
        // and keeps its space in the layout.
        if (binding.errorView.visibility != View.GONE) {
            binding.errorView.visibility = View.INVISIBLE
        }
        binding.titleView.visibility = View.INVISIBLE
        binding.descriptionView.visibility = View.INVISIBLE
        binding.emailInput.visibility = View.INVISIBLE
        binding.subscribeButton.visibility = View.INVISIBLE
        binding.defaultLabel.visibility = View.VISIBLE
        binding.defaultButton.visibility = View.VISIBLE
    }

    private fun resetWithTransition() {
        TransitionManager.beginDelayedTransition(this)
        showDefaultState()
    }

    private fun isEmailValid(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.text).matches()
    }

    private fun hideError() {
        binding.errorView.visibility = View.GONE
        binding.emailInput.setText("")
    }

    fun subscribe() {
        // Tracked on every attempt, including invalid addresses and offline ones.
        Analytics.UserBehaviour.trackSubscribeSentEmail(placeLabel.orEmpty())

        if (!isEmailValid()) {
            TransitionManager.beginDelayedTransition(this@EmailSubscribeView)
            binding.errorView.visibility = View.VISIBLE
        } else if (!AndroidUtils.isNetworkAvailable(context)) {
            context.showToast(R.string.NETWORK_ERROR)
        } else {
            AndroidUtils.hideKeyboard(binding.emailInput)

            mNotificationInteractor.enableEmailSubscription(binding.emailInput.text.toString())

            // Example: a valid submit sets the flag, then refreshState(true) runs 100 ms later.
            // Seeing the flag, it schedules resetWithTransition another 100 ms on, so the form
            // animates away about 200 ms after the tap.
            pendingSubmit = true
            runOnMainDelayed({
                refreshState(true)
            }, 100L)
        }
    }

    // TextWatcher
    override fun afterTextChanged(s: Editable?) {
        // The setText("") in hideError arrives here with empty text, so it never counts as typing.
        if (!hasTyped && s != null && s.isNotEmpty()) {
            hasTyped = true
            Analytics.UserBehaviour.trackSubscribeInputEmail(placeLabel.orEmpty())
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    // ^^^ TextWatcher ^^^

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)

        // hideError also empties the input, so a rejected address is gone when the view is
        // reattached.
        if (binding.errorView.visibility == View.VISIBLE) {
            hideError()
        }
    }

    @Subscribe
    fun onKeyboardVisibleChanged(event: KeyboardVisibleEvent) {
        // Clearing focus triggers the focus listener, which hides the keyboard and posts
        // BlockFocusChanged(false).
        if (!event.visible) {
            if (binding.emailInput.hasFocus()) {
                binding.emailInput.clearFocus()
            }
        }
    }

    /**
     * MAIN_ORDERED queues the event to the main thread instead of delivering it inside the posting
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onScrollChanged(event: ScrollState) {
        if (event.userDragging && binding.emailInput.hasFocus()) {
            binding.emailInput.clearFocus()
        }
    }

}
