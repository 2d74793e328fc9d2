/*
 * Runs an email and password login form. onCreateView inflates the layout, hooks the three buttons
 * and registers the fragment as a text watcher on both inputs, so each edit re-checks whether
 * submit is enabled. Submitting hides the keyboard, checks the email pattern and a non-blank
 * password, and then calls authUser through AndroidUtils.whenAvailable. onActivityCreated observes
 * the view model: errors go to the email error label, loading to the binding, auth success saves
 * the typed credential through the SmartLockFragment base, and a credentials event deletes a
 * stored one. Credentials from the base class fill the inputs, and their absence calls
 * completeNativeLogin.
 */
package com.caldarel.android.ui.screens.profile.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import app.binding.AuthFormBindingBase
import app.core.FragmentScopedValue
import app.extensions.bindWeak
import app.media.ViewUtils
import app.injection.SmartLockFragment
import app.navigation3.ProfileAuthViewModel
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.utils.AndroidUtils

class ProfileAuthFragment : SmartLockFragment(), TextWatcher {

    private lateinit var bindingHolder: FragmentScopedValue<AuthFormBindingBase>

    val viewModel by viewModels<ProfileAuthViewModel> { viewModelFactory }

    private fun isEmailValid(): Boolean {
        // With no binding the safe call gives null, which toString turns into the text null, and
        // that fails the email pattern.
        val email = bindingHolder.value?.emailInput?.editableText.toString().trim()
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isPasswordFilled(): Boolean {
        // Trimmed first, so a password made only of spaces counts as empty.
        val password = bindingHolder.value?.passwordInput?.editableText.toString().trim()
        return !TextUtils.isEmpty(password)
    }

    private fun isFormValid(): Boolean = isEmailValid() && isPasswordFilled()

    /**
     * Both getters trim, so leading and trailing spaces are dropped before authUser and
     * saveCredential.
     */
    private fun getEmailText(): String = bindingHolder.value?.emailInput?.editableText.toString().trim()

    private fun getPasswordText(): String = bindingHolder.value?.passwordInput?.editableText.toString().trim()

    /**
     * A null or empty message hides the label; the delayed transition animates the visibility and
     * text change.
     */
    private fun showEmailError(message: String?) {
        bindingHolder.value?.let { binding ->
            TransitionManager.beginDelayedTransition(binding.rootLayout)
            ViewUtils.setVisible(binding.emailError, !TextUtils.isEmpty(message))
            binding.emailError.text = message
        }
    }

    private fun bindLoading(loading: Boolean?) {
        bindingHolder.value?.setLoading(loading)
    }

    /**
     * Same rule as isFormValid, applied on every text change.
     */
    private fun updateSubmitButton() {
        bindingHolder.value?.setSubmitEnabled(isPasswordFilled() && isEmailValid())
    }

    private fun onSubmit() {
        hideKeyboard()

        if (isFormValid()) {
            val login = getEmailText()
            val password = getPasswordText()

            // Email and password are read before the callback, so edits made while waiting do not
            // change what is submitted.
            AndroidUtils.whenAvailable(requireContext()) { l -> submitLogin(login, password, l) }
        }
    }

    private fun submitLogin(login: String, password: String, l: Void?) {
        viewModel.authUser(login, password)
    }

    private fun openSignUp() {
        Navigator.openProfileCreate()
    }

    private fun openPasswordReset() {
        Navigator.openPasswordReset()
    }

    private fun onPasswordResetClicked(view: View) {
        openPasswordReset()
    }

    private fun onSignUpClicked(view: View) {
        openSignUp()
    }

    private fun onLoginClicked(view: View) {
        onSubmit()
    }

    /**
     * The emitted value is not checked: each emission saves whatever the inputs hold at that
     * moment.
     */
    private fun validateFields(b: Boolean?) {
        val login = getEmailText()
        val password = getPasswordText()
        saveCredential(login, password)
    }

    /**
     * The pair's first and second values are passed as login and password to deleteCredential.
     */
    private fun showMessagePair(it: Pair<String, String>) {
        deleteCredential(it.first, it.second)
    }

    /**
     * An empty or null value leaves its field as typed; setText fires onTextChanged, which
     * refreshes the submit button.
     */
    override fun onCredentialReceived(login: String?, password: String?) {
        if (!TextUtils.isEmpty(login)) {
            bindingHolder.value?.emailInput?.setText(login)
        }
        if (!TextUtils.isEmpty(password)) {
            bindingHolder.value?.passwordInput?.setText(password)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeViewModel(viewModel)

        viewModel.getErrorMessage().observe(viewLifecycleOwner, ::showEmailError)
        viewModel.loading.observe(viewLifecycleOwner, ::bindLoading)
        viewModel.getCredentialsEvent().observe(viewLifecycleOwner, ::showMessagePair)
        viewModel.getAuthSuccess().observe(viewLifecycleOwner, ::validateFields)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_v1_empty, menu)

        MenuCompat.setGroupDividerEnabled(menu, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)

        val binding = DataBindingUtil.inflate<AuthFormBindingBase>(inflater, R.layout.fragment_profile_auth, container, false)
        binding.forgotPasswordButton.setOnClickListener(::onPasswordResetClicked)
        binding.signUpButton.setOnClickListener(::onSignUpClicked)
        binding.loginButton.setOnClickListener(::onLoginClicked)

        binding.passwordInput.addTextChangedListener(this)
        binding.emailInput.addTextChangedListener(this)

        val toolbar = binding.toolbarComponent.toolbar
        val title = getString(R.string.login_button_title)
        prepareToolbar(toolbar, title)

        bindingHolder = bindWeak(binding)

        return binding.root
    }

    /**
     * Only the settings item is handled here; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_item_settings -> {
            Navigator.openProfileSettings()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCredentialsUnavailable() {
        viewModel.completeNativeLogin()
    }

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Only this callback acts, so the button state follows each change in either input.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateSubmitButton()
    }
}
