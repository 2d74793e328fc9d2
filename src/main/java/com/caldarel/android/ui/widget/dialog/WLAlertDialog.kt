/*
 * Builds a configurable alert dialog: Builder fills a DialogConfig, and build() constructs the
 * fragment with it and shows it at once on the current activity. onBindView makes visible only the
 * sections the config sets, connects the choice popup and the input field to refreshState, and
 * observes the optional progress and error LiveData. Button actions receive the dialog as a
 * DialogInputSource, so they can read the trimmed input and the chosen index and then dismiss it.
 * A button without an action just dismisses the dialog.
 */
package com.caldarel.android.ui.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.transition.TransitionManager
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.ui.widget.button.ProgressButton
import com.caldarel.android.utils.AndroidUtils
import common.ChoiceAdapter
import common.ThemeColors
import app.binding.StatusBinding
import java.io.Serializable

/**
 * Generic AlertDialog with possible following sections:
 *  - Icon
 *  - Title/Message.
 *  - Input field. Can be single/multiline.
 *  - Primary Button.
 *  - Secondary button.
 */
class WLAlertDialog private constructor(
    private val config: DialogConfig?
): BaseDialogFragment<StatusBinding>(), DialogInputSource {
    /**
     * Created on the first tap of the choice field and reused on later taps, keeping the same
     * anchor, width and adapter.
     */
    private var popupWindow: ListPopupWindow? = null
    /**
     * Set only when the config has choices; reading it in any other case throws.
     */
    private lateinit var mChoiceHint: String
    /**
     * -1 means nothing has been picked yet. refreshState and selectItem both check for this value.
     */
    private var selectedIndex = -1

    /**
     * The framework uses this constructor when it recreates the fragment. config is then null, and
     * onBindView dismisses the dialog at once.
     */
    constructor() : this(null)

    /**
     * Called only from the popup, which is built only when choices were set, so config is non-null
     * here.
     */
    private fun selectItem(index: Int) {
        val choices = config!!.choices
        if (choices != null) {
            binding.value?.apply {
                reason.setText(choices[index])
                // The text colour changes from the hint's colour to the theme text colour only on
                // the first pick. This is why the check runs before selectedIndex is updated.
                if(selectedIndex == -1) {
                    reason.setTextColor(
                        if (App.appComponent().themeManager.isNightModeActive()) {
                            ThemeColors.darkTextColor()
                        } else {
                            ThemeColors.lightTextColor()
                        }
                    )
                }
            }
            selectedIndex = index
            // Re-checks the primary button now that a choice exists.
            refreshState()
        }
    }

    private fun getPopupWindow(parent: TextView, choices: List<String>): ListPopupWindow {
        if (popupWindow == null) {
            popupWindow = ListPopupWindow(requireContext()).also {
                it.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                it.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW)
                it.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.shape_list_popup_bg
                    )
                )
                it.anchorView = parent
                // Moves the popup 8 dp up towards its anchor.
                it.verticalOffset = AndroidUtils.dpToPx(-8f)
                // Uses the anchor's measured width. The anchor has been measured by this point,
                // because the popup is only built when someone taps it.
                it.width = parent.measuredWidth
                // With five or more choices the list height is fixed at 195 dp and the list
                // scrolls. With four or fewer it keeps its default height.
                if (choices.size > 4) {
                    it.height = AndroidUtils.dpToPx(195f)
                }
                val adapter = ChoiceAdapter(
                    requireContext(),
                    R.layout.item_choice,
                    choices
                )
                it.setOnItemClickListener { _, _, position, _ ->
                    selectItem(position)
                    // Reads the field, which by the time this lambda runs holds the popup being
                    // built.
                    popupWindow?.dismiss()
                }
                it.setAdapter(adapter)
            }
        }
        return popupWindow!!
    }

    private fun bindText(text: String, textView: TextView) {
        textView.visibility = View.VISIBLE
        textView.text = text
    }

    /**
     * If the action is null, the button just dismisses. If there is an action, the dialog stays
     * open unless the action dismisses it through DialogInputSource.
     */
    private fun bindNegativeButton(buttonInfo: DialogConfig.ButtonInfo, textView: TextView) {
        textView.visibility = View.VISIBLE
        textView.text = buttonInfo.text
        textView.setOnClickListener {
            if (buttonInfo.action != null) {
                buttonInfo.action.invoke(this)
            } else {
                dismiss()
            }
        }
    }

    /**
     * Uses the same click rule as the negative button. refreshState controls separately whether
     * the button is enabled.
     */
    private fun bindPositiveButton(buttonInfo: DialogConfig.ButtonInfo, button: ProgressButton) {
        button.visibility = View.VISIBLE
        button.buttonText = buttonInfo.text
        button.setOnClickListener {
            if (buttonInfo.action != null) {
                buttonInfo.action.invoke(this)
            } else {
                dismiss()
            }
        }
    }

    // The primary button needs a chosen item and a non-blank input, where those are shown
    private fun refreshState() {
        binding.value?.apply {
            val primary = btnPositive
            // Example: with choices shown and selectedIndex at -1, the result is false. After
            // picking index 2, if the input holds only spaces its trimmed length is 0, so it is
            // still false. Typing one letter enables the button. A hidden section never blocks it.
            primary.isEnabled = (reason.visibility != View.VISIBLE || selectedIndex >= 0) &&
                    (input.visibility != View.VISIBLE || TextUtils.getTrimmedLength(input.editableText) > 0)
        }
    }

    override fun onBindView(view: StatusBinding) {
        with(view) {
            // Config is null only when the no-argument constructor was used.
            if (config == null) {
                dismiss()
                return
            }

            setLargeTitle(config.largeTitle)

            // Zero means no icon; in that case the icon view is left as it is.
            if (config.iconRes > 0) {
                ivIcon.visibility = View.VISIBLE
                ivIcon.setImageResource(config.iconRes)
            }

            config.title?.let {
                // A large title uses 26 sp and any other title uses 20 sp.
                title.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (config.largeTitle) 26f else 20f
                )
                bindText(it, title)
            }
            config.message?.let { bindText(it, message) }

            config.choices?.let { choices ->
                mChoiceHint = getString(config.hintStringId)

                // Stays disabled until a choice is made; the refreshState call at the end keeps it
                // that way.
                btnPositive.isEnabled = false
                reason.visibility = View.VISIBLE
                reason.text = mChoiceHint
                reason.setOnClickListener {
                    val popup = getPopupWindow(reason, choices)
                    if (!popup.isShowing) {
                        popup.show()
                        // Stops outside touches from cancelling the dialog while the popup is
                        // open. This setting stays off for the rest of the dialog's life.
                        dialog?.setCanceledOnTouchOutside(false)
                    }
                }
            }

            config.hintConfig?.let {
                input.visibility = View.VISIBLE
                input.setHint(it.hintId)
                if (it.multiline) {
                    with(input) {
                        // Multiline input shows five lines and clears the text gravity.
                        // Single-line input is set to one line.
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                        gravity = Gravity.NO_GRAVITY
                        maxLines = 5
                        setLines(5)
                    }
                } else {
                    with(input) {
                        inputType = InputType.TYPE_CLASS_TEXT
                        maxLines = 1
                        setLines(1)
                    }
                }
                // Every edit runs refreshState again, so the primary button follows whether the
                // trimmed text is empty.
                input.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        this@WLAlertDialog.refreshState()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
            }

            config.positiveButton?.let {
                bindPositiveButton(it, btnPositive)
            }
            config.negativeButton?.let {
                bindNegativeButton(it, btnNegative)
            }

            // While progress is true, the dialog cannot be cancelled by back or by an outside
            // touch.
            config.progressState?.observe(viewLifecycleOwner) {
                view.setInProgress(it)
                dialog?.setCancelable(!it)
            }

            config.errorMessageState?.observe(viewLifecycleOwner) {
                binding.value?.apply {
                    if (!TextUtils.isEmpty(it)) {
                        // Animates the layout change only when a message appears. An empty or null
                        // value is still passed on, so the shown error can be cleared.
                        TransitionManager.beginDelayedTransition(container)
                    }
                    setErrorMessage(it)
                }
            }

            // Sets the first enabled state after every section has been made visible or left
            // hidden.
            refreshState()
        }

    }

    /**
     * Runs the caller's dismiss callback after every dismissal, including those done by button
     * actions or by cancelling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        config?.let { dialogConfig ->
            dialogConfig.onDismissAction?.invoke()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StatusBinding {
        return StatusBinding.inflate(inflater, container, false)
    }

    /**
     * Holds everything the Builder collects. It is passed straight to the constructor rather than
     * through fragment arguments.
     */
    private class DialogConfig: Serializable {

        var iconRes: Int = 0
        var largeTitle: Boolean = false
        var title: String? = null
        var message: String? = null

        var choices: List<String>? = null

        /**
         * String resource for the text shown in the choice field before anything is picked.
         * setChoices sets it together with the choices.
         */
        var hintStringId: Int = 0

        // Secondary components
        var hintConfig: HintConfig? = null
        var progressState: LiveData<Boolean>? = null
        var errorMessageState: LiveData<String>? = null

        // Buttons
        var positiveButton: ButtonInfo? = null
        var negativeButton: ButtonInfo? = null

        // Callbacks
        var onDismissAction: (() -> Unit)? = null

        class HintConfig(
            val hintId: Int,
            val multiline: Boolean
        ): Serializable

        /**
         * The Builder has already resolved text from a string resource. A null action means the
         * button only dismisses.
         */
        class ButtonInfo(
            val text: String,
            val action: Function1<DialogInputSource, Unit>?
        ): Serializable
    }

    /**
     * Each setter overwrites the earlier value, so the last call wins. Nothing is shown until
     * build() is called.
     */
    class Builder(private val context: Context) {
        private enum class ButtonType { Positive, Negative }

        private val config = DialogConfig()

        /**
         * Sets the positive button together with a progress LiveData. onBindView observes that
         * LiveData to show progress and to block cancelling.
         */
        fun setPositiveButtonWithProgress(
            textId: Int,
            progressState: LiveData<Boolean>,
            action: Function1<DialogInputSource, Unit>?
        ) {
            setButton(
                DialogConfig.ButtonInfo(
                    context.getString(textId),
                    action
                ), ButtonType.Positive)
            setProgressState(progressState)
        }

        fun setChoices(
            choices: List<String>,
            @StringRes choiceHint: Int = R.string.field_country
        ) {
            config.choices = choices
            config.hintStringId = choiceHint
        }

        fun setOnDismissAction(action: () -> Unit) {
            config.onDismissAction = action
        }

        fun setTitle(@StringRes textId: Int) {
            setTitle(context.getString(textId))
        }

        fun setErrorMessageState(errorMessageState: LiveData<String>) {
            config.errorMessageState = errorMessageState
        }

        fun setTitleLarge(largeTitle: Boolean) {
            config.largeTitle = largeTitle
        }

        fun setIcon(@DrawableRes resource: Int) {
            config.iconRes = resource
        }

        fun setHintInput(@StringRes hintId: Int, multiline: Boolean = false) {
            config.hintConfig = DialogConfig.HintConfig(
                hintId,
                multiline
            )
        }

        fun setMessage(@StringRes textId: Int) {
            setMessage(context.getString(textId))
        }

        fun setNegativeButton(@StringRes textId: Int, action: Function1<DialogInputSource, Unit>? = null) {
            setButton(
                DialogConfig.ButtonInfo(context.getString(textId), action),
                ButtonType.Negative
            )
        }

        fun setPositiveButton(@StringRes textId: Int, action: Function1<DialogInputSource, Unit>? = null) {
            setButton(
                DialogConfig.ButtonInfo(context.getString(textId), action),
                ButtonType.Positive
            )
        }

        private fun setButton(buttonInfo: DialogConfig.ButtonInfo, type: ButtonType) {
            when (type) {
                ButtonType.Positive -> config.positiveButton = buttonInfo
                ButtonType.Negative -> config.negativeButton = buttonInfo
            }
        }

        private fun setTitle(plainText: String) {
            config.title = plainText
        }

        fun setMessage(plainText: String) {
            config.message = plainText
        }

        private fun setProgressState(progressState: LiveData<Boolean>) {
            config.progressState = progressState
        }

        /**
         * Also shows the dialog, so calling build twice shows two dialogs that share one config.
         */
        fun build(): WLAlertDialog {
            return create(config)
        }
    }

    override fun getInputText(): String? {
        // Returns the trimmed text, which is empty when nothing was typed and null when the
        // binding value is null.
        return binding.value?.input?.editableText?.trim()?.toString()
    }

    override fun getSelectedIndex() = selectedIndex

    // Creates WLAlertDialog and shows it on top of the current Activity.
    companion object Factory {
        /**
         * Private, so dialogs are only made through Builder. No activity is passed, so
         * BaseDialogFragment.show uses App.currentActivity() and may skip showing without any
         * sign.
         */
        private fun create(
            config: DialogConfig
        ): WLAlertDialog {
            val newInstance = WLAlertDialog(config)
            BaseDialogFragment.show(newInstance)
            return newInstance
        }
    }
}
