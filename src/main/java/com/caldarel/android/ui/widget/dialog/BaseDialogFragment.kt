/*
 * Gives app dialogs a shared base built on a view binding: subclasses supply createBinding and
 * onBindView, and the base calls them at fixed points in the fragment lifecycle. The order is
 * onAttach calling initOnAttach, onCreate calling readArguments, onCreateDialog removing the title
 * and the window background, onCreateView inflating and storing the binding, onViewCreated passing
 * it to onBindView, and onResume sizing the window. The companion show method adds a dialog to an
 * activity's fragment manager only while that activity and manager can still take it.
 */
package com.caldarel.android.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.utils.AndroidUtils
import app.core.EventTracker
import app.core.FragmentScopedValue
import extensions.setBackgroundSelectable
import javax.inject.Inject

abstract class BaseDialogFragment<Binding: ViewBinding> : DialogFragment() {
    /**
     * Set in onCreateView. Reading it before then throws because it is lateinit, and onViewCreated
     * needs its value to be non-null.
     */
    protected lateinit var binding: FragmentScopedValue<Binding>

    @Inject
    lateinit var viewModelFactory: EventTracker

    /**
     * Margin on each side of the dialog. onResume subtracts it twice from the screen width, so
     * overriding it changes the dialog width.
     */
    open val horizontalPadding: Int
        get() = AndroidUtils.dpToPx(24f)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initOnAttach()
    }

    /**
     * Returns the host activity as the context, which is null whenever the fragment is not
     * attached.
     */
    override fun getContext(): Context? {
        return activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            readArguments(requireArguments())
        }
    }

    // Reads the fragment arguments, if there are any
    protected open fun readArguments(args: Bundle) = Unit

    // Initialize properties on 'onAttach'
    protected open fun initOnAttach() = Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature must run before the window gets content. With the window background
            // transparent, only the root view's own background shows.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    abstract fun onBindView(view: Binding)

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val parentBinding = createBinding(inflater, container)
        binding = FragmentScopedValue(this, parentBinding)
        parentBinding.root.setBackgroundSelectable(R.drawable.dialog_rounded_bg)
        return parentBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Example: with a screen width of 1080 px and dpToPx(24f) returning 72, the width is 1080
        // - 144 = 936 px, and the height wraps the content. This runs on every resume, when the
        // dialog window exists.
        val width = AndroidUtils.getScreenWidth() - horizontalPadding * 2
        dialog?.window?.setLayout(width, wrapContentHeight)
    }

    private val wrapContentHeight: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs onCreateView to have stored a binding with a non-null value. Subclasses receive
        // the same binding the base holds.
        onBindView(binding.value!!)
    }

    companion object DialogLauncher {
        fun <T : BaseDialogFragment<*>> show(dialogFragment: T, activity: FragmentActivity? = null) {
            (activity ?: App.currentActivity())?.let {
                // Does nothing if the activity is finishing or destroyed or is not a
                // FragmentActivity. It also does nothing if the manager has saved its state,
                // because committing a fragment then throws.
                if (!it.isFinishing && !it.isDestroyed && (it is FragmentActivity)) {
                    val fragmentManager = it.supportFragmentManager
                    if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                        dialogFragment.show(
                            fragmentManager,
                            dialogFragment::class.java.name
                        )
                    }
                }
            }
        }
    }
}
