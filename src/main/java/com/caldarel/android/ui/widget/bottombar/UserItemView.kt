/*
 * An avatar tab that shows the signed-in user's avatar, or a placeholder icon when no token is
 * stored. refreshState is the central step. It drops earlier subscriptions, sets firstVisible from
 * the token, and then either subscribes to the local user or shows the placeholder. It runs on
 * construction, on selection changes, when the window becomes visible and on EventBus events.
 * EventBus registration follows window visibility, so events arrive only while the window is
 * visible.
 */
package com.caldarel.android.ui.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ToggleIconsBinding
import app.media.ImageLoader
import app.media.SchedulerUtils
import app.storage2.UserStorage
import app.ui.events.AvatarUploadedEvent
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.core.interceptor.UserInteractor
import com.caldarel.android.core.model.User
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.subscriptions.CompositeSubscription

class UserItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), TabItem {
    @Inject
    lateinit var mUserStorage: UserStorage
    @Inject
    lateinit var mUserInteractor: UserInteractor

    /**
     * Read by observeUser to decide whether the second icon layer is visible.
     */
    private var selected: Boolean = false

    /**
     * The last loaded avatar url, compared with each emitted user so the same image is not loaded
     * twice.
     */
    private var avatarUrl: String? = null

    /**
     * Holds the user subscription. It is cleared by refreshState and onDetachedFromWindow.
     */
    protected val mCompositeSubscription = CompositeSubscription()

    private val binding: ToggleIconsBinding

    init {
        binding = ToggleIconsBinding.inflate(LayoutInflater.from(context), this, true)
        // Injection must happen before refreshState, which reads mUserStorage and mUserInteractor.
        App.component.inject(this)
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(
            android.R.attr.selectableItemBackgroundBorderless,
            typedValue,
            true
        )
        background = ContextCompat.getDrawable(context, typedValue.resourceId)
        refreshState()
    }

    private fun observeUser() {
        binding.secondVisible = selected

        val subscription = mUserInteractor.getLocalUser(mUserStorage.userId)
            .observeOn(SchedulerUtils.mainThread())
            .subscribe({ user: User? ->
                // reload the avatar only when its url has changed
                if (avatarUrl == null || user?.avatar == null || !avatarUrl!!.contentEquals(user.avatar ?: "")) {
                    avatarUrl = user?.avatar

                    ImageLoader.loadAvatar(
                        binding.iconLeft, avatarUrl,
                        binding.root.resources.getDimensionPixelSize(R.dimen.icon_item_size)
                    )
                }
            }, {
                // errors are ignored
            })

        // Kept here so the next refreshState or detach unsubscribes it.
        mCompositeSubscription.add(subscription)
    }

    private fun showPlaceholder() {
        binding.secondVisible = false
        binding.iconRight.setImageResource(R.drawable.user_icon)
    }

    /**
     * Runs on init, on every selection change, when the window becomes visible and on each event.
     * Each run with a token replaces the previous subscription.
     */
    private fun refreshState() {
        // clear unsubscribes the held subscriptions but leaves the CompositeSubscription usable
        // for the next add.
        mCompositeSubscription.clear()
        binding.firstVisible = mUserStorage.hasToken()
        if (mUserStorage.hasToken()) {
            observeUser()
        } else {
            showPlaceholder()
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            // EventBus throws if the same subscriber is registered twice, so both register and
            // unregister are guarded.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            refreshState()
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops user updates once the view leaves the window. The EventBus registration is handled
        // by the visibility callback.
        mCompositeSubscription.clear()
        super.onDetachedFromWindow()
    }

    override fun setItemSelected(selected: Boolean) {
        this.selected = selected
        refreshState()
    }

    /**
     * MAIN thread mode makes refreshState touch views on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserPhotoUploaded(@Suppress("UNUSED_PARAMETER") event:  AvatarUploadedEvent) {
        refreshState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserUpdated(@Suppress("UNUSED_PARAMETER") event:  AvatarUploadedEvent) {
        refreshState()
    }

}
