/*
 * Drives the account screens through Robolectric against the backend in start.server, then checks
 * both the session the app stores and, through direct OkHttp calls, what the backend accepts.
 * Screens are reached either by building an activity from an intent or by Navigator calls on an
 * open AuthActivity. Every UI action is followed by start.settle, so pending work finishes before
 * the asserts run. Form fields come from the data binding of the fragment in front of the nav
 * host. Teardown stops the app, shuts the reading thread and clears a static VK token.
 */
package com.caldarel.android.ui.screens.profile.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.guestToken
import app.binding.AuthFormBindingBase
import app.binding.LoginFormBindingBase
import app.binding.ProgressFormBinding
import com.caldarel.android.App
import com.caldarel.android.Navigator
import com.caldarel.android.R
import com.caldarel.android.core.model.User
import com.caldarel.android.start.AppStart
import com.caldarel.android.ui.screens.landing.LandingActivity
import com.caldarel.android.ui.screens.splash.SplashScreenActivity
import com.caldarel.android.ui.widget.bottombar.TabItem
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The account jobs from the app's start against the backend stand-in: the landing, the auth screen
 * over the main screen, e-mail sign-in with Smart Lock, social sign-in, sign-up, activation from
 * the e-mail link and password restore (log out: SettingsScreensTest). After each sign-in the app keeps the tokens and
 * the user the bottom bar reads, and the backend knows the session.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountTest {
    private val start = AppStart()
    /**
     * A getter, so each read goes to the App.component built by the current test's start.start().
     */
    private val storage get() = App.component.userStorage
    /**
     * A single background thread for Room reads, since Room by default refuses queries on the main
     * thread.
     */
    private val disk = Executors.newSingleThreadExecutor()

    @Before
    fun startApp() {
        start.start()
    }

    @After
    fun stop() {
        start.stop()
        // Without this shutdown, each test would leave one idle thread behind.
        disk.shutdown()
        // The VK stand-in keeps its session in a static, which outlives the test's app.
        com.vk.api.sdk.VK::class.java.getDeclaredField("accessToken").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun landingOffersTheSignInChoices() {
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        start.settle()

        // show returns the texts visible on the screen, so these are label checks and not view
        // ids.
        assertTrue(start.show(landing).containsAll(listOf("Sign in", "Sign up", "Google", "Facebook", "VK")))
        start.shown(landing, Button::class.java).first { it.text == "Sign in" }.performClick()
        start.settle()
        assertEquals(R.id.profileAuthFragment, landing.findNavController().currentDestination?.id)
    }

    @Test
    fun authScreenOverTheMainScreenSignsInWithEmailAndSavesTheCredentialInSmartLock() {
        // The fourth activity that walk returns is taken as the main screen.
        val main = start.walk()[3]
        // a guest's tap on the profile tab (the one before the inbox's) sends them to sign in
        fun profileTab(main: Activity) = start.shown(main, TabItem::class.java).let { it[it.size - 2] as View }
        profileTab(main).performClick()
        val opened = shadowOf(main).nextStartedActivityForResult
        // The main screen opens sign-in for a result with request code 100, which is how it later
        // learns the result.
        assertEquals(100, opened.requestCode)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, opened.intent).setup().get()
        start.settle()
        val form = binding<AuthFormBindingBase>(auth)
        form.emailInput.setText("anna@example.com")
        // With only the e-mail typed, the login button must stay disabled.
        start.settle(300)
        assertFalse(form.loginButton.isEnabled)

        // A wrong password shows post_auth_error under the e-mail field and stores no token.
        signInWithEmail(auth, "anna@example.com", "not-annas-password")
        assertEquals(auth.getString(R.string.post_auth_error), form.emailError.text.toString())
        assertFalse(storage.hasToken())

        signInWithEmail(auth, "anna@example.com", "anna-pass-1")
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        assertTrue(auth.isFinishing)
        assertSignedInAs("Anna Berg")
        // Reads the credential back from Smart Lock to prove that the app saved the pair it signed
        // in with.
        val saved = Credentials.getClient(auth, CredentialsOptions.Builder().build())
            .request(CredentialRequest.Builder().setPasswordLoginSupported(true).build()).result.credential
        assertEquals("anna@example.com" to "anna-pass-1", saved.id to saved.password)
        // the main screen the sign-in starts again shows her profile on that tab
        val again = start.next(auth)
        profileTab(again).performClick()
        start.settle()
        assertTrue(start.show(again).contains("Anna Berg"))
    }

    @Test
    fun signInWithFacebook() {
        val auth = authScreen(AuthActivity.createIntent(start.app, AuthActivity.Companion.Type.Fb))
        answerSignInScreen(auth)
        assertSignedInAs("New facebook user")
    }

    @Test
    fun signInWithGoogle() {
        val auth = authScreen(AuthActivity.createIntent(start.app, AuthActivity.Companion.Type.Google))
        answerSignInScreen(auth)
        assertSignedInAs("New google user")
    }

    @Test
    fun signInWithVk() {
        val auth = authScreen()
        // VK sign-in is started through Navigator on the open auth screen, not through an intent
        // type as Facebook and Google are.
        Navigator.openVkAuth()
        answerSignInScreen(auth)
        assertSignedInAs("New vkontakte user")
    }

    @Test
    fun signUpWithEmailSendsTheActivationMail() {
        val auth = authScreen()
        Navigator.openProfileCreate()
        start.settle()
        val form = binding<LoginFormBindingBase>(auth)
        form.emailInput.setText("dana@example.com")
        form.passwordInput.setText("Dana")
        form.rememberCheckBox.isChecked = true
        form.submitButton.performClick()
        start.settle()

        val mail = start.server.backend().mails().single { it.to == "dana@example.com" }
        assertTrue(mail.text.startsWith("https://magazine.example/activate/"))
        // Before activation, the password from the mail must not sign in;
        // activationLinkFromTheMailActivatesTheAccount checks the same password after activation.
        assertFalse(backendSignsIn("dana@example.com", mail.text.substringAfter("Your password: ")))
    }

    @Test
    fun theSignUpAgreementsTermsPartOpensTheTermsAndItsPolicyPartThePrivacyPolicy() {
        val auth = authScreen()
        Navigator.openProfileCreate()
        start.settle()
        val agreement = binding<LoginFormBindingBase>(auth).errorText
        // The span is searched one character inside the part's text, because an empty range at the
        // span's start could also match a span that ends there, and single() would then fail; if
        // the text is missing, indexOf gives -1 and the search lands at 0.
        fun tapOn(part: Int) = (agreement.text as Spanned).let { text ->
            val at = text.indexOf(auth.getString(part)) + 1
            text.getSpans(at, at, ClickableSpan::class.java).single().onClick(agreement)
        }
        // Clears activities started earlier, so nextStartedActivity is the one the terms tap
        // opened.
        shadowOf(auth).clearNextStartedActivities()

        tapOn(R.string.newuser_button_title2)
        assertEquals("https://site.example/tos/", shadowOf(auth).nextStartedActivity.dataString)
        tapOn(R.string.newuser_button_title4)
        start.settle()
        assertEquals(R.id.privacyFragment, auth.findNavController().currentDestination?.id)
    }

    @Test
    fun activationLinkFromTheMailActivatesTheAccount() {
        registerThroughTheBackend("dana@example.com", "Dana")
        val mail = start.server.backend().mails().single { it.to == "dana@example.com" }
        // The first line of the mail is the link, and the password follows "Your password: " later
        // in the text.
        val link = mail.text.lines().first()

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // The cast fails if the splash routes the link to any screen other than AuthActivity.
        val auth = start.next(splash) as AuthActivity
        start.settle()

        assertEquals(R.id.parserFragment, auth.findNavController().currentDestination?.id)
        assertTrue(backendSignsIn("dana@example.com", mail.text.substringAfter("Your password: ")))
    }

    @Test
    fun restoringThePasswordMailsANewOne() {
        val auth = authScreen()
        Navigator.openPasswordReset()
        start.settle()
        val form = binding<ProgressFormBinding>(auth)
        form.nameInput.setText("ben@example.com")
        form.saveButton.performClick()
        start.settle()

        val mail = start.server.backend().mails().single { it.to == "ben@example.com" }
        // After a restore, the old password is refused and the whole mail text is the new
        // password.
        assertFalse(backendSignsIn("ben@example.com", "ben-pass-2"))
        assertTrue(backendSignsIn("ben@example.com", mail.text))
    }

    private fun authScreen(intent: Intent? = null): AuthActivity {
        val auth = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get()
        start.settle()
        return auth
    }

    /** The screen in front in the activity's nav host. */
    private fun screen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment!!

    /**
     * T is chosen by the caller and is not checked, so a wrong type fails only when a field is
     * read; a view without a binding fails on !!.
     */
    private fun <T : ViewDataBinding> binding(activity: FragmentActivity): T =
        DataBindingUtil.getBinding(screen(activity).requireView())!!

    private fun signInWithEmail(auth: AuthActivity, email: String, password: String) {
        val form = binding<AuthFormBindingBase>(auth)
        form.emailInput.setText(email)
        form.passwordInput.setText(password)
        // The wait comes before the click, because the login button's enabled state follows the
        // typed fields.
        start.settle(300)
        form.loginButton.performClick()
        start.settle()
    }

    /** Opens the sign-in screen the app asked for and hands its answer back to the app. */
    @Suppress("UNCHECKED_CAST")
    private fun answerSignInScreen(activity: Activity) {
        // The longer wait gives the auth screen time to start the provider's sign-in activity.
        start.settle(500)
        val asked = shadowOf(activity).nextStartedActivityForResult
        // The class is loaded from the intent's component name, so whichever provider screen was
        // asked for gets built and run.
        val type = Class.forName(asked.intent.component!!.className) as Class<Activity>
        val signIn = Robolectric.buildActivity(type, asked.intent).setup().get()
        // Passes the provider screen's result code and intent back to the auth screen, as
        // onActivityResult would.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        start.settle()
    }

    private fun assertSignedInAs(name: String) {
        assertTrue(storage.hasToken())
        assertEquals(true, storage.loggedInLiveData.value)
        // The name is read from Room, where the bottom bar reads it, not from the backend.
        assertEquals(name, cachedUser(storage.userId)?.name)
        // An authorized request for the user's blocked list succeeds only if the backend accepts
        // the stored token for that user id.
        assertTrue(backendKnows(storage.token!!, storage.userId))
    }

    /** The user as the bottom bar reads it, from the Room cache. */
    private fun cachedUser(id: Long): User? =
        disk.submit(Callable { App.component.appDataBase.userDao.getById(id) }).get()

    private fun backendKnows(token: String, userId: Long): Boolean = call(
        Request.Builder().url(start.server.baseUrl() + "profile/$userId/blockedUsers"), token
    )

    /**
     * Signs in straight at the backend with a native-source login, without going through the app.
     */
    private fun backendSignsIn(email: String, password: String): Boolean = call(
        Request.Builder().url(start.server.baseUrl() + "auth/login").post(
            """{"source":"native","email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
        )
    )

    /**
     * Registers without the app, so only the activation path is left to test.
     */
    private fun registerThroughTheBackend(email: String, name: String) = assertTrue(call(
        Request.Builder().url(start.server.baseUrl() + "auth/register").post(
            """{"name":"$name","email":"$email"}""".toRequestBody("application/json".toMediaType())
        )
    ))

    /** A call to the backend with the user's token, else the guest token the app signs. */
    private fun call(request: Request.Builder, token: String? = null): Boolean {
        // Without a user token, the guest token is derived from the app's secret string, as the
        // app itself does.
        val bearer = token ?: guestToken(start.app.getString(R.string.secret))
        // use closes the response body, and only isSuccessful, a 2xx status, decides the result.
        return OkHttpClient().newCall(request.header("Authorization", "Bearer $bearer").build()).execute()
            .use { it.isSuccessful }
    }
}
