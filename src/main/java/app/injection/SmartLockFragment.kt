/*
 * Fragment base class that reads saved credentials through the Play Services Credentials API and
 * Google sign-in, and saves or deletes them on request. When the view is created it registers on
 * EventBus, checks Play Services, builds the clients and requests credentials once. A returned
 * credential either goes straight to onCredentialReceived or, for a Google account, triggers a
 * silent sign-in that supplies the email. Resolutions that need the user are started on the
 * activity. Their results come back through ActivityResultEvent and are matched by request code in
 * activityResult.
 */
package app.injection

import android.app.Activity
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import app.extensions.whenVisible
import debug.Logger
import app.ui.events.ActivityResultEvent
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class SmartLockFragment : BaseFragment() {
    /**
     * Set in onViewCreated. When false, save and delete do not touch credentialsClient.
     */
    private var credentialsAvailable = false
    private var autoRequest: Boolean = true
    /**
     * Set before the request is sent, so a recreated view does not request credentials again.
     */
    private var requestSent: Boolean = false

    private lateinit var signInClient: GoogleSignInClient
    lateinit var credentialsClient: CredentialsClient
    lateinit var credentialRequest: CredentialRequest

    companion object {
        /**
         * These codes link the resolutions started here to the request codes checked in
         * activityResult.
         */
        val readRequestCode = 100
        val hintRequestCode = 101
        val skipRequestCode = 102

        @JvmStatic
        private fun onSilentSignInComplete(fragment: SmartLockFragment, task: Task<GoogleSignInAccount>) {
            // Each task callback runs its work inside whenVisible.
            fragment.whenVisible {
                if (task.isSuccessful) {
                    // A successful silent sign-in passes the account email with a null password.
                    val account = task.result!!
                    fragment.onCredentialReceived(account.email, null)
                }
            }
        }

        @JvmStatic
        private fun onDeleteComplete(task: Task<Void>) {
        }

        @JvmStatic
        private fun onCredentialRequestComplete(fragment: SmartLockFragment, task: Task<CredentialRequestResponse>) {
            fragment.whenVisible {
                var success = false
                if (task.isSuccessful) {
                    // A successful task that carries no credential is treated the same as a
                    // failure.
                    task.result?.credential?.let {
                        handleCredential(fragment, it)
                        success = true
                    }
                }
                if (!success) {
                    val e = task.exception
                    // Only resolvable failures get a resolution; other failures produce no
                    // callback.
                    if (e is ResolvableApiException) {
                        handleResolution(fragment, e, readRequestCode)
                    }
                }
            }
        }

        @JvmStatic
        private fun handleCredential(fragment: SmartLockFragment, credential: Credential) {
            fragment.loginWithCredential(credential)
        }

        @JvmStatic
        private fun onSaveComplete(fragment: SmartLockFragment, task: Task<Void>) {
            fragment.whenVisible {
                // After a successful save the subclass is sent onCredentialsUnavailable, the same
                // callback used when saving fails or is skipped.
                if (task.isSuccessful) {
                    // Credential saved
                    fragment.onCredentialsUnavailable()
                } else {
                    //fail
                    val e = task.exception
                    // A resolvable save failure starts a resolution with skipRequestCode.
                    // activityResult then calls onCredentialsUnavailable whatever the result code.
                    if (e is ResolvableApiException) {
                        val rae = e as ResolvableApiException?
                        handleResolution(fragment, rae!!, skipRequestCode)
                    } else {
                        fragment.onCredentialsUnavailable()
                    }
                }
            }
        }

        @JvmStatic
        private fun handleResolution(fragment: SmartLockFragment, e: ResolvableApiException, requestCode: Int) {
            fragment.startResolution(e, requestCode)
        }
    }

    private fun loginWithCredential(credential: Credential) {
        // When the account type is null, the elvis branch calls onCredentialReceived with the id
        // and password. Its Unit result matches no branch of the when, so only a Google account
        // type leads to a silent sign-in.
        val accountType = credential.accountType ?: onCredentialReceived(credential.id, credential.password)
        when (accountType) {
            IdentityProviders.GOOGLE -> {
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()  // to get the user's email address
                        .build()
                val googleSignInClient = GoogleSignIn.getClient(requireContext().applicationContext, gso)
                val task = googleSignInClient.silentSignIn()
                task.addOnCompleteListener(OnCompleteListener { task -> onSilentSignInComplete(this, task) })
            }
        }
    }

    private fun requestCredentials() {
        // The request supports password logins and Google accounts.
        requestSent = true
        credentialRequest = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setAccountTypes(IdentityProviders.GOOGLE)
                .build()
        credentialsClient.request(credentialRequest).addOnCompleteListener(OnCompleteListener { task -> onCredentialRequestComplete(this, task) })
    }

    private fun startResolution(e: ResolvableApiException, requestCode: Int) {
        try {
            // Launched on the activity, so the result reaches activityResult only through the
            // ActivityResultEvent posted by a BaseActivity host.
            e.startResolutionForResult(requireActivity(), requestCode)
        } catch (ex: IntentSender.SendIntentException) {
            // A failed launch is only logged, and no subclass callback follows.
            Logger.log(ex.toString())
        }

    }

    private fun initSignInClient() {
        val gsoBuilder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
        signInClient = GoogleSignIn.getClient(requireActivity(), gsoBuilder.build())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun activityResult(event: ActivityResultEvent) {
        if (event.requestCode == readRequestCode && event.resultCode == Activity.RESULT_OK) {
            // A RESULT_OK read result must carry a Credential extra; otherwise the !! throws.
            val credential = event.data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)!!
            loginWithCredential(credential)
        }
        // A hint result gives the id and password to the subclass directly, without a sign-in.
        if (event.requestCode == hintRequestCode && event.resultCode == Activity.RESULT_OK) {
            val credential = event.data!!.getParcelableExtra<Credential>(Credential.EXTRA_KEY)!!
            onCredentialReceived(credential.id, credential.password)
        }

        // Skip results are handled for every result code, including cancel.
        if (event.requestCode == skipRequestCode) {
            onCredentialsUnavailable()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here pairs with registering in onViewCreated, so events arrive only while
        // the view exists.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)

        val status = GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(requireContext())

        // Play Services is treated as usable when it is present but needs an update or is
        // updating.
        credentialsAvailable = status == ConnectionResult.SUCCESS ||
                status == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
                status == ConnectionResult.SERVICE_UPDATING

        if (credentialsAvailable) {
            initSignInClient()
            val options = CredentialsOptions.Builder()
                    .forceEnableSaveDialog()
                    .build()

            credentialsClient = Credentials.getClient(requireContext(), options)

            // Only the first view creation sends a request, and only while autoRequest is true.
            if (autoRequest && !requestSent)
                requestCredentials()
        }
    }

    protected fun deleteCredential(email: String, password: String) {
        // Without Play Services this returns without any callback.
        if (!credentialsAvailable) return
        val credential = Credential.Builder(email)
                .setPassword(password)
                .build()
        // The delete result is ignored.
        credentialsClient.delete(credential).addOnCompleteListener { task -> onDeleteComplete(task) }
    }

    protected fun saveCredential(email: String, password: String) {
        if (credentialsAvailable) {
            val credential = Credential.Builder(email)
                    .setPassword(password)
                    .build()
            credentialsClient.save(credential).addOnCompleteListener(OnCompleteListener { task -> onSaveComplete(this, task) })
        } else {
            onCredentialsUnavailable()
        }
    }

    /**
     * Called from silent sign-in (email, null password), from a password credential, or from a
     * hint result.
     */
    protected abstract fun onCredentialReceived(id: String?, password: String?)
    protected abstract fun onCredentialsUnavailable()
}
