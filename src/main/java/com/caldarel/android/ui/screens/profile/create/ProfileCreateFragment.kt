/*
 * Runs a sign-up form that collects an email and a name, checks them as the user types, and sends
 * them to ProfileCreateViewModel for registration. onCreateView stores the binding weakly in
 * bindingHolder, and the other methods reach the views only through its value. Text changes and
 * checkbox toggles recompute the submit button state. A successful registration shows a welcome
 * dialog, and dismissing it posts SignupFinishedEvent and navigates back. Three flags make the
 * name, email and terms analytics events fire at most once each.
 */
package com.caldarel.android.ui.screens.profile.create

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import app.injection.BaseFragment
import app.core.FragmentScopedValue
import app.binding.LoginFormBindingBase
import events.SignupFinishedEvent
import app.extensions.bindWeak
import spans.CustomTypefaceSpan

import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.analytic.Analytics
import com.caldarel.android.core.managers.FontManager
import com.caldarel.android.ui.widget.dialog.WLAlertDialog

import org.greenrobot.eventbus.EventBus

class ProfileCreateFragment : BaseFragment(), TextWatcher {

    /**
     * Built through viewModelFactory, so the injected ApiService is in place before registerUser
     * is called.
     */
    private val viewModel: ProfileCreateViewModel by viewModels { viewModelFactory }

    /**
     * lateinit, so it must be assigned in onCreateView before onViewCreated reads it in
     * setupTermsText and attachFocusListeners.
     */
    private lateinit var bindingHolder: FragmentScopedValue<out LoginFormBindingBase>

    /**
     * One-shot analytics guards, held on the fragment rather than the view, so a recreated view
     * does not resend events already tracked.
     */
    private var nameTracked: Boolean = false
    private var emailTracked: Boolean = false
    private var termsTracked: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<LoginFormBindingBase>(inflater, R.layout.fragment_profile_create, container, false)

        binding.submitButton.setOnClickListener { submitForm() }

        // The fragment is itself the TextWatcher, so an edit in either field calls
        // updateSubmitButton through onTextChanged.
        binding.passwordInput.addTextChangedListener(this)
        binding.emailInput.addTextChangedListener(this)

        val toolbar = binding.toolbarComponent.toolbar
        prepareToolbar(toolbar, getString(R.string.sign_up))

        // Assigned before returning because onViewCreated runs right after and depends on it.
        bindingHolder = this.bindWeak(binding)

        return binding.root
    }

    override fun onDestroyView() {
        // Drops the focus listeners before teardown, so a focus loss while the view is destroyed
        // does not reach trackNameOnce or trackEmailOnce.
        clearFocusListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)
        setupTermsText()
        attachFocusListeners()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeViewModel(viewModel)
        // Forwards LOADING and DATA from the view model to the binding's processState.
        viewModel.processState.observe(viewLifecycleOwner) { state -> bindingHolder.value?.processState = state }
        // On success it shows the dialog and sends the final tracking. trackFormProgress also
        // records name and email if their focus handlers never fired. It then detaches the
        // remaining focus listeners.
        viewModel.registrationResult.observe(viewLifecycleOwner) {
            showConfirmDialog()
            trackFormProgress()
            clearFocusListeners()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Done menu item submits exactly like the button, and the super result is returned
        // either way.
        if (item.itemId == R.id.done) submitForm()
        return super.onOptionsItemSelected(item)
    }

    private fun clearFocusListeners() {
        bindingHolder.value?.passwordInput?.onFocusChangeListener = null
        bindingHolder.value?.emailInput?.onFocusChangeListener = null
    }

    private fun submitForm() {
        hideKeyboard()

        // Both values are only trimmed here, with no validation, and are passed to registerUser
        // with email first.
        val email = bindingHolder.value?.emailInput?.text.toString().trim()
        val name = bindingHolder.value?.passwordInput?.text.toString().trim()

        viewModel.registerUser(email, name)
    }

    private fun isEmailValid(): Boolean {
        val email = bindingHolder.value?.emailInput?.editableText.toString().trim()
        // An empty string returns false before the pattern is tried, so only non-blank text
        // reaches EMAIL_ADDRESS.
        return if (TextUtils.isEmpty(email)) false else Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isNameFilled(): Boolean {
        val section = bindingHolder.value?.passwordInput?.editableText.toString().trim()
        return !TextUtils.isEmpty(section)
    }

    private fun finishWithResult() {
        // Posted before goBack, so subscribers get the event while this fragment is still
        // attached.
        EventBus.getDefault().post(SignupFinishedEvent())
        Navigator.goBack(this)
    }

    private fun showConfirmDialog() {
        val context = requireContext()
        val builder = WLAlertDialog.Builder(context).apply {
            setTitle(R.string.welcome_dialog_title)
            setMessage(R.string.welcome_dialog_message)
            setPositiveButton(R.string.great_thats)
            setOnDismissAction { finishWithResult() }
        }
        builder.build()
    }

    private fun attachFocusListeners() {
        // Losing focus tries to track the field. trackNameOnce removes this listener after its
        // first success, so later focus changes cost nothing.
        bindingHolder.value?.passwordInput?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) trackNameOnce()
        }
        bindingHolder.value?.emailInput?.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) trackEmailOnce()
        }
        // The first check sends the agreement event once, and every toggle, on or off, recomputes
        // the button state.
        bindingHolder.value?.rememberCheckBox?.setOnCheckedChangeListener { _, isOn ->
            if (isOn && !termsTracked) {
                Analytics.UserBehaviour.trackPpAgreement()
                termsTracked = true
            }

            updateSubmitButton()
        }
    }

    private fun setupTermsText() {
        val textColor = ContextCompat.getColor(requireContext(), R.color.standardMain)

        val first = getString(R.string.newuser_button_title1)
        val second = getString(R.string.newuser_button_title2)
        val third = getString(R.string.newuser_button_title3)
        val fourth = getString(R.string.newuser_button_title4)

        // Joined with single spaces, which the span offsets below depend on: each later part
        // starts one past the previous end.
        val separatedString = "$first $second $third $fourth"
        val spannable = SpannableString(separatedString)

        // Tapping the leading part of the text toggles the checkbox
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Setting isChecked fires the checked-change listener, so a tap on the text also
                // tracks the agreement and updates the button.
                bindingHolder.value?.rememberCheckBox?.isChecked = !bindingHolder.value?.rememberCheckBox!!.isChecked
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(context!!, R.color.standardAccent)
            }
        }
        val clickableSpan2: ClickableSpan = TermsClickableSpan()
        val clickableSpan3: ClickableSpan = PrivacyClickableSpan()

        spannable.setSpan(clickableSpan1, 0, first.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Example: if first has 5 chars and second has 4, index 5 is the space, so this span and
        // the bold span cover indexes 6 up to 10 exclusive, exactly second.
        spannable.setSpan(clickableSpan2, first.length + 1, first.length + second.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(CustomTypefaceSpan(FontManager.getTypeface(FontManager.FontType.CustomBold), Typeface.BOLD, textColor), first.length + 1, first.length + second.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Nothing follows fourth, so its span is the last fourth.length characters. third gets no
        // span.
        spannable.setSpan(clickableSpan3, spannable.length - fourth.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(CustomTypefaceSpan(FontManager.getTypeface(FontManager.FontType.CustomBold), Typeface.BOLD, textColor), spannable.length - fourth.length, spannable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        bindingHolder.value?.errorText?.text = spannable
        // Without LinkMovementMethod the TextView does not dispatch taps to the ClickableSpans.
        bindingHolder.value?.errorText?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun updateSubmitButton() {
        // setLoading receives true only when the name is non-blank, the email matches the pattern
        // and the checkbox is checked.
        bindingHolder.value?.setLoading(isNameFilled() && isEmailValid() && isTermsChecked())
    }

    private fun isTermsChecked(): Boolean {
        return bindingHolder.value?.rememberCheckBox!!.isChecked
    }

    private fun trackFormProgress() {
        // The send event goes first, then name and email, each skipped if it was already tracked
        // or its field does not qualify.
        Analytics.UserBehaviour.trackSignupDataSent()
        trackNameOnce()
        trackEmailOnce()
    }

    private fun trackNameOnce() {
        // Counts the name once it is non-blank after trimming, then removes the focus listener so
        // blur no longer checks it.
        if (!nameTracked && isNameFilled()) {
            Analytics.UserBehaviour.trackSetName()
            bindingHolder.value?.passwordInput?.onFocusChangeListener = null
            nameTracked = true
        }
    }

    private fun trackEmailOnce() {
        // Same one-shot pattern as trackNameOnce, but the email must also pass isEmailValid.
        if (!emailTracked && isEmailValid()) {
            Analytics.UserBehaviour.trackSetEmail()
            bindingHolder.value?.emailInput?.onFocusChangeListener = null
            emailTracked = true
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    /**
     * Only this callback acts, so the button state is recomputed after every character change.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateSubmitButton()
    }

    /**
     * Nested without inner, so it holds no reference to the fragment and only calls Navigator.
     */
    private class TermsClickableSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            Navigator.openTerms()
        }
    }

    private class PrivacyClickableSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            Navigator.openPrivacyPolicy()
        }

    }

}
