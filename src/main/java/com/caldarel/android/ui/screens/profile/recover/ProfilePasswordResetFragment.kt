/*
 * Runs a password-reset form for an e-mail address. A text watcher turns the binding's saveEnabled
 * on or off as the input changes. The save button hides the keyboard and sends the trimmed address
 * to RestorePasswordViewModel.restorePassword. The view model's loading, passwordRestored and
 * errorMessage streams feed back into the binding, a closing dialog and the title text. Those
 * observers are attached in onActivityCreated, after onCreateView has stored the binding they use.
 */
package com.caldarel.android.ui.screens.profile.recover

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import app.auth.restore.RestorePasswordViewModel
import app.binding.ProgressFormBinding
import app.core.FragmentScopedValue
import app.injection.BaseFragment
import app.media.ViewUtils
import com.caldarel.android.R
import com.caldarel.android.ui.widget.dialog.WLAlertDialog

class ProfilePasswordResetFragment : BaseFragment() {

    private val viewModel by viewModels<RestorePasswordViewModel> { viewModelFactory }

    private lateinit var bindingHolder: FragmentScopedValue<ProgressFormBinding>

    private fun isValidEmail(email: CharSequence): Boolean {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * A null message hides the title text and a non-null message shows it. The delayed transition
     * animates that change.
     */
    private fun onErrorMessage(message: String?) {
        val binding = bindingHolder.value

        binding?.run {
            TransitionManager.beginDelayedTransition(root as ViewGroup)
            ViewUtils.setVisible(titleText, message != null)
            titleText.text = message
        }
    }

    private fun onRestoreClicked() {
        hideKeyboard()
        requestPasswordRestore()
    }

    /**
     * Closing the dialog dismisses it and leaves the screen, so a successful reset ends this flow.
     */
    private fun showRestoreDialog() {
        val context = requireContext()
        WLAlertDialog.Builder(context).apply {
            setTitle(R.string.recoverypassword_title)
            setMessage(R.string.profile_password_restore_message)
            setPositiveButton(R.string.button_close) {
                it.dismiss()
                navigateBack()
            }
            build()
        }
    }

    /**
     * The observers use viewLifecycleOwner, so they stop with the view, not the fragment.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel(viewModel)
        viewModel.apply {
            loading.observe(viewLifecycleOwner, Observer(::onLoadingChanged))
            passwordRestored.observe(viewLifecycleOwner, Observer { showRestoreDialog() })
            errorMessage.observe(viewLifecycleOwner, Observer(::onErrorMessage))
        }
    }

    private fun onLoadingChanged(loading: Boolean?) {
        // A null loading value is passed through to the binding as is.
        bindingHolder.value?.setLoading(loading)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment declares that it contributes to the options menu.
        setHasOptionsMenu(true)
        val binding = DataBindingUtil.inflate<ProgressFormBinding>(
                inflater, R.layout.fragment_profile_password_reset, container, false).apply {
                    saveButton.setOnClickListener { onRestoreClicked() }
                    nameInput.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        // Enable the submit button only for a well-formed e-mail address
                        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                            // The check reruns on every edit, so deleting one character from a
                            // valid address disables submit again.
                            saveEnabled = isValidEmail(text)
                        }

                        override fun afterTextChanged(s: Editable?) = Unit
                    })
                    prepareToolbar(toolbar.toolbar,
                            getString(R.string.recoverypassword_title))
                }
        bindingHolder = FragmentScopedValue(this, binding)

        return binding.root
    }

    private fun requestPasswordRestore() {
        val email = bindingHolder.value?.nameInput?.editableText
        viewModel.restorePassword(email.toString().trim())
    }
}
